/*
 * Binds a list of PhoneContact objects to RecyclerView rows, optionally followed by one footer row
 * at the position equal to the list size. getItemCount, getItemViewType and onCreateViewHolder
 * agree on that layout: the footer type inflates a plain footer holder, and every other position
 * inflates a contact row whose click hands its adapter position to the supplied
 * ListItemPositionInterface. The list passed in is kept and changed in place by add, remove, clear
 * and addAll, and each of these notifies the RecyclerView of the exact range it changed.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.List;

public class GarlaNixContactsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned only for the footer position; every other row uses the superclass default
     * type, which is 0.
     */
    private static final int FOOTER_VIEW = 1;

    private List<PhoneContact> phoneContactsList;
    private ListItemPositionInterface listItemPositionInterface;
    /**
     * When true, one extra row is counted after the contacts, even when the list is empty.
     */
    private boolean withFooter;

    public GarlaNixContactsListAdapter(List<PhoneContact> phoneContactsList, ListItemPositionInterface listItemPositionInterface, boolean withFooter) {
        this.phoneContactsList = phoneContactsList;
        this.listItemPositionInterface = listItemPositionInterface;
        this.withFooter = withFooter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View mainLayout;
        ImageView contactThumbnailCiv;
        TextView contactNameTv, contactNumberTv, firstLetterContactNameTv;
        RelativeLayout contactLetterLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.main_layout);
            mainLayout.setOnClickListener((view) -> {
                // A holder being removed or not yet bound reports NO_POSITION; skipping it keeps
                // the callback from receiving -1. Footer rows get no listener, so this callback
                // only sees contact positions.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listItemPositionInterface.onItemClicked(getAdapterPosition());
                }
            });

            contactThumbnailCiv = (ImageView) itemView.findViewById(R.id.contact_thumbnail_civ);
            contactNameTv = (TextView) itemView.findViewById(R.id.contact_name_tv);
            contactNumberTv = (TextView) itemView.findViewById(R.id.contact_number_tv);

            firstLetterContactNameTv = (TextView) itemView.findViewById(R.id.first_letter_contact_name_tv);
            contactLetterLayout = (RelativeLayout) itemView.findViewById(R.id.contact_letter_layout);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_social_banking_contacts_footer, parent, false);
            return new FooterViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_social_banking_contacts_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding any row hides the loading overlay, but only when the topmost view of this row's
        // hierarchy is a SuperRelativeLayout.
        View rootView = holder.itemView.getRootView();
        if (rootView instanceof SuperRelativeLayout) {
            SuperRelativeLayout superRelativeLayout = (SuperRelativeLayout) rootView;
            superRelativeLayout.hideLoadingView();
        }

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            PhoneContact phoneContact = phoneContactsList.get(position);
            if (phoneContact.getPhotoThumbnailURI() != null) {
                viewHolder.contactThumbnailCiv.setVisibility(View.VISIBLE);
                viewHolder.contactLetterLayout.setVisibility(View.GONE);
                viewHolder.contactThumbnailCiv.setImageURI(Uri.parse(phoneContact.getPhotoThumbnailURI()));
            } else {
                // Recycled holders keep their earlier visibility, so each branch hides the other
                // view. Neither branch clears the first-letter text.
                viewHolder.contactThumbnailCiv.setVisibility(View.GONE);
                viewHolder.contactLetterLayout.setVisibility(View.VISIBLE);

                // The check uses the untrimmed name, so a one-character name sets no letter; the
                // letter shown is the first character after leading spaces are trimmed.
                if (phoneContact.getName() != null && phoneContact.getName().length() > 1) {
                    viewHolder.firstLetterContactNameTv.setText(phoneContact.getName().trim().substring(0, 1));
                }
            }

            viewHolder.contactNameTv.setText(phoneContact.getName());
            viewHolder.contactNumberTv.setText(phoneContact.getNumber());
        } else if (holder instanceof FooterViewHolder) {
            // do nothing
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing. An empty list reports only the footer row when withFooter
        // is set, and no rows otherwise.
        int size = 0;
        if (phoneContactsList == null)
            return size;
        else if (phoneContactsList.size() == 0)
            return withFooter ? 1 : 0;
        else if (withFooter) {
            // Example: 5 contacts with a footer give 6 rows; positions 0 to 4 are contacts and
            // position 5 is the footer, matching the check in getItemViewType.
            size = phoneContactsList.size() + 1;
        } else
            size = phoneContactsList.size();
        return size;

    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it follows the row rather than the contact when
        // rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == phoneContactsList.size() && withFooter) return FOOTER_VIEW;
        return super.getItemViewType(position);
    }

    public void add(PhoneContact phoneContact) {
        // Appending at the list size places the new contact after the last contact and, when a
        // footer is shown, just before it.
        insert(phoneContact, phoneContactsList.size());
    }

    private void insert(PhoneContact phoneContact, int position) {
        phoneContactsList.add(position, phoneContact);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        phoneContactsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        int size = phoneContactsList.size();
        phoneContactsList.clear();
        // Only the contact rows are reported as removed; a footer row stays and becomes position
        // 0.
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(List<PhoneContact> phoneContactsList) {
        int size = this.phoneContactsList.size();
        this.phoneContactsList.addAll(size, phoneContactsList);
        // The parameter shadows the field here. Example: with 4 contacts and 3 added, rows 4 to 6
        // are reported as inserted, and a footer moves from position 4 to 7.
        notifyItemRangeInserted(size, phoneContactsList.size());
    }

    public PhoneContact getPhoneContact(int position) {
        return phoneContactsList.get(position);
    }
}
