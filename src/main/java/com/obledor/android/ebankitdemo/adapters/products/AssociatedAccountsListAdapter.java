/*
 * Binds a list of AssociatedAccount objects to rows of the customer-products layout. Each row
 * shows an account icon, the account name, its resource id and a first balance, all read from the
 * account's open-banking consent account. A tap on a row goes to an
 * AssociatedAccountAdapterInterface through the holder's onClick. A tap on the row's options
 * button goes to the same interface through a listener set at bind time. clear() empties the list
 * given to the constructor and tells the RecyclerView that those rows are gone.
 */
package com.obledor.android.ebankitdemo.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.products.AssociatedAccountAdapterInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;
import com.obledor.android.ebankitdemo.utils.MobileCurrencyUtils;
import com.obledor.android.ebankitdemo.utils.products.PSD2Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AssociatedAccountsListAdapter extends RecyclerView.Adapter<AssociatedAccountsListAdapter.ViewHolder> {
    /**
     * This is read once, when the adapter is created. The activity on top at that moment is the
     * one onBindViewHolder later uses to load the row background drawable.
     */
    private FragmentActivity activity = MobileApplicationClass.getInstance().getTopActivity();
    private ArrayList<AssociatedAccount> associatedAccounts;

    private AssociatedAccountAdapterInterface associatedAccountAdapterInterface;

    public AssociatedAccountsListAdapter(ArrayList<AssociatedAccount> associatedAccounts, AssociatedAccountAdapterInterface associatedAccountAdapterInterface) {
        this.associatedAccounts = associatedAccounts;
        this.associatedAccountAdapterInterface = associatedAccountAdapterInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_products,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Visibility is set again on every bind because holders are recycled and may carry state
        // from another row.
        holder.mainLayout.setVisibility(View.VISIBLE);
        AssociatedAccount account = associatedAccounts.get(position);
        PSD2Utils.AccountIconInfo accountIconInfo = PSD2Utils.getAccountIcon(account);
        // When both ids are -1, no icon applies and the image is hidden. Otherwise the icon id
        // sets the image and the description id sets its accessibility text.
        if (accountIconInfo.getIconResId() == -1 && accountIconInfo.getDescriptionResId() == -1) {
            holder.logoIV.setVisibility(View.GONE);
        } else {
            holder.logoIV.setImageResource(accountIconInfo.getIconResId());
            holder.logoIV.setVisibility(View.VISIBLE);
            holder.logoIV.setContentDescription(holder.itemView.getContext().getResources().getString(accountIconInfo.getDescriptionResId()));
        }

        holder.productNameTv.setText(account.getOpenBankingConsentAccount().getName());
        holder.productNumberTv.setText(account.getOpenBankingConsentAccount().getResourceId());
        // Only the first balance in the list is shown. A null or empty list falls through to a
        // dash in the secondary text color.
        if (account.getOpenBankingConsentAccount().getLstBalance() != null && !account.getOpenBankingConsentAccount().getLstBalance().isEmpty()) {
            MobileCurrencyUtils.formatBalanceTextColor(holder.firstContainerValueTv,
                    account.getOpenBankingConsentAccount().getLstBalance().get(0).getBalanceAmount().getAmount(),
                    null, account.getOpenBankingConsentAccount().getLstBalance().get(0).getBalanceAmount().getCurrency());
        } else {
            holder.firstContainerValueTv.setTextColor(MobileApplicationClass.getInstance().getContext().getResources().getColor(R.color.secondaryTextColor));
            holder.firstContainerValueTv.setText("-");

        }
        // The activity captured in the field supplies this drawable, not the row's own context.
        holder.mainLayout.setBackground(activity.getResources().getDrawable(R.drawable.layout_border_round_corners));

        // The spoken label of the options button is the generic options string, a space, and then
        // the account name.
        holder.otherActionsIb.setContentDescription(holder.itemView.getResources().getString(R.string.accessibilityGeneral_options) + " " + account.getOpenBankingConsentAccount().getName());
        holder.otherActionsIb.setVisibility(View.VISIBLE);
        // The lambda captures this row's account, so the click reports the account bound here. A
        // null callback is simply skipped.
        holder.otherActionsIb.setOnClickListener(view -> {
            if (associatedAccountAdapterInterface != null)
                associatedAccountAdapterInterface.onOtherOptionsClick(account);
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so a row's id changes when rows before it are added or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (associatedAccounts == null) {
            return 0;
        } else {
            return associatedAccounts.size();
        }
    }

    public void clear() {
        // The size is read before clearing so that the removal notice covers every old row; for
        // example, 4 rows give notifyItemRangeRemoved(0, 4). The list passed to the constructor is
        // emptied as well, because the adapter holds that same reference.
        final int size = associatedAccounts.size();
        associatedAccounts.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView logoIV;
        TextView productNameTv;
        TextView productNumberTv;
        TextView firstContainerValueTv;

        View mainLayout;
        View productAccountInfoLL;

        ImageButton otherActionsIb;

        public ViewHolder(View v) {
            super(v);
            logoIV = v.findViewById(R.id.main_account_iv);
            productNameTv = v.findViewById(R.id.product_name);
            productNumberTv = v.findViewById(R.id.product_number);
            firstContainerValueTv = v.findViewById(R.id.first_container_value);

            mainLayout = v.findViewById(R.id.account_rl);
            productAccountInfoLL = v.findViewById(R.id.layout_account_info_ll);
            otherActionsIb = v.findViewById(R.id.other_options_ib);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row whose removal is pending reports NO_POSITION, and get() would throw on that
            // value.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at click time, so it reflects any changes made since the row
            // was bound.
            associatedAccountAdapterInterface.onAssociatedAccountClick(associatedAccounts.get(getAdapterPosition()));
        }
    }
}
