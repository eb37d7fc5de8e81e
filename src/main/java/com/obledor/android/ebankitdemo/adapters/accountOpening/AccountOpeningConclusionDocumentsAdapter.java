/*
 * Shows the documents on the account-opening conclusion step, each row a title and icon taken from
 * an AccountOpeningDocument. A row tap calls AccountOpeningConclusionActionInterface.openDocument
 * with the row's adapter position. The callback receives only an index, so the caller must resolve
 * it against the same list it passed to this adapter.
 */
package com.obledor.android.ebankitdemo.adapters.accountOpening;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.AccountOpeningConclusionActionInterface;

import java.util.List;

public class AccountOpeningConclusionDocumentsAdapter extends RecyclerView.Adapter<AccountOpeningConclusionDocumentsAdapter.ViewHolder> {

    private List<AccountOpeningDocument> responseConclusionDocuments;
    private AccountOpeningConclusionActionInterface acceptInterface;

    public AccountOpeningConclusionDocumentsAdapter(List<AccountOpeningDocument> responseConclusionDocuments,
                                                    AccountOpeningConclusionActionInterface acceptInterface) {
        this.responseConclusionDocuments = responseConclusionDocuments;
        this.acceptInterface = acceptInterface;
    }

    @Override
    public AccountOpeningConclusionDocumentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_opening_conclusion_document_item, parent, false);
        return new AccountOpeningConclusionDocumentsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AccountOpeningConclusionDocumentsAdapter.ViewHolder holder, int position) {
        AccountOpeningDocument document = responseConclusionDocuments.get(position);

        // Title and icon id are taken straight from the document, without any lookup.
        holder.documentTextView.setText(document.getTitle());
        holder.documentImageView.setImageResource(document.getIconId());
        // The listener is set again on each bind and reads holder.getAdapterPosition at tap time,
        // so it reports the row's current position rather than the one captured when binding.
        holder.itemView.setOnClickListener(view -> acceptInterface.openDocument(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; size is called directly.
        return responseConclusionDocuments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView documentTextView;
        ImageView documentImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Turns off the overscroll effect on the row view itself.
            itemView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            documentTextView = itemView.findViewById(R.id.document_tv);
            documentImageView = itemView.findViewById(R.id.document_iv);
        }

    }
}
