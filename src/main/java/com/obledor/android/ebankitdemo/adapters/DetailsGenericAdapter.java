/*
 * Renders a mixed detail list in which each element's class selects the row kind. A String becomes
 * a title row, a BalanceObject a labelled and coloured balance, and an ObjectDetailValue a label
 * and value pair. getItemViewType maps the class to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts both the holder and the item back using
 * that same type. The items list is used by reference and the adapter never changes it.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.BalanceObject;
import com.obledor.android.ebankitdemo.objects.DetailValueTooltipObject;

import java.util.ArrayList;

public class DetailsGenericAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. An element of any other class gets -1, and onCreateViewHolder returns no
     * holder for that, so every item must be one of the three classes.
     */
    private static final int TYPE_STRING = 0;
    private static final int TYPE_BALANCE = 1;
    private static final int TYPE_KEYVALUE = 2;

    private ArrayList<Object> items;
    private Context mContext;

    public DetailsGenericAdapter(Context mContext, ArrayList<Object> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so the first class that matches decides the type.
        if (items.get(position) instanceof String) {
            return TYPE_STRING;
        } else if (items.get(position) instanceof BalanceObject) {
            return TYPE_BALANCE;
        } else if (items.get(position) instanceof ObjectDetailValue) {
            return TYPE_KEYVALUE;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_STRING:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_title, parent, false);
                return new ViewHolderString(v1);
            case TYPE_BALANCE:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_balance, parent, false);
                return new ViewHolderBalance(v2);
            case TYPE_KEYVALUE:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_generic_detail, parent, false);
                return new ViewHolderKeyValue(v3);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item, which keeps the casts below consistent with the
        // holder created for that same type.
        int type = getItemViewType(position);
        Object obj = items.get(position);

        if (type == TYPE_STRING) {
            ((ViewHolderString) holder).titleTv.setText((String) obj);
        } else if (type == TYPE_BALANCE) {
            BalanceObject balanceObject = (BalanceObject) obj;

            // The colour is set first from the sign. Cases 2 and 4 override it below. A null value
            // takes the success colour here.
            if (balanceObject.getValue() != null && balanceObject.getValue().contains("-")) {
                ((ViewHolderBalance) holder).balanceTv.setTextColor(mContext.getResources().getColor(R.color.errorColor));
            } else {
                ((ViewHolderBalance) holder).balanceTv.setTextColor(mContext.getResources().getColor(R.color.successColor));
            }

            // The cases are BalanceObject's type constants. The first three share one branch.
            switch (balanceObject.getBalanceObjectType()) {
                case BalanceObject.TYPE_NIB_IBAN:
                case BalanceObject.TYPE_CHECKING_ACCOUNT:
                case BalanceObject.TYPE_CREDIT_CARD:
                    ((ViewHolderBalance) holder).typeTv.setText(balanceObject.getType());
                    // Any exception while parsing or formatting, for example a null value or
                    // "abc", shows "-" and keeps the sign colour chosen above.
                    try {
                        ((ViewHolderBalance) holder).balanceTv.setText(CurrencyUtils.formatCurrencyWithPattern(balanceObject.getCurrency(),
                                Double.parseDouble(balanceObject.getValue())));
                    }catch (Exception e){
                        ((ViewHolderBalance) holder).balanceTv.setText( "-");
                    }

                break;
                // Credit accounts always get the error colour, whatever the value's sign.
                case BalanceObject.TYPE_CREDIT_ACCOUNT:
                    ((ViewHolderBalance) holder).typeTv.setText(balanceObject.getType());
                    ((ViewHolderBalance) holder).balanceTv.setTextColor(mContext.getResources().getColor(R.color.errorColor));
                    try {
                        ((ViewHolderBalance) holder).balanceTv.setText(CurrencyUtils.formatCurrencyWithPattern(balanceObject.getCurrency(),
                                Double.parseDouble(balanceObject.getValue())));
                    }catch (Exception e){
                        ((ViewHolderBalance) holder).balanceTv.setText( "-");
                    }
                    break;

                // Only here does a successful parse force the success colour, so "-100" is shown
                // in the success colour. On failure the raw value is shown in the primary text
                // colour. Unlike the other cases, only NullPointerException and
                // NumberFormatException are caught.
                case BalanceObject.TYPE_TERM_ACCOUNT:
                    ((ViewHolderBalance) holder).typeTv.setText(balanceObject.getType());
                    try {
                        ((ViewHolderBalance) holder).balanceTv.setText(CurrencyUtils.formatCurrencyWithPattern(balanceObject.getCurrency(),
                                Double.parseDouble(balanceObject.getValue())));
                        ((ViewHolderBalance) holder).balanceTv.setTextColor(mContext.getResources().getColor(R.color.successColor));
                    }catch (NullPointerException | NumberFormatException  e){
                        ((ViewHolderBalance) holder).balanceTv.setText( balanceObject.getValue());
                        ((ViewHolderBalance) holder).balanceTv.setTextColor(mContext.getResources().getColor(R.color.primaryTextColor));
                    }


                    break;
                // An unknown balance type shows "-" in both views and keeps the colour chosen from
                // the sign.
                default:
                    ((ViewHolderBalance) holder).typeTv.setText("-");
                    ((ViewHolderBalance) holder).balanceTv.setText("-");
            }
        } else if (type == TYPE_KEYVALUE) {
            ObjectDetailValue field;

            // The tooltip object is tested first so that its own getters are used. Both branches
            // fill the same two views.
            if(obj instanceof DetailValueTooltipObject){
                DetailValueTooltipObject tooltipObject = (DetailValueTooltipObject) obj;
                ((ViewHolderKeyValue) holder).labelTv.setText(tooltipObject.getText());
                ((ViewHolderKeyValue) holder).valueTv.setText(tooltipObject.getValue());
            }else{
                field = (ObjectDetailValue) obj;
                ((ViewHolderKeyValue) holder).labelTv.setText(field.getText());
                ((ViewHolderKeyValue) holder).valueTv.setText(field.getValue());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items shift.
        return position;
    }

    public class ViewHolderString extends RecyclerView.ViewHolder {
        TextView titleTv;

        ViewHolderString(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title);
            // The title is hidden when the holder is built, and nothing in this adapter shows it
            // again, so String items set text into a view that stays gone.
            titleTv.setVisibility(View.GONE);
        }
    }

    public class ViewHolderBalance extends RecyclerView.ViewHolder {
        TextView balanceTv;
        TextView typeTv;

        ViewHolderBalance(View itemView) {
            super(itemView);
            // The label and amount ids must exist in the balance layout inflated for TYPE_BALANCE.
            typeTv = itemView.findViewById(R.id.balance_contabilistic_label);
            balanceTv = itemView.findViewById(R.id.balance_contabilistic);
        }
    }

    public class ViewHolderKeyValue extends RecyclerView.ViewHolder {
        TextView labelTv;
        TextView valueTv;

        ViewHolderKeyValue(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label);
            valueTv = itemView.findViewById(R.id.value);
        }
    }
}
