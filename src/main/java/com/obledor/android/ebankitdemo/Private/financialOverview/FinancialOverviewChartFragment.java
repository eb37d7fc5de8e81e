/*
 * Draws a two-ring financial chart: an outer pie built from product totals and an inner pie built
 * from every item inside those products, plus a header list whose adapter receives the data behind
 * both rings. Arguments packed by newInstance are read back in onCreateView, and updateData can
 * later swap in a new list, total and percentage; both paths end in updateView, which rebuilds
 * both charts and the list adapter. The slice colors come from maps filled in onCreate, so
 * onCreate has to run before any chart data is generated. AdapterObject carries each ring's
 * entries, labels and colors to the adapter.
 */
package com.obledor.android.ebankitdemo.Private.financialOverview;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecProductObject;
import com.obledor.android.core.model.network.objects.valteTec.Value;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.financialOverview.FinancialOverviewHeaderListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FinancialOverviewChartFragment extends BaseFragment {

    /**
     * Product type ids: getProductColor compares item types against these, and populateDictionary
     * keys the outer colors by the same numbers.
     */
    public static final int CurrentAccount = 1;
    public static final int TermDeposits = 3;
    public static final int Loans = 6;
    private static final String TAG = FinancialOverviewChartFragment.class.getSimpleName();
    /**
     * Loaded from resources in onCreateView, and only when arguments are present. Index 0 colors
     * the outer placeholder slice and index 1 colors the inner one when the total is zero.
     */
    protected int[] allColorsGray;
    /**
     * Zero gap between slices, so each ring is drawn as one continuous band.
     */
    private static final float SLICE_MARGIN = 0f;
    private static final int ANIMATION_DURATION = 1500;

    /*FRAGMENT VIEW COMPONENTS*/
    private SuperRelativeLayout rootView;
    /**
     * configureChart gives this chart an 88 percent hole and the inner chart a 76 percent hole.
     * MPAndroidChart measures the hole as a percentage of the chart radius.
     */
    private PieChart outerChart;
    private PieChart innerChart;
    private SuperRecyclerView superRecyclerView;

    /*FRAGMENT ARGUMENTS KEYS*/
    private static final String INTEGRATED_POSITION_PRODUCT_OBJECT_LIST = "valteTecProductObjectList";
    /**
     * Total and percentage travel as strings and are parsed back with new BigDecimal in
     * onCreateView, so their full precision and scale are kept.
     */
    private static final String INTEGRATED_POSITION_PRODUCT_TOTAL = "valteTecProductTotal";
    private static final String INTEGRATED_POSITION_PRODUCT_PERCENTAGE = "valteTecProductPercentage";
    private static final String INTEGRATED_POSITION_PRODUCT_CURRENCY = "valteTecProductIsCurrency";
    private static final String INTEGRATED_POSITION_PRODUCT_IS_ASSET = "valteTecProductIsAsset";


    /*COLORS*/
    protected int[] colorsAssets = new int[]{Color.rgb(59, 159, 207), Color.rgb(234, 136, 13)};
    protected int[] colorsLiabilities = new int[]{Color.rgb(167, 170, 18), Color.rgb(146, 128, 94)};

    /*DATA FROM PARENT FRAGMENT*/
    private BigDecimal total;
    private BigDecimal percentage;
    /**
     * Set only from the arguments; updateData keeps whatever value was there before.
     */
    private boolean isAsset;

    /*DICTIONARIES OF COLORS*/
    private HashMap<Integer, Integer> dictionary = new HashMap<>(4);
    /**
     * These three maps are keyed 0 to 4, which matches the modulo 5 used in getProductColor.
     */
    private HashMap<Integer, Integer> dictionaryCurrentAccountsInnerColors = new HashMap<>(4);
    private HashMap<Integer, Integer> dictionaryTermDepositsInnerColors = new HashMap<>(4);
    private HashMap<Integer, Integer> dictionaryLoansInnerColors = new HashMap<>(4);
    private ArrayList<ValteTecProductObject> valteTecProductObjectList;


    /**
     * The bundle is empty, so onCreateView skips the data block and both charts stay empty until
     * updateData is called.
     */
    public static FinancialOverviewChartFragment newInstance() {
        FinancialOverviewChartFragment fragment = new FinancialOverviewChartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the list into an ArrayList so it can be stored with putSerializable. Currency is not
     * kept as a field; it only reaches updateView.
     */
    public static FinancialOverviewChartFragment newInstance(List<ValteTecProductObject> valteTecProductObjectList, BigDecimal total, BigDecimal percentage, String currency, boolean isAsset) {
        FinancialOverviewChartFragment fragment = new FinancialOverviewChartFragment();

        Bundle args = new Bundle();
        ArrayList<ValteTecProductObject> parcelableObject = new ArrayList<>();
        parcelableObject.addAll(valteTecProductObjectList);
        args.putSerializable(INTEGRATED_POSITION_PRODUCT_OBJECT_LIST, parcelableObject);
        args.putString(INTEGRATED_POSITION_PRODUCT_TOTAL, total.toString());
        args.putString(INTEGRATED_POSITION_PRODUCT_PERCENTAGE, percentage.toString());
        args.putString(INTEGRATED_POSITION_PRODUCT_CURRENCY, currency);
        args.putBoolean(INTEGRATED_POSITION_PRODUCT_IS_ASSET, isAsset);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A null element leaves its slot at 0, which as an ARGB color is fully transparent. For
     * example, [red, null, blue] becomes [red, 0, blue].
     */
    public static int[] convertToArrayOfIntegers(List<Integer> integers) {
        int size = integers.size();
        int[] ret = new int[size];
        for (int i = 0; i < size; i++) {
            if (integers.get(i) != null) {
                ret[i] = integers.get(i);
            }
        }
        return ret;
    }

    /**
     * Fills every color map. The maps depend on getContext, so this has to happen once the
     * fragment is attached and before updateView runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        populateDictionary();
        populateCurrentAccountDictionary();
        populateTermDepositDictionary();
        populateLoanDictionary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_financial_overview_chart, container, false);
        rootView.hideLoadingView();

        outerChart = rootView.findViewById(R.id.outer_chart);
        innerChart = rootView.findViewById(R.id.inner_chart);

        superRecyclerView = rootView.findViewById(R.id.financial_overview_header_list_srv);
        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // The no-argument factory stores an empty bundle, and this isEmpty check makes such a
        // fragment skip chart setup.
        if (getArguments() != null && !getArguments().isEmpty()) {
            this.percentage = new BigDecimal(getArguments().getString(INTEGRATED_POSITION_PRODUCT_PERCENTAGE));
            String currency = getArguments().getString(INTEGRATED_POSITION_PRODUCT_CURRENCY);
            this.total = new BigDecimal(getArguments().getString(INTEGRATED_POSITION_PRODUCT_TOTAL));
            this.isAsset = getArguments().getBoolean(INTEGRATED_POSITION_PRODUCT_IS_ASSET);
            this.valteTecProductObjectList = (ArrayList<ValteTecProductObject>) getArguments().getSerializable(INTEGRATED_POSITION_PRODUCT_OBJECT_LIST);
            allColorsGray = getResources().getIntArray(R.array.integrated_position_grey_int_array);


            updateView(currency);

        }

        return rootView;
    }


    /**
     * Needs the view to exist already, because updateView touches the charts and the recycler
     * view. The incoming list is copied, so later changes to the caller's list do not affect the
     * charts.
     */
    public void updateData(List<ValteTecProductObject> valteTecProductObjectList, BigDecimal total, BigDecimal percentage, String currency) {
        this.valteTecProductObjectList = new ArrayList<>();
        this.valteTecProductObjectList.addAll(valteTecProductObjectList);
        this.percentage = percentage;
        this.total = total;
        updateView(currency);
    }

    /**
     * Rebuilds both rings from the current fields. The header adapter is created afterwards
     * because it needs both AdapterObjects.
     */
    private void updateView(String currency) {
        // A zero total hides the inner ring; the outer ring then shows a single gray placeholder
        // slice.
        if (total.compareTo(BigDecimal.ZERO) == 0) {//If the total is 0, only the outer chart is shown
            outerChart.setVisibility(View.VISIBLE);
            innerChart.setVisibility(View.GONE);
        } else {
            outerChart.setVisibility(View.VISIBLE);
            innerChart.setVisibility(View.VISIBLE);
        }

        //Configure outer chart
        configureChart(outerChart, 88);
        AdapterObject outerAdapterObject = generatePieDataForOuter(valteTecProductObjectList, total, isAsset);
        outerChart.setData(outerAdapterObject.getPieData());
        // undo all highlights
        outerChart.highlightValues(null);
        outerChart.invalidate();
        outerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);

        //configure inner chart
        configureChart(innerChart, 76);
        AdapterObject innerAdapterObject = generatePieDataForInner(valteTecProductObjectList, total, isAsset);
        innerChart.setData(innerAdapterObject.getPieData());
        // undo all highlights
        innerChart.highlightValues(null);
        innerChart.invalidate();
        innerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);

        FinancialOverviewHeaderListViewAdapter financialOverviewHeaderListViewAdapter = new FinancialOverviewHeaderListViewAdapter(getActivity(), valteTecProductObjectList, outerAdapterObject, innerAdapterObject, currency);
        superRecyclerView.setAdapter(financialOverviewHeaderListViewAdapter);

    }


    /**
     * Strips the legend, entry labels, center text and description, and turns off touch and
     * rotation, so the chart is display-only.
     */
    private void configureChart(PieChart chart, float holeRadius) {
        chart.getLegend().setEnabled(false);
        chart.setCenterText("");
        chart.setDrawEntryLabels(false);
        chart.setDrawEntryLabels(false);
        chart.setRotationEnabled(false);
        chart.setTouchEnabled(false);
        chart.setHoleRadius(holeRadius);
        chart.setHoleColor(ContextCompat.getColor(getContext(), R.color.white));
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
    }

    /**
     * Adds ratio*255, truncated, to each channel and clamps the result to 0..255, so a positive
     * ratio lightens and a negative one darkens. For example, ratio 0.2 on rgb(59,159,207) adds 51
     * and gives rgb(110,210,255).
     */
    private int calcColorBrightness(double ratio, int baseColor) {
        int percent = (int) (ratio * 255.0);

        int rgb[] = new int[3];
        rgb[0] = Color.red(baseColor) + percent;
        rgb[1] = Color.green(baseColor) + percent;
        rgb[2] = Color.blue(baseColor) + percent;

        for (int i = 0; i < 3; i++) {
            if (rgb[i] < 0)
                rgb[i] = 0;
            else if (rgb[i] > 255)
                rgb[i] = 255;
        }

        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * Picks the item's color from its type's map using the item's position modulo 5. For example,
     * position 6 uses key 1. A type other than 1, 3 or 6 returns 0.
     */
    private int getProductColor(int productId, int valueIndex) {

        int color = 0;
        // 1 -> Conta corrente
        if (productId == CurrentAccount) {
            color = dictionaryCurrentAccountsInnerColors.get(valueIndex % 5);
        }
        // 3 -> Depósito
        if (productId == TermDeposits) {
            color = dictionaryTermDepositsInnerColors.get(valueIndex % 5);
        }
        // 6 -> Créditos
        if (productId == Loans) {
            color = dictionaryLoansInnerColors.get(valueIndex % 5);
        }
        return color;
    }


    /**
     * Walks every item of every product in list order. Each item becomes one slice, with a running
     * index across all products passed as the entry's second argument.
     */
    private AdapterObject generatePieDataForInner(List<ValteTecProductObject> objects, BigDecimal total, boolean isAsset) {

        AdapterObject adapter = new AdapterObject();

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        List<Integer> chosenColors = new ArrayList<>();
        ArrayList<Integer> colorsForBrightness;

        int[] colors;

        // These colors are used only for the placeholder slice: the asset or liability color when
        // the total is non-zero, or gray index 1 when it is zero.
        if (total.signum() != 0) {
            colors = isAsset ? colorsAssets : colorsLiabilities;
        } else {
            colors = new int[]{allColorsGray[1]};
        }

        int indexGlobal = 0;
        for (int i = 0; i < objects.size(); i++) {

            colorsForBrightness = new ArrayList<>();
            int arraySize = objects.get(i).getItems().size();

            // j restarts for each product, so colors follow an item's position inside its own
            // product. A product with 7 items gets color keys 0,1,2,3,4,0,1.
            for (int j = 0; j < arraySize; j++) {
                xVals.add(objects.get(i).getItems().get(j).getDescription());
                // Slice sizes are taken as magnitudes, so an item of -250 draws the same size as
                // 250.
                entries.add(new PieEntry(Math.abs(objects.get(i).getItems().get(j).getValue().floatValue()), indexGlobal));
                colorsForBrightness.add(getProductColor(objects.get(i).getItems().get(j).getType(), j));
                indexGlobal++;

            }
            chosenColors.addAll(colorsForBrightness);
        }

        // With no items at all, a single slice of size 1 fills the whole ring so the chart is
        // never drawn empty.
        if (entries.size() == 0) {
            xVals.add("");
            entries.add(new PieEntry(1f, 0));
            chosenColors.add(colors[0]);
        }


        PieDataSet dataSet = new PieDataSet(entries, "Innerdata");

        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(SLICE_MARGIN);
        dataSet.setColors(convertToArrayOfIntegers(chosenColors));

        PieData pieData = new PieData(dataSet);

        adapter.setEntries(entries);
        adapter.setxVals(xVals);
        adapter.setChosenColors(chosenColors);
        adapter.setPieData(pieData);

        return adapter;
    }

    /**
     * Builds one slice per product that qualifies, with the product's position i as the entry's
     * second argument. chosenColors and sliceColors can therefore differ in length; see the
     * comment below.
     */
    private AdapterObject generatePieDataForOuter(List<ValteTecProductObject> objects, BigDecimal total, boolean isAsset) {
        AdapterObject adapterObject = new AdapterObject();

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        List<Integer> chosenColors = new ArrayList<>();
        List<Integer> sliceColors = new ArrayList<>();

        int[] colors;
        if (total.signum() != 0) {
            colors = isAsset ? colorsAssets : colorsLiabilities;
        } else {
            colors = new int[]{allColorsGray[0]};
        }

        //If the total is zero, a single placeholder slice is drawn
        if (total.signum() != 0) {
            // Each product pushes its color whether or not it gets a slice, and the first color is
            // added before the loop, so chosenColors holds one color per product, in the order the
            // header list reads them. sliceColors gets a color only with a slice, so the chart's
            // colors line up one-to-one with the slices.
            chosenColors.add(dictionary.get(objects.get(0).getProductType()));
            for (int i = 0; i < objects.size(); i++) {

                if (i != 0) {
                    chosenColors.add(dictionary.get(objects.get(i).getProductType()));
                }

                // Liabilities show every product; assets show only products whose total is above
                // zero.
                if (objects.get(i).getTotalValue().signum() > 0 || !isAsset) {
                    sliceColors.add(dictionary.get(objects.get(i).getProductType()));
                    xVals.add(objects.get(i).getTotalValue().toString());
                    // Example: for assets with totals [100, 0, 50], entries get indices 0 and 2,
                    // sliceColors has 2 colors and chosenColors has 3.
                    entries.add(new PieEntry(Math.abs(objects.get(i).getTotalValue().floatValue()), i));
                }
            }

            // Reached when no asset product is positive. The placeholder color is appended, so
            // chosenColors ends up one longer than the product count.
            if (entries.size() == 0) {
                xVals.add("");
                entries.add(new PieEntry(1f, 0));
                chosenColors.add(colors[0]);
                sliceColors.add(colors[0]);
            }
        } else {
            // A zero total skips the products entirely and draws one gray placeholder slice from
            // index 0.
            xVals.add("");
            entries.add(new PieEntry(1f, 0));
            chosenColors.add(colors[0]);
            sliceColors.add(colors[0]);
        }

        PieDataSet dataSet = new PieDataSet(entries, "Outer data");

        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(SLICE_MARGIN);
        // sliceColors has exactly one color per entry, so each slice gets the color appended
        // alongside it.
        dataSet.setColors(convertToArrayOfIntegers(sliceColors));

        // instantiate pie data object now
        PieData pieData = new PieData(dataSet);
        adapterObject.setEntries(entries);
        adapterObject.setxVals(xVals);
        adapterObject.setChosenColors(chosenColors);
        adapterObject.setPieData(pieData);

        return adapterObject;
    }

    /**
     * The keys match CurrentAccount, TermDeposits and Loans, the only types that get an outer
     * color.
     */
    private void populateDictionary() {
        if (dictionary == null)
            dictionary = new HashMap<>(23);

        dictionary.put(1, ContextCompat.getColor(getContext(), R.color.go_green));
        dictionary.put(3, ContextCompat.getColor(getContext(), R.color.blue_glacier));
        dictionary.put(6, ContextCompat.getColor(getContext(), R.color.red));
    }

    private void populateCurrentAccountDictionary() {
        if (dictionaryCurrentAccountsInnerColors == null)
            dictionaryCurrentAccountsInnerColors = new HashMap<>(23);

        dictionaryCurrentAccountsInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product1));
        dictionaryCurrentAccountsInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product2));
        dictionaryCurrentAccountsInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product3));
        dictionaryCurrentAccountsInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product4));
        dictionaryCurrentAccountsInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_accounts_product5));
    }

    private void populateTermDepositDictionary() {
        if (dictionaryTermDepositsInnerColors == null)
            dictionaryTermDepositsInnerColors = new HashMap<>(23);

        dictionaryTermDepositsInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product1));
        dictionaryTermDepositsInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product2));
        dictionaryTermDepositsInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product3));
        dictionaryTermDepositsInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product4));
        dictionaryTermDepositsInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_investiments_product5));
    }

    private void populateLoanDictionary() {
        if (dictionaryLoansInnerColors == null)
            dictionaryLoansInnerColors = new HashMap<>(23);

        dictionaryLoansInnerColors.put(0, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product1));
        dictionaryLoansInnerColors.put(1, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product2));
        dictionaryLoansInnerColors.put(2, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product3));
        dictionaryLoansInnerColors.put(3, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product4));
        dictionaryLoansInnerColors.put(4, ContextCompat.getColor(getContext(), R.color.financial_overview_finances_product5));
    }

    /**
     * Replays the grow-in animation on whichever charts exist. The null checks cover calls made
     * before onCreateView has run.
     */
    public void animate() {
        if (innerChart != null) {
            innerChart.invalidate();
            innerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
        }
        if (outerChart != null) {
            outerChart.invalidate();
            outerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
        }
    }

    /**
     * Holds the lists built for one ring, namely the entries, labels, colors and the finished
     * PieData, and passes them together to the header list adapter. It is a non-static inner
     * class, so each instance keeps a reference to its fragment.
     */
    public class AdapterObject {
        private ArrayList<PieEntry> entries = new ArrayList<>();
        private ArrayList<String> xVals = new ArrayList<>();
        private List<Integer> chosenColors = new ArrayList<>();
        private PieData pieData;

        public ArrayList<PieEntry> getEntries() {
            return entries;
        }

        public void setEntries(ArrayList<PieEntry> entries) {
            this.entries = entries;
        }

        public ArrayList<String> getxVals() {
            return xVals;
        }

        public void setxVals(ArrayList<String> xVals) {
            this.xVals = xVals;
        }

        public PieData getPieData() {
            return pieData;
        }

        public void setPieData(PieData pieData) {
            this.pieData = pieData;
        }

        public List<Integer> getChosenColors() {
            return chosenColors;
        }

        public void setChosenColors(List<Integer> chosenColors) {
            this.chosenColors = chosenColors;
        }
    }
}
