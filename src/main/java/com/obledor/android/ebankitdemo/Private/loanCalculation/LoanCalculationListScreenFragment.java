/*
 * Lists the loan products available for the customer account picked in an embedded product
 * chooser. It can also jump straight to the rates calculation for a product named by a QR code
 * object. Control runs from the chooser to onProductSelected, then getAvailableLoanProducts, then
 * LoanProductsPresenter, which answers through showLoading/hideLoading and then
 * onGetLoanProductListSuccess or onGetLoanProductListFailed. On a non-empty result the list
 * adapter is set, and when a QR object came in the page args, each product whose id matches it
 * opens the calculate-rates dialog. A null or empty result shows an empty state, and a failure
 * offers retry or going back to the root.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obledor.android.core.features.presenters.loanProducts.LoanProductsPresenter;
import com.obledor.android.core.features.views.loanProducts.LoanProductsView;
import com.obledor.android.core.model.input.loanProducts.LoanProductInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.loanCalculation.LoanCalculationProductsListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.loanCalculation.LoanCalculationQrCodeObject;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class LoanCalculationListScreenFragment extends BaseFragment implements ProductChooserInterface, LoanProductsView {

    private static final String TAG = LoanCalculationListScreenFragment.class.getSimpleName();
    /**
     * Sent with every product list request to identify this screen.
     */
    private static final Integer COMPONENT_TAG = LoanCalculationListScreenFragment.class.hashCode();


    private SuperRecyclerView productsListView;
    private LoanCalculationProductsListViewAdapter loanCalculationProductsListViewAdapter;
    /**
     * The account picked in the chooser. It stays null until onProductSelected runs, so every
     * request needs a selection first.
     */
    private CustomerProduct product;
    private SuperRelativeLayout rootView;
    private View errorLl;
    /**
     * Set from the page args and never cleared here, so every later non-empty load repeats the QR
     * product lookup.
     */
    private LoanCalculationQrCodeObject loanCalculationQrCodeObject;

    /**
     * Assigned by LoanCalculationListScreenFragment$$PresentersBinder, which is why the field is
     * not private.
     */
    @InjectPresenter
    LoanProductsPresenter loanProductsPresenter;

    /**
     * Replaced only by a non-empty result; a null or empty result leaves the previous list in
     * place.
     */
    private List<LoanProduct> loanProductsList;

    public static LoanCalculationListScreenFragment newInstance() {
        return new LoanCalculationListScreenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pageArgs may be absent; then no QR object is kept and no rates dialog opens on its own.
        LoanCalculationPageArgs pageArgs = (LoanCalculationPageArgs) this.pageArgs;

        if(pageArgs != null) {
            loanCalculationQrCodeObject = pageArgs.getLoanCalculationQrCodeObject();
        }

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loan_calculation_list_screen, container, false);
        // Starts with the loading view hidden; showLoading brings it back once a request begins.
        rootView.hideLoadingView();

        errorLl = rootView.findViewById(R.id.error_ll);

        // rootView must already be assigned, because the chooser setup looks up its frame inside
        // it.
        initDefaultProductChooser();

        productsListView = (SuperRecyclerView) rootView.findViewById(R.id.loan_products);
        productsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        productsListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        return rootView;
    }

    private void initDefaultProductChooser() {

        int[] frameLayoutLocationOnScreen = new int[2];
        int[] frameLayoutLocationOnWindow = new int[2];
        FrameLayout productsFrameLayout = rootView.findViewById(R.id.chooser_frame);
        productsFrameLayout.getLocationOnScreen(frameLayoutLocationOnScreen);
        productsFrameLayout.getLocationInWindow(frameLayoutLocationOnWindow);

        ArrayList<Integer> excludedAttribute = new ArrayList<>();
        excludedAttribute.add(1);

        // Scopes the chooser with the first of this page's transaction ids, so applicationPage
        // needs at least one; the title is the my-credits string.
        ProductChooserPickerPageArgs pageArgs = new ProductChooserPickerPageArgs(
                null,
                18,
                excludedAttribute,
                applicationPage.getTransactionIds()[0],
                getResources().getString(R.string.product_chooser_my_credits),
                true,
                null);


        ProductChooserPicker chooser = ProductChooserPicker.newInstance();
        chooser.setPageArgs(pageArgs);
        chooser.setProductChooserInterface(this);
        // Selections come back through onProductSelected, because this fragment is registered as
        // the chooser's interface.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame, chooser).commit();
    }


    private void getAvailableLoanProducts() {
        // Undoes any earlier empty state before each request, including retries from the error
        // alert.
        errorLl.setVisibility(View.GONE);
        productsListView.setVisibility(View.VISIBLE);
        // Besides COMPONENT_TAG, only the selected account's currency is passed; product must be
        // set, or this throws.
        LoanProductInput loanProductInput = new LoanProductInput(COMPONENT_TAG, null, null, product.getCurrency());
        loanProductsPresenter.getLoanProductList(loanProductInput);
    }

    private void populateListProducts() {
        // The adapter is rebuilt only when it is absent or empty. onProductSelected clears it, so
        // the first non-empty result after a new account builds a fresh adapter, while a later
        // result with an adapter that has items keeps that adapter.
        if (loanCalculationProductsListViewAdapter == null || loanCalculationProductsListViewAdapter.getItemCount() == 0) {
            loanCalculationProductsListViewAdapter = new LoanCalculationProductsListViewAdapter(R.layout.adapter_loan_calculation_products_list, loanProductsList, product);
            productsListView.setAdapter(loanCalculationProductsListViewAdapter);

        }
        if(loanCalculationQrCodeObject != null) {
            for (LoanProduct loanProduct : loanProductsList) {
                // Each match opens its own dialog; for example, two products carrying the QR's
                // product id open two dialogs.
                if (loanProduct.getProductId().equals(loanCalculationQrCodeObject.getData().getProductId())) {
                    LoanCalculationCalculateRatesPageArgs pageArgs = new LoanCalculationCalculateRatesPageArgs(
                            loanProduct,
                            product,
                            loanCalculationQrCodeObject);

                    showDialogFragment(ApplicationPageTag.LOANS_CALCULATION_CALCULATE_RATES_PAGE_TAG, pageArgs, LoanCalculationCalculateRatesPageArgs.class);
                }
            }
        }
    }


    @Override
    public void onProductSelected(Object product) {
        // the chooser hands the ProductInfo it shows; the page keeps the account as a CustomerProduct
        ProductInfo selected = (ProductInfo) product;
        // Only name, number and currency are copied into a fresh CustomerProduct, and this partial
        // object is what the adapter and the rates page receive.
        this.product = new CustomerProduct();
        this.product.setName(selected.getName());
        this.product.setNumber(selected.getNumber());
        this.product.setCurrency(selected.getCurrency());
        // Cleared so that populateListProducts builds a new adapter for this account.
        loanCalculationProductsListViewAdapter = null;
        getAvailableLoanProducts();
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
    public void onGetLoanProductListSuccess(List<LoanProduct> loanProductsList) {
        // A null list and an empty list end the same way: the list is cleared and hidden, and the
        // generic empty state is shown.
        if (loanProductsList != null) {

            if(!loanProductsList.isEmpty()) {
                this.loanProductsList = loanProductsList;
                populateListProducts();
            } else {
                productsListView.clear();
                productsListView.setVisibility(View.GONE);
                errorLl.setVisibility(View.VISIBLE);
                showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_products_to_display));
            }

        } else {
            productsListView.clear();
            productsListView.setVisibility(View.GONE);
            errorLl.setVisibility(View.VISIBLE);
            showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_products_to_display));
        }

    }

    @Override
    public void onGetLoanProductListFailed(String error, ErrorObj errorObj) {
        // Retry repeats the request for the same account; the other button navigates back to the
        // root page.
        EbkAlertButtonClickInterface positive = this::getAvailableLoanProducts;
        EbkAlertButtonClickInterface negative = this::navigateToRoot;
        showAlertWithTwoButtons(
                null,
                error,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), positive),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), negative),
                EbkAlertView.AlertType.ERROR.id(),
                true);
    }

}
