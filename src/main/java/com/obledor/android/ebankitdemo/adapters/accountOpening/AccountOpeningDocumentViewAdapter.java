/*
 * Lists MetaDocument entries on the terms step and names each row by its external reference id.
 * The id "AccountOpeningPriceList" gets the price-list label, and any other id gets the terms
 * label. The icon comes from AccountOpeningManagerFragment.getIconResByProductId using the same
 * id. The click listener is set once per holder and reports the tapped position through
 * ListItemPositionInterface.
 */
package com.obledor.android.ebankitdemo.adapters.accountOpening;

import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.productSubscription.MetaDocument;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningManagerFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class AccountOpeningDocumentViewAdapter extends RecyclerView.Adapter<AccountOpeningDocumentViewAdapter.ViewHolder> {

    private List<MetaDocument> documents;
    private ListItemPositionInterface clickInterface;

    public AccountOpeningDocumentViewAdapter(List<MetaDocument> documents, ListItemPositionInterface clickInterface) {
        this.documents = documents;
        this.clickInterface = clickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_boarding_document_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MetaDocument document = documents.get(position);

        // The external reference id must be non-null, because equals is called on it.
        String externalReferenceId = document.getExternalReferenceId();
        // For example, "AccountOpeningPriceList" shows the price-list label, while any other id,
        // including a differently cased one, shows the terms label.
        String documentName = externalReferenceId.equals("AccountOpeningPriceList") ?
                MobileApplicationClass.getInstance().getContext().getString(R.string.accOpening_termsAndConditionsPriceListLabel) :
                MobileApplicationClass.getInstance().getContext().getString(R.string.accOpening_termsAndConditionsTermsLabel);

        holder.documentTextView.setText(documentName);
        holder.documentImageView.setImageResource(AccountOpeningManagerFragment.getIconResByProductId(externalReferenceId));
    }

    @Override
    public int getItemCount() {
        // A null document list yields zero rows.
        return documents == null ? 0 : documents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView documentTextView;
        ImageView documentImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            documentTextView = itemView.findViewById(R.id.document_tv);
            documentImageView = itemView.findViewById(R.id.document_iv);

            // The listener is attached once per holder and skips taps while the row has no adapter
            // position.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }

    }
}
