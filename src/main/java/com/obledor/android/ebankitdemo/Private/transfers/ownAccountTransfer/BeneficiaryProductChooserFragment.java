/*
 * Shows one tappable row for choosing a beneficiary account and opens a list dialog to pick one.
 * The factories pack the settings into the arguments bundle, onCreate unpacks them, and
 * onCreateView finds the preselected product and draws the row through setProductList and
 * populateView. A tap, limited to one per second, opens the single product chooser dialog. Picks
 * come back through onItemClickedAccountNumber or onCorporateGroupAccountClick, which close the
 * dialog, look the number up in adapterList, redraw the row and pass the product to the
 * BeneficiaryAccountChooserInterface. productIndex, adapterList and chooserTitle carry state
 * between these steps.
 */
package com.obledor.android.ebankitdemo.Private.transfers.ownAccountTransfer;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productChooser.SingleProductChooserListArgs;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.BeneficiaryAccountChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryProductChooserFragment extends BaseFragment implements View.OnClickListener,
        ProductListItemPositionInterface, CorporateGroupAccountClickInterface {

    private static final String TAG = BeneficiaryProductChooserFragment.class.getSimpleName();
    /**
     * Identity hash of the Class object, so the value can differ from one process run to the next.
     */
    private static final Integer COMPONENT_TAG = BeneficiaryProductChooserFragment.class.hashCode();

    /**
     * Argument bundle keys written by newInstance and read back by onCreate; both sides must use
     * the same constants.
     */
    public static final String PRODUCT_STATUS = "PRODUCT_STATUS";
    public static final String PRODUCT_NUMBER = "PRODUCT_NUMBER";
    public static final String PRODUCTS_LIST = "PRODUCTS_LIST";
    public static final String ACCOUNT_TO_REMOVE_FROM_LIST = "ACCOUNT_TO_REMOVE_FROM_LIST";
    public static final String CORPORATE_GROUP_ID = "CORPORATE_GROUP_ID";
    public static final String CORPORATE_ACCOUNT_GROUPS = "CORPORATE_ACCOUNT_GROUPS";
    public static final String IS_PRODUCT_VISIBLE = "IS_PRODUCT_VISIBLE";
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String CURRENCIES = "CURRENCIES";
    protected SuperRelativeLayout fragmentView;
    protected String productNumber;
    /**
     * -1 means no product is selected; onCreateView and populateWithAccountNumber set it to an
     * index in adapterList.
     */
    protected int productIndex = -1;
    protected ViewGroup productChooserLl;
    /**
     * Assigned only when an empty row is drawn, so setError has no effect until then.
     */
    protected TextView chooserTitle;
    private Integer transactionId;
    private ArrayList<String> currencies;
    /**
     * Products exactly as received in the arguments; the row and dialog work on adapterList
     * instead.
     */
    private ArrayList<ProductInfo> listProducts;
    private String accountNumberToRemoveFromList;
    /**
     * Products drawn in the row and handed to the dialog; a corporate group pick replaces the
     * whole list.
     */
    protected ArrayList<ProductInfo> adapterList;
    private String selectedNumber;
    private Integer selectedCorporateGroupId;
    private boolean isCorporateGroup;
    /**
     * Elapsed-realtime stamp of the last accepted tap, used by onClick to drop taps that come too
     * soon.
     */
    private long lastClickTime;
    /**
     * Loaded in onResume and passed to the dialog as its title.
     */
    private String productChooserTitle;
    private BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface;
    /**
     * Starts empty so the dialog never gets null when the arguments carry no groups.
     */
    private ArrayList<CorporateCustomGroup> corporateCustomGroupsList = new ArrayList<>();
    private ArrayList<Integer> productStatus;
    /**
     * Defaults to true when the arguments do not set it.
     */
    private boolean isProductVisible = true;

    /**
     * The short factory sets only the number and list, so onCreate leaves the group id,
     * transaction id, status list and currencies null.
     */
    public static BeneficiaryProductChooserFragment newInstance(String productNumber,
                                                                ArrayList<ProductInfo> accountsList) {
        BeneficiaryProductChooserFragment productChooserFragment = new BeneficiaryProductChooserFragment();
        Bundle productChooserArgs = new Bundle();
        productChooserArgs.putString(PRODUCT_NUMBER, productNumber);
        productChooserArgs.putSerializable(PRODUCTS_LIST, accountsList);
        productChooserFragment.setArguments(productChooserArgs);

        return productChooserFragment;
    }

    public static BeneficiaryProductChooserFragment newInstance(String productNumber,
                                                                ArrayList<ProductInfo> accountsList,
                                                                String accountNumberToRemove,
                                                                Integer corporateGroupId,
                                                                ArrayList<CorporateCustomGroup> corporateCustomGroupsList,
                                                                ArrayList<Integer> productStatus,
                                                                boolean isProductVisible,
                                                                Integer transactionId,
                                                                ArrayList<String> currencies) {

        BeneficiaryProductChooserFragment productChooserFragment = new BeneficiaryProductChooserFragment();
        Bundle productChooserArgs = new Bundle();
        productChooserArgs.putString(PRODUCT_NUMBER, productNumber);
        productChooserArgs.putSerializable(PRODUCTS_LIST, accountsList);
        productChooserArgs.putString(ACCOUNT_TO_REMOVE_FROM_LIST, accountNumberToRemove);
        // putInt unboxes, so a null corporateGroupId or transactionId throws NullPointerException;
        // the keys are then always present, and onCreate always reads them back.
        productChooserArgs.putInt(CORPORATE_GROUP_ID, corporateGroupId);
        productChooserArgs.putSerializable(CORPORATE_ACCOUNT_GROUPS, corporateCustomGroupsList);
        productChooserArgs.putSerializable(PRODUCT_STATUS, productStatus);
        productChooserArgs.putBoolean(IS_PRODUCT_VISIBLE, isProductVisible);
        productChooserArgs.putInt(TRANSACTION_ID, transactionId);
        productChooserArgs.putSerializable(CURRENCIES, currencies);
        productChooserFragment.setArguments(productChooserArgs);
        return productChooserFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; a later change in group membership is not picked up by this
        // instance.
        this.isCorporateGroup = CorporateGroupsPresenter.isCorporateGroupUser();
        if (getArguments() != null) {
            if (getArguments().containsKey(PRODUCT_NUMBER)) {
                this.productNumber = getArguments().getString(PRODUCT_NUMBER);
            }
            if (getArguments().containsKey(PRODUCTS_LIST)) {
                this.listProducts = (ArrayList<ProductInfo>) getArguments().getSerializable(PRODUCTS_LIST);
            }
            if (getArguments().containsKey(ACCOUNT_TO_REMOVE_FROM_LIST)) {
                this.accountNumberToRemoveFromList = getArguments().getString(ACCOUNT_TO_REMOVE_FROM_LIST);
            }
            if (getArguments().containsKey(CORPORATE_GROUP_ID)) {
                this.selectedCorporateGroupId = getArguments().getInt(CORPORATE_GROUP_ID);
            }
            if (getArguments().containsKey(CORPORATE_ACCOUNT_GROUPS)) {
                this.corporateCustomGroupsList = (ArrayList<CorporateCustomGroup>) getArguments().getSerializable(CORPORATE_ACCOUNT_GROUPS);
            }
            if (getArguments().containsKey(PRODUCT_STATUS)) {
                this.productStatus = (ArrayList<Integer>) getArguments().getSerializable(PRODUCT_STATUS);
            }
            if (getArguments().containsKey(IS_PRODUCT_VISIBLE)) {
                this.isProductVisible = getArguments().getBoolean(IS_PRODUCT_VISIBLE);
            }
            if (getArguments().containsKey(TRANSACTION_ID)) {
                this.transactionId = getArguments().getInt(TRANSACTION_ID);
            }
            if (getArguments().containsKey(CURRENCIES)) {
                this.currencies = (ArrayList<String>) getArguments().getSerializable(CURRENCIES);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_beneficiary_account_chooser, container, false);
        fragmentView.hideLoadingView();
        productChooserLl = (ViewGroup) fragmentView.findViewById(R.id.product_chooser_ll);
        adapterList = new ArrayList<>();
        // The whole list is scanned without stopping, so with duplicate numbers the last match
        // wins: numbers A, B, A and productNumber A give productIndex 2.
        if (listProducts != null && !listProducts.isEmpty()) {
            if (productNumber != null && !productNumber.isEmpty()) {
                for (int i = 0; i < listProducts.size(); i++) {
                    if (listProducts.get(i).getNumber().equals(productNumber)) {
                        productIndex = i;
                    }
                }
            }
            // adapterList receives the same elements, and setProductList draws either the
            // preselected product or the empty row.
            adapterList.addAll(listProducts);
            setProductList();
        } else {
            // With no products, corporate group users get the info row with its title; for other
            // users nothing is drawn and the container gets no click listener, so tapping it does
            // nothing.
            if (isCorporateGroup) {
                populateInfoView(productChooserLl);
            }
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        productChooserTitle = getResources().getString(R.string.transactions_select_destination_account);
    }

    /**
     * isError is unboxed, so passing null throws NullPointerException.
     */
    public void setError(Boolean isError) {

        if (chooserTitle != null) {
            if (isError) {
                chooserTitle.setTextColor(getResources().getColor(R.color.error));
            } else {
                chooserTitle.setTextColor(getResources().getColor(R.color.main_color));
            }
        }
    }

    public void setBeneficiaryAccountChooserInterface(BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface) {
        this.beneficiaryAccountChooserInterface = beneficiaryAccountChooserInterface;
    }

    private void setProductList() {
        if (productIndex != -1) {
            // A null entry at the index draws nothing and notifies no one.
            if (adapterList.get(productIndex) != null) {
                ProductInfo contentValue = adapterList.get(productIndex);
                populateView(productChooserLl, contentValue.getName(), contentValue.getNumber());
                // The preselected product is reported to the listener; if
                // setBeneficiaryAccountChooserInterface has not been called yet, this report is
                // lost.
                onProductSelected(adapterList.get(productIndex));
            }
        } else {
            // With nothing selected, the row is drawn empty, which shows the chooser title.
            populateView(productChooserLl, null, null);
        }
    }

    public void populateView(ViewGroup container, String titleText, String infoText) {
        // Clearing first keeps exactly one child row in the container after each redraw.
        container.removeAllViews();
        container.invalidate();
        container.setOnClickListener(this);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.include_fragment_beneficiary_account_chooser_child, container, false);
        TextView productName = (TextView) view.findViewById(R.id.product_name);
        if (titleText != null) {
            productName.setText(titleText);
        } else {
            productName.setVisibility(View.GONE);
        }
        TextView productNumber = (TextView) view.findViewById(R.id.product_number);
        if (infoText != null) {
            productNumber.setText(infoText);
        } else {
            productNumber.setVisibility(View.GONE);
        }
        // The title appears, and chooserTitle is assigned, only when both texts are null.
        if (titleText == null && infoText == null) {
            chooserTitle = (TextView) view.findViewById(R.id.chooser_title);
            chooserTitle.setVisibility(View.VISIBLE);
        }
        ImageView expand = (ImageView) view.findViewById(R.id.expand_icon);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the list is empty.
        if (adapterList != null && adapterList.size() > 0) {
            expand.setVisibility(View.VISIBLE);
        } else {
            expand.setVisibility(View.INVISIBLE);
        }
        container.addView(view);
        container.invalidate();
    }

    /**
     * Draws the same row as populateView with no texts, except that the expand icon is always
     * visible, even though no products are loaded.
     */
    public void populateInfoView(ViewGroup container) {
        container.removeAllViews();
        container.invalidate();
        container.setOnClickListener(this);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.include_fragment_beneficiary_account_chooser_child, container, false);
        TextView productName = (TextView) view.findViewById(R.id.product_name);
        productName.setVisibility(View.GONE);
        TextView productNumber = (TextView) view.findViewById(R.id.product_number);
        productNumber.setVisibility(View.GONE);
        chooserTitle = (TextView) view.findViewById(R.id.chooser_title);
        chooserTitle.setVisibility(View.VISIBLE);
        ImageView expand = (ImageView) view.findViewById(R.id.expand_icon);
        expand.setVisibility(View.VISIBLE);
        container.addView(view);
        container.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted tap are ignored; elapsedRealtime is not
        // affected by wall clock changes.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000)
            return;
        lastClickTime = SystemClock.elapsedRealtime();

        // The dialog gets the current list, selection, filters and title, and the fragment is
        // passed twice, once for each listener interface it implements.
        SingleProductChooserListArgs args = new SingleProductChooserListArgs(adapterList, productIndex,
                this, productChooserTitle, selectedNumber, selectedCorporateGroupId,
                corporateCustomGroupsList, this, accountNumberToRemoveFromList, productStatus, transactionId, currencies, isProductVisible);
        showDialogFragment(ApplicationPageTag.SINGLE_PRODUCT_CHOOSER_LIST_PAGE_TAG, args,
                SingleProductChooserListArgs.class);
    }

    @Override
    public void onItemClickedAccountNumber(String selectedAccountNumber) {
        // No new list is supplied here, so the search runs over the current adapterList.
        this.selectedNumber = selectedAccountNumber;
        closeBaseDialog();
        populateWithAccountNumber(selectedAccountNumber, null);
    }

    protected void onProductSelected(Object product) {
        try {
            // Any exception thrown by the listener is caught and logged, so a failing listener
            // does not stop the redraw.
            if (this.beneficiaryAccountChooserInterface != null) {
                this.beneficiaryAccountChooserInterface.onBeneficiaryAccountSelected(product);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "Error casting beneficiary account chooser interface");
        }
    }

    private void populateWithAccountNumber(String selectedAccountNumber, List<ProductInfo> accountsList) {
        if(accountsList != null) {
            // A supplied list replaces the adapter contents and clears productIndex, so
            // setProductList draws the empty chooser before the search below.
            this.adapterList = new ArrayList<>(accountsList);
            productIndex = -1;
            setProductList();
        }
        ProductInfo contentValue = null;
        // An empty number or an empty list leaves the index, the listener and the view unchanged.
        if(!TextUtils.isEmpty(selectedAccountNumber) && this.adapterList != null && !this.adapterList.isEmpty()) {
            boolean hasAccount = false;
            // The first match wins: its index is stored and the listener is told before the row is
            // redrawn.
            for (int i = 0; i < adapterList.size(); i++) {
                contentValue = adapterList.get(i);
                if (adapterList.get(i).getNumber().equals(selectedAccountNumber)) {
                    productIndex = i;
                    onProductSelected(contentValue);
                    hasAccount = true;
                    break;
                }
            }
            // With no match the view keeps what was last drawn.
            if(hasAccount && contentValue != null) {
                populateView(productChooserLl, contentValue.getName(), contentValue.getNumber());
            }
        }
    }

    @Override
    public void onCorporateGroupAccountClick(String selectedAccountNumber,
                                             Integer groupId,
                                             ArrayList<ProductInfo> selectedAccounts) {
        this.closeBaseDialog();
              // The group id is kept for the next time the dialog opens.
              this.selectedNumber = selectedAccountNumber;
        this.selectedCorporateGroupId = groupId;
        // A null selectedAccounts keeps the current adapterList; otherwise the list is replaced
        // before the search.
        populateWithAccountNumber(selectedAccountNumber, selectedAccounts);
    }
}
