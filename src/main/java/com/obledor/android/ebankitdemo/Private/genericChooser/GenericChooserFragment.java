/*
 * Shows the chosen saving interest rate as one tappable row and lets the user pick another one
 * through a GenericChooserDialog. onCreateView takes the rates from the page arguments, copies
 * them into adapterList and selects index 0. setSavingInterestRateList then formats the selected
 * rate into period, amount and rate texts, redraws the row and passes the rate to the arguments'
 * ObjectChooserInterface. Tapping the row opens the dialog with the list, the current index and
 * the currency. The dialog dismisses itself and calls onItemClicked with the new position, which
 * runs the same path again.
 */
package com.obledor.android.ebankitdemo.Private.genericChooser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;

import java.util.ArrayList;

public class GenericChooserFragment extends BaseFragment implements View.OnClickListener, ListItemPositionInterface {

    private static final String TAG = GenericChooserFragment.class.getSimpleName();

    protected SuperRelativeLayout fragmentView;
    protected ViewGroup genericChooserLl;
    protected TextView chooserTitle;

    /**
     * A value of -1 means nothing is selected, and the row then shows only a title. It becomes 0
     * once a non-empty rate list arrives.
     */
    protected int itemIndex = -1;
    protected ArrayList<Object> adapterList;
    private String title;
    private GenericChooserPageArgs genericChooserPageArgs;

    public GenericChooserFragment() {}

    public static GenericChooserFragment newInstance() {
        return new GenericChooserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The arguments carry the rates, the currency and the selection listener. If they are null
        // or their list is null or empty, the row is not populated and itemIndex stays -1.
        genericChooserPageArgs = (GenericChooserPageArgs) pageArgs;

        // This string is also used as the dialog title in onClick.
        this.title =  getResources().getString(R.string.savings_constitution_picker_view_title);

        //Inflate the layout for this fragment
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_chooser, container, false);
        fragmentView.hideLoadingView();

        genericChooserLl = fragmentView.findViewById(R.id.generic_chooser_ll);

        if(genericChooserPageArgs != null && genericChooserPageArgs.getListSavingInterestRates() != null && !genericChooserPageArgs.getListSavingInterestRates().isEmpty()){
            // The copy is typed as Object so it fits the List<Object> that
            // GenericChooserDialog.showListObject takes.
            adapterList = new ArrayList<>(genericChooserPageArgs.getListSavingInterestRates());
            // The first rate is selected at once, so the listener hears about it before the user
            // touches anything.
            itemIndex = 0;
            setSavingInterestRateList();
        }
        return fragmentView;
    }



    /**
     * Has an effect only after the title-only row has been drawn, because chooserTitle is assigned
     * nowhere else.
     */
    protected void setError(Boolean isError) {
        if (chooserTitle != null) {
            if (isError) {
                chooserTitle.setTextColor(getResources().getColor(R.color.error));
            } else {
                chooserTitle.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
    }

    private void setSavingInterestRateList(){
        if(itemIndex != -1 ){
            // An entry that is not a SavingInterestRate leaves the row unchanged and notifies no
            // one.
            if(adapterList.get(itemIndex) instanceof SavingInterestRate){
                SavingInterestRate savingInterestRate = (SavingInterestRate) adapterList.get(itemIndex);

                // For example, a rate with 90 days gives "90 " followed by the days string. The
                // amount is the "from" string, the value formatted with 2 decimals, and then the
                // currency.
                String textPeriod = savingInterestRate.getNumberOfDaysAt().toString() + " "
                        + getResources().getString(R.string.general_days);
                String textAmount = getResources().getString(R.string.general_from_uppercase) + " "
                        + FormatterClass.formatNumberToDisplayXDecimals(savingInterestRate.getValueForm(), 2)
                        + " " + genericChooserPageArgs.getCurrency();
                String textRate = FormatterClass.formatNumberToDisplayXDecimals(savingInterestRate.getInterestRate(), 2) + "%";

                populateViewSavingInterestRate(genericChooserLl,
                        textPeriod,
                        textAmount,
                        textRate
                );
                // The listener is called after the row is redrawn, on every selection, including
                // the initial one.
                onSavingInterestRateSelected(adapterList.get(itemIndex));
            }
        }else{
            // All three texts are null, so populateViewSavingInterestRate hides the text views and
            // shows the picker title instead.
            populateViewSavingInterestRate(genericChooserLl,
                    null,
                    null,
                    null

            );
        }

    }

    public void populateViewSavingInterestRate(ViewGroup banksShortcutsViewGroup, String textPeriod,String textAmount, String textRate) {
        // Clearing first keeps exactly one child row in the container after each redraw.
        banksShortcutsViewGroup.removeAllViews();
        banksShortcutsViewGroup.invalidate();
        // The whole container is the click target and leads to onClick, which opens the dialog.
        banksShortcutsViewGroup.setOnClickListener(this);
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //set layout
        View viewChild = inflater.inflate(R.layout.include_fragment_interest_rate_chooser_child, banksShortcutsViewGroup, false);
        //set text
        TextView periodTextView = viewChild.findViewById(R.id.interest_rate_period_tv);
        if (textPeriod != null) {
            periodTextView.setText(textPeriod);
        } else {
            periodTextView.setVisibility(View.GONE);
        }

        TextView amountTextView = viewChild.findViewById(R.id.interest_rate_amount_tv);
        if (textAmount != null) {
            amountTextView.setText(textAmount);
        } else {
            amountTextView.setVisibility(View.GONE);
        }

        TextView rateTextView = viewChild.findViewById(R.id.interest_rate_rate_tv);
        if (textRate != null) {
            rateTextView.setText(textRate);
        } else {
            rateTextView.setVisibility(View.GONE);
        }

        // This happens only in the no-selection case, which is the only place chooserTitle is
        // assigned.
        if(textPeriod == null && textAmount == null && textRate == null){
            chooserTitle = viewChild.findViewById(R.id.chooser_title);
            chooserTitle.setText(getResources().getString(R.string.savings_constitution_picker_view_title));
            chooserTitle.setVisibility(View.VISIBLE);
        }

        ImageView expandIconIv = viewChild.findViewById(R.id.expand_icon);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when there is nothing to
        // choose.
        if (adapterList !=null && adapterList.size() > 0) {
            expandIconIv.setVisibility(View.VISIBLE);
        } else {
            expandIconIv.setVisibility(View.INVISIBLE);
        }


        banksShortcutsViewGroup.addView(viewChild);
        banksShortcutsViewGroup.invalidate();

    }

    @Override
    public void onClick(View v) {
        // The currency goes in as the first optional string. The dialog reads index 0 as the
        // currency and uses "" when the list is empty.
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(genericChooserPageArgs.getCurrency());
        // This fragment is the listener, so the dialog's selection comes back through
        // onItemClicked.
        GenericChooserDialog.showListObject(adapterList, itemIndex, this, this.title, stringList).show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onItemClicked(int item) {
        // Only guards against a missing or empty list. The position is not range-checked here
        // before setSavingInterestRateList reads it.
        if(adapterList != null && !adapterList.isEmpty()){
            this.itemIndex = item;
            setSavingInterestRateList();
        }
    }

    /**
     * Any exception thrown while notifying the listener is logged and swallowed, so a failing
     * listener does not break the redraw.
     */
    protected void onSavingInterestRateSelected(Object savingInterestRateSelectedObj){
        try {
            if (genericChooserPageArgs.getObjectChooserInterface() != null) {
                genericChooserPageArgs.getObjectChooserInterface().onObjectChooserSelected(savingInterestRateSelectedObj);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "Error casting object chooser interface");
        }
    }

    /**
     * String values are ignored. Only positions change the selection.
     */
    @Override
    public void onItemClickedValue(String value) {

    }
}
