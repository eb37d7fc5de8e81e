/*
 * Lists the onboarding documents, labelling each row with a string resource chosen by the
 * document's type. The type is looked up from the document's external reference id. A tap reports
 * only the adapter position to the click interface, which must resolve the document from its own
 * copy of the list.
 */
package com.obledor.android.ebankitdemo.adapters.onBoarding;

import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.ebankitdemo.Public.onBoarding.documents.OnBoardingDocumentType;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class OnBoardingDocumentViewAdapter extends RecyclerView.Adapter<OnBoardingDocumentViewAdapter.ViewHolder> {

    private ListItemPositionInterface clickInterface;
    private List<MetaDocument> mData;

    public OnBoardingDocumentViewAdapter(List<MetaDocument> mData, ListItemPositionInterface clickInterface) {
        this.mData = mData;
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public OnBoardingDocumentViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_boarding_document_item, parent, false);
        return new OnBoardingDocumentViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnBoardingDocumentViewAdapter.ViewHolder holder, int position) {
        MetaDocument metaDocument = mData.get(position);
        // The type must be non-null, because a switch on a null enum in getDocumetName throws
        // NullPointerException.
        OnBoardingDocumentType documentType = OnBoardingDocumentType.findByValue(metaDocument.getExternalReferenceId());
        holder.documentTextView.setText(getDocumetName(documentType));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView documentImageView;
        TextView documentTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            documentTextView = itemView.findViewById(R.id.document_tv);
            documentImageView = itemView.findViewById(R.id.document_iv);
            itemView.setOnClickListener(v -> {
                // Taps during removal or before layout carry NO_POSITION and are dropped rather
                // than reported.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }
    }


    private int getDocumetName(OnBoardingDocumentType documentType) {
        // Types other than the two cases keep -1, which setText(int) cannot resolve, so each
        // document shown must be one of these two types.
        int resourceId = -1;

        switch (documentType) {
            case TERMS_AND_CONDITIONS:
                resourceId = R.string.onBoarding_termsConditionsDocumentName;
                break;
            case CONTRACT:
                resourceId = R.string.onBoarding_contractDocumentName;
                break;

        }

        return resourceId;

    }
}
