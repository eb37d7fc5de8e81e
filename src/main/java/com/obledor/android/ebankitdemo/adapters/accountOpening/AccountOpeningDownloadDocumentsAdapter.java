/*
 * Lists account-opening documents to download; each row shows a title, a description and an icon,
 * and a tap is reported by position through ListItemPositionInterface. The title and description
 * are string resource ids, resolved through the row view's own resources. getDescription picks the
 * description and uses a fixed contract text for contract documents. The click handling is
 * attached once per holder in its constructor.
 */
package com.obledor.android.ebankitdemo.adapters.accountOpening;

import android.content.res.Resources;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocumentType;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class AccountOpeningDownloadDocumentsAdapter extends RecyclerView.Adapter<AccountOpeningDownloadDocumentsAdapter.ViewHolder> {

    private List<AccountOpeningDocument> documents;
    private ListItemPositionInterface clickInterface;

    public AccountOpeningDownloadDocumentsAdapter(List<AccountOpeningDocument> documents, ListItemPositionInterface clickInterface) {
        this.documents = documents;
        this.clickInterface = clickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_opening_download_docs, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AccountOpeningDocument document = documents.get(position);

        // Resources come from the row's context, so the strings follow that context's
        // configuration.
        Resources resources = holder.itemView.getContext().getResources();

        // getTitle must return a string resource id here, because it is passed to getString.
        holder.titleTv.setText(resources.getString(document.getTitle()));
        holder.descriptionTv.setText(resources.getString(getDescription(document)));
        holder.thumbnailIv.setImageResource(document.getIconId());
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; size is called directly.
        return documents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView descriptionTv;
        ImageView thumbnailIv;
        /**
         * actionIv and divider are looked up, but binding does not change them, so they keep the
         * layout's state.
         */
        ImageView actionIv;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            descriptionTv = itemView.findViewById(R.id.description_tv);
            thumbnailIv = itemView.findViewById(R.id.document_iv);
            actionIv = itemView.findViewById(R.id.action_iv);
            divider = itemView.findViewById(R.id.divider);

            // Taps while the row has no adapter position are ignored, which keeps the callback
            // from receiving -1.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }

    }

    /**
     * Returns a string resource id. A CONTRACT document always gets the download-contract
     * description, and its own description id is ignored; every other type returns
     * document.getDescription().
     */
    private int getDescription(AccountOpeningDocument document) {
        if (document.getType() == AccountOpeningDocumentType.CONTRACT) {
            return R.string.accOpening_documentsItemDownloadContractDescription;
        }
        return document.getDescription();
    }
}
