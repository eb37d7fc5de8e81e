/*
 * Shows a financial overview for one currency at a time: a donut chart of assets against
 * liabilities, totals and percentages, and two collapsible child chart fragments. onCreate asks
 * the presenter for the data, and the presenter answers through onGetValteTecSuccess or
 * onGetValteTecFailed. On success, groups whose currency is "GLOBAL" are dropped, the rest fill
 * the currency picker, and the first one is drawn by updateCharts. updateCharts fills the header
 * through setDataTotal and creates the child fragments once, then only updates them on later
 * picks. Missing data or a failed request shows an error alert whose button leads back to the
 * dashboard; a failure also offers a retry.
 */
package com.obledor.android.ebankitdemo.Private.financialOverview;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obledor.android.core.features.presenters.valteTec.ValteTecPresenter;
import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecGroupObject;
import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecObject;
import com.obledor.android.core.features.views.valteTec.ValteTecView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.valteTec.ValteTecOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class FinancialOverviewFragment extends BaseFragment implements ValteTecView {
    /**
     * Milliseconds, used for both the X and Y animation of the total chart.
     */
    private static final int ANIMATION_DURATION = 1500;
    private static final String TAG = FinancialOverviewFragment.class.getSimpleName();
    /**
     * Identity hash of the class object, sent as the first BaseInput argument on the first load
     * and on every retry.
     */
    private static final Integer COMPONENT_TAG = FinancialOverviewFragment.class.hashCode();
    private PieChart chartTotal;
    private FrameLayout assetsFL;
    private FrameLayout liabilitiesFL;
    private EbkPickerView dashboardValteTecCurrencyPicker;
    /**
     * Set only when a response has at least one group; its group list is then replaced by the
     * filtered one, so picker positions index it directly.
     */
    private ValteTecObject valteTecObject;
    private ImageView assetsArrowIV;
    private ImageView liabilitiesArrowIV;

    private SuperRelativeLayout rootView;
    /**
     * Green for assets, then red for liabilities, matching the order of the pie entries built in
     * setDataTotal; colorsTotal is the int[] form that PieDataSet.setColors takes.
     */
    protected List<Integer> colors;
    protected int[] colorsTotal;

    @InjectPresenter
    ValteTecPresenter valteTecPresenter;

    /**
     * Both stay null until the first updateCharts call and are cleared together in onDestroyView;
     * non-null means later currency changes update them in place.
     */
    FinancialOverviewChartFragment assetsFinancialOverviewChartFragment;
    FinancialOverviewChartFragment liabilitiesFinancialOverviewChartFragment;

    /**
     * The fragment is given an empty arguments bundle.
     */
    public static FinancialOverviewFragment newInstance() {
        FinancialOverviewFragment fragment = new FinancialOverviewFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseInput valteTecInput = new BaseInput(COMPONENT_TAG, null);
        // The data is requested once per fragment creation; the retry button in
        // onGetValteTecFailed repeats the same request.
        valteTecPresenter.getOverallValteTec(valteTecInput);
        colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_main_green));
        colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_main_red));
        colorsTotal = convertToArrayOfIntegers(colors);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_financial_overview, container, false);
        dashboardValteTecCurrencyPicker = rootView
                .findViewById(R.id.dashboard_integrated_position_chooser_currency_picker);

        assetsFL = rootView.findViewById(R.id.assets_fl);
        liabilitiesFL = rootView.findViewById(R.id.liabilities_fl);

        chartTotal = rootView.findViewById(R.id.total_chart);
        // The hole takes 76 percent of the chart radius, leaving a thin ring.
        configureChart(chartTotal, 76f);

        LinearLayout assetsLLClick = rootView.findViewById(R.id.assets_ll);
        LinearLayout liabilitiesLLClick = rootView.findViewById(R.id.liabilities_ll);
        assetsArrowIV = rootView.findViewById(R.id.financial_overview_assets_arrow_iv);
        liabilitiesArrowIV = rootView.findViewById(R.id.financial_overview_liabilities_arrow_iv);

        assetsLLClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the assets panel. When visible, it collapses and the arrow is rotated to
                // 90 degrees; otherwise it expands, replays the child chart's animation and
                // rotates the arrow to 270. The same drawable is used either way, so only the
                // rotation shows the state.
                if (assetsFL.getVisibility() == View.VISIBLE) {
                    assetsFL.setVisibility(View.GONE);
                    assetsArrowIV.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_other_arrow_right));
                    assetsArrowIV.setRotation(90);
                } else {
                    assetsFL.setVisibility(View.VISIBLE);
                    // The child fragment exists only after data has arrived, so an early tap just
                    // shows the empty frame.
                    if (assetsFinancialOverviewChartFragment != null) {
                        assetsFinancialOverviewChartFragment.animate();
                    }
                    assetsArrowIV.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_other_arrow_right));
                    assetsArrowIV.setRotation(270);
                }
            }
        });

        liabilitiesLLClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the liabilities panel and its arrow.
                if (liabilitiesFL.getVisibility() == View.VISIBLE) {
                    liabilitiesFL.setVisibility(View.GONE);
                    liabilitiesArrowIV.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_other_arrow_right));
                    liabilitiesArrowIV.setRotation(90);
                } else {
                    liabilitiesFL.setVisibility(View.VISIBLE);
                    if (liabilitiesFinancialOverviewChartFragment != null) {
                        liabilitiesFinancialOverviewChartFragment.animate();
                    }
                    liabilitiesArrowIV.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_other_arrow_right));
                    liabilitiesArrowIV.setRotation(270);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing these makes the next updateCharts after the view is recreated build and commit
        // new child fragments instead of updating ones whose views are gone.
        assetsFinancialOverviewChartFragment = null;
        liabilitiesFinancialOverviewChartFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetValteTecSuccess(ValteTecOutput valteTecOutput) {
        hideLoading();
        // A null output, a null object, a null group list or an empty group list all take the
        // no-data alert branch below.
        if (valteTecOutput != null && valteTecOutput.getValteTecObject() != null && valteTecOutput.getValteTecObject().getCurrencyGroups() != null && !valteTecOutput.getValteTecObject().getCurrencyGroups().isEmpty()) {
            valteTecObject = valteTecOutput.getValteTecObject();

            List<ValteTecGroupObject> currencyGroups = new ArrayList<>();
            ArrayList<PickerAdapterItem> listItems = new ArrayList<>();

            for (ValteTecGroupObject groupObject : valteTecObject.getCurrencyGroups()) {
                // A group with a null currency would throw here.
                if (!groupObject.getCurrency().equals("GLOBAL")) {
                    currencyGroups.add(groupObject);
                    listItems.add(new PickerAdapterItem(groupObject.getCurrency()));
                }
            }
            if (currencyGroups.isEmpty()) {
                // Every group was "GLOBAL"; calling again with null takes the else branch and
                // shows the no-data alert.
                onGetValteTecSuccess(null);
                return;
            }
            // Writing the filtered list back keeps picker item i aligned with group i. For
            // example, groups [GLOBAL, EUR, USD] become [EUR, USD], so picker item 1 and
            // getCurrencyGroups().get(1) are both USD.
            valteTecObject.setCurrencyGroups(currencyGroups);
            // At least one non-GLOBAL group survived the filter at this point, so listItems is
            // not empty.
            listItems.get(0).isChecked = true;
            dashboardValteTecCurrencyPicker.setListItems(listItems);
            dashboardValteTecCurrencyPicker.refreshUI();

            if (currencyGroups.size() > 0) {
                updateCharts(0);
            }

            // The listener is set after the first draw, so the initial selection is drawn once by
            // the explicit call above. Later changes redraw with the first selected position and
            // ignore an empty label.
            dashboardValteTecCurrencyPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                @Override
                public void onTextChanged() {
                    String tempCurr = (String) dashboardValteTecCurrencyPicker.getLabelText();
                    if (tempCurr != null && !tempCurr.isEmpty()) {
                        updateCharts(dashboardValteTecCurrencyPicker.getSelectedPositions().get(0));
                    }
                }
            });
        } else {
            // The single button leaves this page for the dashboard instead of staying on an empty
            // screen.
            EbkAlertButtonClickInterface alertButtonClickInterface = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            showAlertWithOneButton(
                    null,
                    getResources().getString(R.string.error_no_data_to_display),
                    new EbkAlertButtonObject(
                            getResources().getString(R.string.general_transactions_empty_list_dashboard),
                            alertButtonClickInterface),
                    EbkAlertView.AlertType.ERROR.id(),
                    false
            );
        }
    }

    @Override
    public void onGetValteTecFailed(String message, ErrorObj error) {
        hideLoading();

        // Sends the same request again; the result comes back through the same two callbacks.
        EbkAlertButtonClickInterface retryButtonClick = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                BaseInput valteTecInput = new BaseInput(COMPONENT_TAG, null);
                valteTecPresenter.getOverallValteTec(valteTecInput);
            }
        };

        EbkAlertButtonClickInterface alertButtonClickInterface = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
        showAlertWithTwoButtons(
                null,
                message,
                new EbkAlertButtonObject(
                        getResources().getString(R.string.error_retry),
                        retryButtonClick),
                new EbkAlertButtonObject(
                        getResources().getString(R.string.general_transactions_empty_list_dashboard),
                        alertButtonClickInterface),
                EbkAlertView.AlertType.ERROR.id(),
                true
        );
    }

    /**
     * Unboxes each Integer in order; a null element would throw.
     */
    private static int[] convertToArrayOfIntegers(List<Integer> integerList) {
        final int[] ret = new int[integerList.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = integerList.get(i);
        }
        return ret;
    }

    /**
     * position indexes the filtered group list. The first call creates both child fragments and
     * replaces whatever sits in their frames; later calls pass the chosen currency's assets,
     * liabilities, totals and percentages to the existing fragments.
     */
    private void updateCharts(int position) {
        String currency = valteTecObject.getCurrencyGroups().get(position).getCurrency();
        setDataTotal(valteTecObject.getCurrencyGroups().get(position), chartTotal, currency);
        if (assetsFinancialOverviewChartFragment != null && liabilitiesFinancialOverviewChartFragment != null) {
            assetsFinancialOverviewChartFragment.updateData(valteTecObject.getCurrencyGroups().get(position).getAssets(), valteTecObject.getCurrencyGroups().get(position).getTotalAssetsValue(), valteTecObject.getCurrencyGroups().get(position).getTotalAssetsPercentage(), currency);
            liabilitiesFinancialOverviewChartFragment.updateData(valteTecObject.getCurrencyGroups().get(position).getLiabilities(), valteTecObject.getCurrencyGroups().get(position).getTotalLiabilitiesValue(), valteTecObject.getCurrencyGroups().get(position).getTotalLiabilitiesPercentage(), currency);
        } else {
            // The last argument is true for the assets fragment and false for the liabilities one.
            assetsFinancialOverviewChartFragment = FinancialOverviewChartFragment.newInstance(
                    valteTecObject.getCurrencyGroups().get(position).getAssets(),
                    valteTecObject.getCurrencyGroups().get(position).getTotalAssetsValue(),
                    valteTecObject.getCurrencyGroups().get(position).getTotalAssetsPercentage(),
                    currency,
                    true);
            getChildFragmentManager().beginTransaction().replace(R.id.assets_fl, assetsFinancialOverviewChartFragment).commit();
            liabilitiesFinancialOverviewChartFragment = FinancialOverviewChartFragment.newInstance(
                    valteTecObject.getCurrencyGroups().get(position).getLiabilities(),
                    valteTecObject.getCurrencyGroups().get(position).getTotalLiabilitiesValue(),
                    valteTecObject.getCurrencyGroups().get(position).getTotalLiabilitiesPercentage(),
                    currency,
                    false);
            getChildFragmentManager().beginTransaction().replace(R.id.liabilities_fl, liabilitiesFinancialOverviewChartFragment).commit();
        }
    }

    /**
     * Turns the pie into a plain donut: no legend, no slice labels, no touch or rotation. An empty
     * Description keeps the library's default description text from being drawn.
     */
    private void configureChart(PieChart chart, float radius) {
        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setCenterText("");
        chart.setDrawEntryLabels(false);
        chart.setDrawSliceText(false);

        chart.setRotationEnabled(false);
        chart.setTouchEnabled(false);

        chart.setHoleRadius(radius);
        chart.setHoleColor(ContextCompat.getColor(getContext(), R.color.white));

        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
    }

    /**
     * Fills the header for one currency group, hides each expand arrow when its total has nothing
     * to show, and redraws the total chart from the two totals.
     */
    private void setDataTotal(ValteTecGroupObject valteTecGroupObject, PieChart chart, String currency) {
        TextView totalValueTV = rootView.findViewById(R.id.financial_overview_total_value_tv);
        TextView totalCurrencyTV = rootView.findViewById(R.id.financial_overview_total_currency_tv);
        CurrencyUtils.formatBalanceTextColor(totalValueTV, valteTecGroupObject.getTotalValue().toString(), null, currency);
        totalCurrencyTV.setText(currency);

        TextView assetsPercentageTV = rootView.findViewById(R.id.financial_overview_assets_percentage_tv);
        // Rounded to two decimals HALF_UP, so 12.345 shows as "12.35 %"; "%%" prints a literal
        // percent sign.
        assetsPercentageTV.setText(String.format("%s %%", valteTecGroupObject.getTotalAssetsPercentage().setScale(2, RoundingMode.HALF_UP).toString()));

        TextView assetsValueTV = rootView.findViewById(R.id.financial_overview_assets_value_tv);
        assetsValueTV.setText(CurrencyUtils.formatCurrencyWithoutSymbol(valteTecGroupObject.getTotalAssetsValue().toString(),
                currency, true, true));

        TextView assetsCurrencyTV = rootView.findViewById(R.id.financial_overview_assets_currency_tv);
        assetsCurrencyTV.setText(currency);

        // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not equal
        // ZERO.
        if (valteTecGroupObject.getTotalAssetsValue().compareTo(BigDecimal.ZERO) == 0) {
            assetsArrowIV.setVisibility(View.GONE);
        } else {
            assetsArrowIV.setVisibility(View.VISIBLE);
        }

        TextView liabilitiesPercentageTV = rootView.findViewById(R.id.financial_overview_liabilities_percentage_tv);
        liabilitiesPercentageTV.setText(String.format("%s %%", valteTecGroupObject.getTotalLiabilitiesPercentage().setScale(2, RoundingMode.HALF_UP).toString()));

        TextView liabilitiesValueTV = rootView.findViewById(R.id.financial_overview_liabilities_value_tv);
        CurrencyUtils.formatBalanceTextColor(liabilitiesValueTV, valteTecGroupObject.getTotalLiabilitiesValue().toString(), null, currency);

        TextView liabilitiesCurrencyTV = rootView.findViewById(R.id.financial_overview_liabilities_currency_tv);
        liabilitiesCurrencyTV.setText(currency);

        if (valteTecGroupObject.getTotalLiabilitiesValue().intValue() == 0) {
            liabilitiesArrowIV.setVisibility(View.GONE);
        } else {
            liabilitiesArrowIV.setVisibility(View.VISIBLE);
        }

        ArrayList<PieEntry> values = new ArrayList<>();

        // When both totals are zero, the entries 1 and 0 with gray first draw a full gray ring.
        // This also overwrites the colors and colorsTotal fields. Otherwise assets and the
        // absolute value of liabilities are drawn; assets 300 and liabilities -100 give slices of
        // 300 and 100, which is 75% green and 25% red.
        if (valteTecGroupObject.getTotalAssetsValue().compareTo(BigDecimal.ZERO) == 0 & valteTecGroupObject.getTotalLiabilitiesValue().compareTo(BigDecimal.ZERO) == 0) {
            values.add(new PieEntry(1f));
            values.add(new PieEntry(0f));
            colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_main_gray));
            colors.add(ContextCompat.getColor(getContext(), R.color.financial_overview_main_red));
            colorsTotal = convertToArrayOfIntegers(colors);
        } else {
            values.add(new PieEntry(valteTecGroupObject.getTotalAssetsValue().floatValue()));
            values.add(new PieEntry(Math.abs(valteTecGroupObject.getTotalLiabilitiesValue().floatValue())));
        }

        PieDataSet dataSetOuter = new PieDataSet(values, "Outer");
        // No gaps between slices and no shift on selection, so the ring looks solid.
        dataSetOuter.setSliceSpace(0f);
        dataSetOuter.setSelectionShift(0f);
        dataSetOuter.setColors(colorsTotal);

        PieData data = new PieData(dataSetOuter);
        data.setValueFormatter(new PercentFormatter());
        // A text size of 0 keeps the percent values from showing on the slices.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);
        // Clears any highlight left from earlier data before redrawing and animating the new
        // values.
        chart.highlightValues(null);

        chart.invalidate();
        chart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
    }
}
