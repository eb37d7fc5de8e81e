/*
 * Lists account-opening documents in a RecyclerView. Each row shows a title, a description
 * (CONTRACT documents get a fixed one) and an icon, then either an upload action icon or the file
 * name with a delete icon, chosen by wasAlreadyUploaded. Row taps send the adapter position to the
 * callback. The list is held by reference and the replace and add methods change it in place
 * without notifying, so the caller must trigger a refresh. The entry at index 1 gets special
 * handling: the add methods write to it, and binding it can show up to three file names for ID
 * card documents.
 */
package com.obledor.android.ebankitdemo.adapters.accountOpening;

import android.content.res.Resources;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocument;
import com.obledor.android.ebankitdemo.Private.accountOpening.documents.AccountOpeningDocumentType;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class AccountOpeningUploadDocsAdapter extends RecyclerView.Adapter<AccountOpeningUploadDocsAdapter.ViewHolder> {

    private List<AccountOpeningDocument> documents;

    private ListItemPositionInterface clickInterface;

    public AccountOpeningUploadDocsAdapter(List<AccountOpeningDocument> documents, ListItemPositionInterface clickInterface) {
        this.documents = documents;
        this.clickInterface = clickInterface;
    }


    /**
     * Uses equals to find the entry, replaces only the first match and returns; if nothing matches
     * the list is left unchanged.
     */
    public void replaceItem(AccountOpeningDocument item) {
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i).equals(item)) {
                documents.set(i, item);
                return;
            }
        }
    }

    /**
     * Always overwrites index 1 rather than appending, so the list must already hold at least two
     * entries or set throws IndexOutOfBoundsException.
     */
    public void addItem(AccountOpeningDocument item) {
        documents.set(1, item);
    }



    /**
     * The passed document itself is changed before being stored at index 1, so any other reference
     * to it sees the new second file name.
     */
    public void addItemFileName2(AccountOpeningDocument item, String extraNmae) {
        item.setFileName2(extraNmae);
        documents.set(1, item);
    }

    /**
     * Same as addItemFileName2 but sets the third file name.
     */
    public void addItemFileName3(AccountOpeningDocument item, String extraNmae) {
        item.setFileName3(extraNmae);
        documents.set(1, item);
    }
    /**
     * These three fields live as long as the adapter; the text is rebuilt on each bind of an
     * uploaded document.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Counts how many extra file names the current bind appended, 0 to 2; the third name is taken
     * only after the second.
     */
    private int cont = 0;
    private Boolean clicked = false;

    @NonNull
    @Override
    public AccountOpeningUploadDocsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_opening_upload_docs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountOpeningUploadDocsAdapter.ViewHolder viewHolder, int i) {
        AccountOpeningDocument document = documents.get(i);

        Resources res = viewHolder.itemView.getContext().getResources();

        // getTitle and getDescription return string resource ids, which are resolved here through
        // the row's resources.
        viewHolder.titleTv.setText(res.getString(document.getTitle()));

        viewHolder.descriptionTv.setText(res.getString(getDescription(document)));
        viewHolder.thumbnailIv.setImageResource(document.getIconId());

        if (document.wasAlreadyUploaded()) {

            viewHolder.fileNameTv.setText(document.getFileName());
            // The builder is shared by all rows, so it is emptied before each uploaded document is
            // bound; otherwise names from earlier rows would stay in it.
            builder.setLength(0);
            builder.append(document.getFileName()).append("\n");
            cont = 0;
            clicked = true;
            // Extra ID card file names are collected into one multi-line text
            if (document.getFileName2() != null && cont == 0&& document.getType().getValue().equals("IDCard")) {
                builder.append(document.getFileName2()).append("\n");
                cont++;
            }
            // The cont == 1 check means a third name is added only when a second was; with names
            // a.pdf, b.pdf and c.pdf the text becomes "a.pdf\nb.pdf\nc.pdf".
            if (document.getFileName3() != null && cont == 1&& document.getType().getValue().equals("IDCard")) {
                builder.append(document.getFileName3());
                cont++;
            }
            // This is a reference comparison, true when the object at position i is the very
            // object stored at index 1; only that row may get the multi-line text.
            if (documents.get(i) == documents.get(1)) {
                // With cont at 0 the row keeps the single file name set at the top of this branch.
                if (cont > 0) {
                    viewHolder.fileNameTv.setText(builder.toString());
                } else if (cont == 0 && !clicked) {
                    builder.append(document.getFileName()).append("\n");
                    clicked = true;
                }
                viewHolder.fileNameTv.setVisibility(View.VISIBLE);

            } else {
                viewHolder.fileNameTv.setText(document.getFileName());
                viewHolder.fileNameTv.setVisibility(View.VISIBLE);
            }

            viewHolder.fileNameTv.setVisibility(View.VISIBLE);
            // Uploaded rows swap the upload action icon for the delete icon.
            viewHolder.actionIv.setVisibility(View.GONE);
            viewHolder.deleteIv.setVisibility(View.VISIBLE);


        } else {
            // All three visibilities are reset because holders are recycled and may still carry an
            // uploaded row's state.
            viewHolder.actionIv.setVisibility(View.VISIBLE);
            viewHolder.fileNameTv.setVisibility(View.GONE);
            viewHolder.deleteIv.setVisibility(View.GONE);
        }

    }

    /**
     * CONTRACT documents always show the upload contract description; all other types use their
     * own description resource.
     */
    private int getDescription(AccountOpeningDocument document) {
        if (document.getType() == AccountOpeningDocumentType.CONTRACT) {
            return R.string.accOpening_documentsItemUploadContractDescription;
        }
        return document.getDescription();
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        TextView descriptionTv;
        ImageView deleteIv;
        ImageView thumbnailIv;
        TextView fileNameTv;
        TextView fileNameTv2;
        TextView fileNameTv3;
        ImageView actionIv;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            descriptionTv = itemView.findViewById(R.id.description_tv);
            thumbnailIv = itemView.findViewById(R.id.document_iv);
            fileNameTv = itemView.findViewById(R.id.fileName_tv);
            fileNameTv2 = itemView.findViewById(R.id.fileName_tv);
            fileNameTv3 = itemView.findViewById(R.id.fileName_tv);
            actionIv = itemView.findViewById(R.id.action_iv);
            deleteIv = itemView.findViewById(R.id.delete_iv);
            divider = itemView.findViewById(R.id.divider);

            // getAdapterPosition can be NO_POSITION while a layout change is pending, and that
            // value does not reach the listener.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickInterface.onItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
