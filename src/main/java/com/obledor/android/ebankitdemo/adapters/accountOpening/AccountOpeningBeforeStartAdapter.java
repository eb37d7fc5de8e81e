/*
 * Lists the documents a user needs before opening an account, one row per product id string, each
 * with a title, a description and an icon. Only the id "IDCard" maps to the ID-document texts;
 * every other id gets the proof-of-address texts. The icon for the same id comes from
 * AccountOpeningManagerFragment.getIconResByProductId. Strings are read through the application
 * context rather than the row's context. The row at the last position hides its divider.
 */
package com.obledor.android.ebankitdemo.adapters.accountOpening;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningManagerFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class AccountOpeningBeforeStartAdapter extends RecyclerView.Adapter<AccountOpeningBeforeStartAdapter.ViewHolder> {

    /**
     * Product ids in display order; the list must be non-null because getItemCount and binding
     * call it directly.
     */
    private List<String> listProductId;

    public AccountOpeningBeforeStartAdapter(List<String> listProductId) {
        this.listProductId = listProductId;
    }



    @Override
    public AccountOpeningBeforeStartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_opening_docs_needed, parent,false);
        return new AccountOpeningBeforeStartAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AccountOpeningBeforeStartAdapter.ViewHolder holder, int position) {
        String documentTitle;
        String documentDescription;
        String productId = listProductId.get(position);

        // The comparison is exact and case-sensitive, and equals is called on the entry, so
        // entries must be non-null. An id such as "Passport" falls through to proof of address.
        if(productId.equals("IDCard")) {
            documentTitle = MobileApplicationClass.getInstance().getContext().getString(R.string.accOpening_beforeStartIdDocumentTitle);
            documentDescription = MobileApplicationClass.getInstance().getContext().getString(R.string.accOpening_beforeStartIdDocumentDescription);
        } else {
            documentTitle = MobileApplicationClass.getInstance().getContext().getString(R.string.accOpening_beforeStartProofOfAddressTitle);
            documentDescription = MobileApplicationClass.getInstance().getContext().getString(R.string.accOpening_beforeStartProofOfAddressDescription);
        }

        holder.docsNeededTitleTv.setText(documentTitle);
        holder.docsNeededDescriptionTv.setText(documentDescription);
        holder.docThumbnailIv.setImageResource(AccountOpeningManagerFragment.getIconResByProductId(productId));
        // Only the final position is changed here; with three ids, the row at position 2 hides its
        // divider.
        if(position == listProductId.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listProductId.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView docsNeededTitleTv;
        TextView docsNeededDescriptionTv;
        ImageView docThumbnailIv;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            docsNeededTitleTv = itemView.findViewById(R.id.docs_needed_title_tv);
            docsNeededDescriptionTv = itemView.findViewById(R.id.docs_needed_description_tv);
            docThumbnailIv = itemView.findViewById(R.id.doc_thumbnail_iv);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
