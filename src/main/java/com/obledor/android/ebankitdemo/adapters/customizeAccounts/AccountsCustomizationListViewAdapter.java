/*
 * Shows a list of accounts in a RecyclerView, where each row can be marked as the single default
 * ("main") account or switched into an inline rename mode. The adapter keeps two indexes: the
 * position of the default row and the position of the row being renamed. onBindViewHolder reads
 * both to choose each row's highlight and layout, while the click listeners in ViewHolder change
 * them and ask for rebinds through notifyItemChanged or notifyDataSetChanged. Every holder ever
 * created is kept in allViews so rename mode can be switched off on all of them at once. Changes
 * to the default flag or to a name are reported through
 * PersonalAccountInterface.hasChangedPersonalAccount(true).
 */
package com.obledor.android.ebankitdemo.adapters.customizeAccounts;

import android.content.Context;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.PersonalAccountInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountsCustomizationListViewAdapter extends RecyclerView.Adapter<AccountsCustomizationListViewAdapter.ViewHolder> {

    private int layout;
    private List<GenericAccount> accountsList;
    /**
     * Holds every holder made by onCreateViewHolder and is never pruned, so the no-argument
     * disableLayoutChangeName can reset rows that are not currently bound as well.
     */
    private ArrayList<ViewHolder> allViews = new ArrayList<>();
    /**
     * Account of the row whose button was tapped last; each of the four click handlers sets it,
     * and getSelectedAccount returns it.
     */
    private GenericAccount selectedAccount = null;
    /**
     * Position of the row drawn as main; -1 means no row is highlighted.
     */
    private int selectedDefaultAccount = -1;
    private PersonalAccountInterface personalAccountInterface;
    /**
     * Position of the single row in rename mode; -1 means none, and being one int it allows at
     * most one row at a time.
     */
    private int editingAccountIndex = -1;


    public AccountsCustomizationListViewAdapter(int layout, List<GenericAccount> accountsList, PersonalAccountInterface personalAccountInterface) {
        this.layout = layout;
        this.accountsList = accountsList;
        this.personalAccountInterface = personalAccountInterface;


        // Takes the first account whose getDefault() is true, e.g. flags false,true,true give
        // index 1; if no flag is set the index stays -1.
        for (int i = 0; i < accountsList.size(); i++) {
            GenericAccount account = accountsList.get(i);
            if (account.getDefault()) {
                selectedDefaultAccount = i;
                break;
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // Recorded so that disableLayoutChangeName() can later reset this holder's views.
        allViews.add(viewHolder);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GenericAccount account = accountsList.get(position);
        holder.accountNumberTv.setText(account.getDisplayAccountNumber());
        holder.accountNameTv.setText(account.getAccountName());

        holder.editAccountNameIb.setContentDescription(
                account.getAccountName() + " " + holder.itemView.getContext().getString(R.string.accessibilityCustomizeAccount_edit));

        // The highlight comes from the stored position, so it follows selectedDefaultAccount
        // rather than each account's own flag.
        if (position == selectedDefaultAccount) {
            holder.accountIsMainIb.setSelected(true);
        } else {
            holder.accountIsMainIb.setSelected(false);
        }

        holder.accountIsMainIb.setContentDescription(
                account.getAccountName() + " " + holder.itemView.getContext().getString(R.string.accessibilityGeneral_mainAccount));

        // Each bind decides the layout from editingAccountIndex, so a recycled holder that was in
        // rename mode is switched back for other positions.
        if (editingAccountIndex == position) {
            enableLayoutChangeName(holder);
        } else {
            disableLayoutChangeName(holder);
        }

    }

    @Override
    public int getItemCount() {
        if (accountsList == null)
            return 0;

        return accountsList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    public void add(GenericAccount object) {
        // Appending is an insert at the current size, e.g. size 4 inserts at index 4.
        insert(object, accountsList.size());
    }

    public void insert(GenericAccount object, int index) {
        accountsList.add(index, object);
        notifyItemInserted(index);
    }

    public void remove(int position) {
        accountsList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing because after clear() it would be 0 and the removal
        // range would be empty.
        int size = accountsList.size();
        accountsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addAll(GenericAccount[] accountList) {
        // The old size marks where the new block starts, e.g. 3 existing and 2 new accounts notify
        // the range (3, 2).
        int startOfInsertion = accountsList.size();
        accountsList.addAll(startOfInsertion, Arrays.asList(accountList));
        notifyItemRangeInserted(startOfInsertion, accountList.length);
    }

    public GenericAccount getSelectedAccount() {
        return selectedAccount;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView accountNameTv;
        TextView accountNumberTv;
        ImageButton confirmNameIb;
        ImageButton deleteNameIb;
        ImageButton accountIsMainIb;
        ImageButton editAccountNameIb;
        EbkEditTextView accountNameCetv;
        View accountDescriptionLl;
        View nameConfirmDeleteLl;
        View mainAccountEditLL;

        public ViewHolder(View v) {
            super(v);
            accountNameTv = v.findViewById(R.id.account_name_tv);
            accountNumberTv = v.findViewById(R.id.account_number_tv);
            confirmNameIb = v.findViewById(R.id.confirm_name_ib);
            deleteNameIb = v.findViewById(R.id.delete_name_ib);
            accountIsMainIb = v.findViewById(R.id.account_is_main_ib);
            editAccountNameIb = v.findViewById(R.id.edit_account_name_ib);
            accountNameCetv = v.findViewById(R.id.account_name_cetv);
            accountDescriptionLl = v.findViewById(R.id.account_description_ll);
            nameConfirmDeleteLl = v.findViewById(R.id.name_confirm_delete_container_ll);
            mainAccountEditLL = v.findViewById(R.id.main_edit_ll);
            editAccountNameIb.setOnClickListener(v1 -> {
                // The position is NO_POSITION while the holder is not tied to a list item, so the
                // tap is ignored rather than indexing with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedAccount = accountsList.get(getAdapterPosition());
                // Only this row is rebound; the row that was in rename mode before is reset by
                // enableLayoutChangeName, which first resets every holder.
                editingAccountIndex = getAdapterPosition();
                notifyItemChanged(getAdapterPosition());
            });

            accountIsMainIb.setOnClickListener(v1 -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedAccount = accountsList.get(getAdapterPosition());
                // Every account loses the default flag before the new account is flagged, so only
                // one account is default; the row highlight comes from selectedDefaultAccount,
                // not from getDefault().
                for (GenericAccount account : accountsList) {
                    account.setDefault(false);
                }
                selectedAccount.setDefault(true);
                personalAccountInterface.hasChangedPersonalAccount(true);

                // Update the new selected option
                int aux = selectedDefaultAccount;
                selectedDefaultAccount = getAdapterPosition();
                notifyItemChanged(aux);
                notifyItemChanged(getAdapterPosition());
            });

            deleteNameIb.setOnClickListener(v1 -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedAccount = accountsList.get(getAdapterPosition());
                // Cancelling closes rename mode on every holder without saving, and clearing
                // editingAccountIndex keeps later binds from reopening it.
                disableLayoutChangeName();
                editingAccountIndex = -1;
                accountNameCetv.setText(accountNameCetv.getText());
                InputMethodManager imm = (InputMethodManager) MobileApplicationClass.getInstance().getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // toggleSoftInput flips the keyboard's current state instead of only hiding
                    // it.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            });

            confirmNameIb.setOnClickListener(v1 -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedAccount = accountsList.get(getAdapterPosition());

                editingAccountIndex = -1;

                // An empty field leaves the stored name unchanged and reports no change.
                if (!accountNameCetv.getText().isEmpty()) {
                    String accountName = accountNameCetv.getText();
                    accountsList.get(getAdapterPosition()).setAccountName(accountName);
                    accountNameTv.setText(accountName);
                    personalAccountInterface.hasChangedPersonalAccount(true);
                }

                // Rebinding all rows with editingAccountIndex at -1 puts every row back into the
                // normal layout.
                notifyDataSetChanged();

                InputMethodManager imm = (InputMethodManager) MobileApplicationClass.getInstance().getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                }
            });
        }

    }

    /**
     * From onBindViewHolder this runs only when editingAccountIndex equals the bound position, so
     * the name read below belongs to this holder's account.
     */
    private void enableLayoutChangeName(ViewHolder holder) {

        // Resets every known holder first, so only this holder shows the edit field afterwards.
        disableLayoutChangeName();

        holder.accountDescriptionLl.setVisibility(View.GONE);
        holder.editAccountNameIb.setVisibility(View.GONE);
        holder.nameConfirmDeleteLl.setVisibility(View.VISIBLE);
        holder.mainAccountEditLL.setVisibility(View.GONE);
        holder.accountNameCetv.setVisibility(View.VISIBLE);
        String fullNameAccount = accountsList.get(editingAccountIndex).getAccountName();
        holder.accountNameCetv.setText(fullNameAccount);


        // Focus is requested in a posted runnable so it runs after the now-visible field has been
        // laid out.
        holder.accountNameCetv.post(() -> holder.accountNameCetv.requestFocus());

        // Places the cursor after the last character, e.g. a 7-letter name gives selection 7.
        int position = holder.accountNameCetv.getText().length();
        holder.accountNameCetv.setSelection(position);
        InputMethodManager imm = (InputMethodManager) MobileApplicationClass.getInstance().getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void disableLayoutChangeName(ViewHolder holder) {
        holder.accountDescriptionLl.setVisibility(View.VISIBLE);
        holder.editAccountNameIb.setVisibility(View.VISIBLE);
        holder.nameConfirmDeleteLl.setVisibility(View.GONE);
        holder.mainAccountEditLL.setVisibility(View.VISIBLE);
        holder.accountNameCetv.setVisibility(View.GONE);
    }

    /**
     * Unlike the one-holder version, this also makes accountIsMainIb visible on every holder.
     */
    private void disableLayoutChangeName() {
        for (int i = 0; i < allViews.size(); i++) {
            allViews.get(i).accountDescriptionLl.setVisibility(View.VISIBLE);
            allViews.get(i).editAccountNameIb.setVisibility(View.VISIBLE);
            allViews.get(i).nameConfirmDeleteLl.setVisibility(View.GONE);
            allViews.get(i).mainAccountEditLL.setVisibility(View.VISIBLE);
            allViews.get(i).accountNameCetv.setVisibility(View.GONE);
            allViews.get(i).accountIsMainIb.setVisibility(View.VISIBLE);
        }
    }
}
