/*
 * Shows the customer's product list and, outside product-chooser mode, a second list of
 * open-banking associated accounts, driving four Moxy presenters whose results arrive through the
 * view callbacks below. onCreateView reads the page arguments, then either renders a list it was
 * given or loads one: corporate-group users fetch their groups, pick the first and then fetch that
 * group's accounts, while other users fetch products directly. Both successful loads end in
 * afterGettingProductsSuccess, which binds the adapter and starts the associated-accounts request.
 * Filtering keeps three lists in step: responseCustomerProducts as loaded, listOfAllProducts as
 * the filter dialog's base, and searchCustomerProducts as the current subset, which formatListView
 * prefers when it is non-empty.
 */
package com.obledor.android.ebankitdemo.Private.products;

import android.content.Context;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.obledor.com.uicomponents.utils.EditTextDebounce;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.openBanking.DeleteConsentPresenter;
import com.obledor.android.core.features.presenters.openBanking.OpenBankingConsentDetailListPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.features.views.openBanking.DeleteConsentView;
import com.obledor.android.core.features.views.openBanking.OpenBankingConsentDetailListView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.input.openBanking.DeleteConsentInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankConsentDetail;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankingConsentAccount;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupIdAdapterInterface;
import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.RemoveAssociatedAccountLogic;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.products.AssociatedAccountsListAdapter;
import com.obledor.android.ebankitdemo.adapters.products.CustomerProductsAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomSheet.EbkBottomSheetDialog;
import com.obledor.android.ebankitdemo.components.campaigns.CampaignPosition;
import com.obledor.android.ebankitdemo.components.campaigns.banner.BannerCampaignFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerPageArgs;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;
import com.google.android.gms.common.util.CollectionUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;

public class MyProductsFragment extends BaseFragment implements GenericFilterDialog.GenericFilterDialogInterface,
        ProductsView, ProductAdapterInterface, OpenBankingConsentDetailListView, AssociatedAccountAdapterInterface,
        CorporateGroupsView, CorporateGroupIdAdapterInterface, DeleteConsentView {

    public static final String TAG = "MyProductsFragment";
    /**
     * Key read from the page data's extra map in onCreateView. A Boolean.TRUE value turns on the
     * top and bottom campaign banners, but only when no page args were given.
     */
    public static final String PRODUCT_LIST_HAS_CAMPAIGNS = "PRODUCT_LIST_HAS_CAMPAIGNS";
    /**
     * Hash of the class object, so it is the same for every instance during one run. It is passed
     * as the component tag in every presenter input built in this class.
     */
    private static final Integer COMPONENT_TAG = MyProductsFragment.class.hashCode();
    private SuperRelativeLayout fragmentView;
    private RecyclerView customerProductsRv;
    /**
     * Set when a product load fails and cleared when one succeeds. The retry action only reloads
     * while this flag is still true.
     */
    private boolean serviceError = false;
    private CustomerProductsAdapter adapter;
    /**
     * The most recently loaded or passed-in products. The search box filters this list, and
     * formatListView copies it into listOfAllProducts whenever no filtered subset is active.
     */
    private ArrayList<ProductInfo> responseCustomerProducts = new ArrayList<>();
    private LinearLayout addNewProductButtonLl;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    OpenBankingConsentDetailListPresenter openBankingConsentDetailListPresenter;
    @InjectPresenter
    DeleteConsentPresenter deleteConsentPresenter;
    @InjectPresenter
    CorporateGroupsPresenter corporateGroupsPresenter;

    /**
     * Row index that the adapter treats as selected. It comes from page args and is reset to 0
     * when the corporate group changes.
     */
    private int selectedIndex = 0;
    private ProductListItemPositionInterface productListItemPositionInterface;
    private MyProductsPageArgs myProductsPageArgs;
    private MyProductsPageArgs.PageType pageType = MyProductsPageArgs.PageType.MyProducts;
    /**
     * The list the filter dialog works on: both its currency choices and its matching read from
     * here. It is refreshed only when formatListView runs with no active subset.
     */
    private ArrayList<ProductInfo> listOfAllProducts = new ArrayList<>();
    /**
     * The last typed account text. It is fed back into the filter dialog so the dialog reopens
     * with the previous entry.
     */
    private String accountNameOrNumber = null;
    /**
     * Currency filter from the page args, sent with every corporate group accounts request.
     */
    private ArrayList<String> currencies;
    private ArrayList<String> currencyList;
    /**
     * Indexes of the currencies chosen last time, passed back to the dialog so they appear
     * preselected.
     */
    private Integer[] indexCurrencies;
    /**
     * The current filtered subset. Null or empty both mean no filter, which makes formatListView
     * show the full list.
     */
    private ArrayList<ProductInfo> searchCustomerProducts;
    private ArrayList<AssociatedAccount> associatedAccounts;
    private View associatedAccountsLayout;
    private RecyclerView associatedAccountsRV;
    private EbkBottomSheetDialog associatedAccountsBottomSheetDialog;
    private String accountNumberToRemoveFromList;
    /**
     * Number of consents in the last consent-list response, including consents that have no
     * accounts. It is passed to the add-account page.
     */
    private int openBankConsentDetailCounter = 0;
    private RemoveAssociatedAccountLogic removeAssociatedAccountLogic;
    private LoadingView associatedAccountsLoadingView;
    /**
     * Status filter from the page args, sent with every corporate group accounts request.
     */
    private ArrayList<Integer> productStatus;
    private boolean isProductVisible = true;
    private boolean isCancelled;
    private ArrayList<CorporateCustomGroup> corporateCustomGroupsList = new ArrayList<>();
    private Integer selectedCorporateGroupId;
    private boolean isCorporateGroup;
    private CorporateGroupAccountClickInterface corporateGroupAccountClickInterface;
    private Integer transactionId;
    private EditText productChooserSearchEt;
    /**
     * One-shot flag set just before code clears the search box. The debounced listener skips that
     * clear and then resets the flag.
     */
    private boolean clearProductChooserFilter = false;

    public static MyProductsFragment newInstance() {
        return new MyProductsFragment();
    }

    @Override
    protected void handleSearchSelect() {
        openFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Corporate status is read once here. It decides which load path runs and how the list is
        // reloaded after a consent is deleted.
        isCorporateGroup = CorporateGroupsPresenter.isCorporateGroupUser();
        PageData pageData = applicationPage.getPageData();
        myProductsPageArgs = (MyProductsPageArgs) pageArgs;
        boolean showCampaignsInProductsFragment = false;
        // Page args take priority, and page data is consulted only when they are absent. Within
        // page data the campaign flag is checked before the feedback flag, so a page with both set
        // to true only gets campaigns.
        if (myProductsPageArgs != null) {
            responseCustomerProducts = (ArrayList<ProductInfo>) myProductsPageArgs.getListProducts();
            productListItemPositionInterface = myProductsPageArgs.getProductListItemPositionInterface();
            selectedIndex = myProductsPageArgs.getProductIndex();
            pageType = myProductsPageArgs.getPageType();
            // Campaign banners appear only for the MyProducts page type when page args exist.
            showCampaignsInProductsFragment = pageType.equals(MyProductsPageArgs.PageType.MyProducts);
            selectedCorporateGroupId = myProductsPageArgs.getSelectedCorporateGroupId();
            corporateCustomGroupsList = myProductsPageArgs.getCorporateCustomGroupsList();
            corporateGroupAccountClickInterface = myProductsPageArgs.getCorporateGroupAccountClickInterface();
            accountNumberToRemoveFromList = myProductsPageArgs.getAccountNumberToRemoveFromList();
            productStatus = myProductsPageArgs.getProductStatus();
            isProductVisible = myProductsPageArgs.isProductVisible();
            transactionId = myProductsPageArgs.getTransactionId();
            currencies = myProductsPageArgs.getCurrencies();
        } else if (pageData != null && Boolean.TRUE.equals(pageData.getOtherData().get(PRODUCT_LIST_HAS_CAMPAIGNS))) {
            // This line is reached only when the stored value equals Boolean.TRUE, so the cast
            // always yields true.
            showCampaignsInProductsFragment = (Boolean) pageData.getOtherData().get(PRODUCT_LIST_HAS_CAMPAIGNS);
        } else if (pageData != null && Boolean.TRUE.equals(pageData.getOtherData().get("isShowFeedback"))) {
            isCancelled = (Boolean) pageData.getOtherData().get("isShowFeedback");
        }
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customer_products, container, false);
        // The full-screen loader starts hidden and is shown only when a request is sent.
        fragmentView.hideLoadingView();
        customerProductsRv = fragmentView.findViewById(R.id.customer_products_rv);
        LinearLayout searchLayout = fragmentView.findViewById(R.id.search_layout_ll);
        // Only the ProductChooser type gets the search box and its debounced listener. All other
        // types hide the search row.
        if (pageType.equals(MyProductsPageArgs.PageType.ProductChooser)) {
            searchLayout.setVisibility(View.VISIBLE);
            productChooserSearchEt = fragmentView.findViewById(R.id.product_chooser_search_et);
            productChooserSearchEt.clearFocus();
            productChooserSearchEt.setHorizontallyScrolling(false);
            searchTextChangeListener();
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        if (showCampaignsInProductsFragment) {
            // Each banner replaces whatever its container holds, so recreating the view does not
            // stack a second banner in the same container.
            BannerCampaignFragment topBannerFragment = BannerCampaignFragment.newInstance(CampaignPosition.PRODUCTS_TOP);
            getChildFragmentManager().beginTransaction().replace(R.id.campaigns_top_banner_fl, topBannerFragment).commit();

            BannerCampaignFragment bottomBannerFragment = BannerCampaignFragment.newInstance(CampaignPosition.PRODUCTS_BOTTOM);
            getChildFragmentManager().beginTransaction().replace(R.id.campaigns_bottom_banner_fl, bottomBannerFragment).commit();
        }
        // Auto-measure lets the list size itself to its content when it sits inside a wrapping
        // parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        customerProductsRv.setLayoutManager(layoutManager);
        customerProductsRv.setHasFixedSize(true);
        // ProductChooser never requests products, and neither does BeneficiaryProductChooser for
        // corporate users. Both rely on the list passed in the page args, even when that list is
        // empty.
        boolean skipGetProductRequest = (pageType.equals(MyProductsPageArgs.PageType.ProductChooser)) ||
                (pageType.equals(MyProductsPageArgs.PageType.BeneficiaryProductChooser) && isCorporateGroup);

        // Example: a non-corporate MyProducts page with no list calls getProducts. A
        // ProductChooser with an empty list skips the request, goes to formatListView and shows an
        // empty list.
        if (CollectionUtils.isEmpty(responseCustomerProducts) && !skipGetProductRequest) {
            if (isCorporateGroup) {
                getCorporateCustomGroups();
            } else {
                getProducts();
            }
        } else {
            // A list that is already available is bound right away and the associated-accounts
            // section is started; startAssociatedAccountsLogic skips that section for
            // ProductChooser.
            formatListView();
            startAssociatedAccountsLogic();
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset to null first, so a page without args never keeps a title set by an
        // earlier page.
        applicationPage.getToolbarPageConfigs().setCustomTitle(null);
        if (myProductsPageArgs != null) {
            applicationPage.getToolbarPageConfigs().setCustomTitle(myProductsPageArgs.getTitle());
        }
        // The cancel-success message shows once. clearFeedback then drops the flag and empties the
        // page data extras, so a later resume does not repeat it.
        if (isCancelled) {
            showDialogTopSuccessMessageNoTitle(getString(R.string.accOpening_pendingProcessesCancelSuccessMessage));
            clearFeedback();
        }
        updateToolbarMenuForExistingFragment();
        // When the fragment is hosted inside a base dialog fragment, that dialog's back icon is
        // shown.
        if (getCurrentBaseDialogFragment() != null) {
            getCurrentBaseDialogFragment().showBackIcon();
        }
    }

    private void getProducts() {
        // Shows the loader, which onGetProductsSuccess or onGetProductsFailed hides again. Only
        // the visibility flag from the page args narrows the request; the other filter slots are
        // null.
        fragmentView.showLoadingView();
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG,
                null, null, null, isProductVisible, null);
        productsPresenter.getProducts(productsInput);
    }

    private void clearFeedback() {
        // Clears every entry in the page data extras, not only the feedback key, so the campaign
        // flag is removed as well.
        isCancelled = false;
        PageData pageData = applicationPage.getPageData();
        if (pageData != null)
            pageData.getOtherData().clear();
    }

    private void searchTextChangeListener() {
        // The callback runs once typing pauses for the debounce interval given here as 500.
        EditTextDebounce.create(productChooserSearchEt).watch(charSequence -> {
            // When the flag is set, this callback comes from the clear done in
            // clearProductChooserSearchEt, which runs just before the list is rebuilt. The text
            // change is ignored once and the flag is reset.
            if (!clearProductChooserFilter) {
                searchCustomerProducts = new ArrayList<>();
                // Empty text restores every product from responseCustomerProducts. Any other text
                // builds the matching subset instead.
                if (StringUtils.isEmpty(charSequence)) {
                    searchCustomerProducts.addAll(responseCustomerProducts);
                    adapter.setCustomerProductsList(searchCustomerProducts);
                } else {
                    defineWhatWithUse(charSequence);
                }
                adapter.notifyDataSetChanged();
                // The empty state is shown only when the search hides everything while products
                // exist. An empty source list keeps the list view visible.
                if (CollectionUtils.isEmpty(searchCustomerProducts) && !listOfAllProducts.isEmpty()) {
                    enableStateView();
                } else {
                    disableStateView();
                }
            } else {
                clearProductChooserFilter = false;
            }
        }, 500);
    }

    private void defineWhatWithUse(String charSequence) {
        filterWithStream(charSequence);
    }

    private void filterWithStream(String charSequence) {
        // Appends to searchCustomerProducts, which the listener has just replaced with a new empty
        // list, so results never carry over from one search to the next.
        responseCustomerProducts
                .stream()
                .forEach(productInfo -> filterAndAddProductsFiltered(productInfo, charSequence)
                );
        adapter.setCustomerProductsList(searchCustomerProducts);
    }

    private void filterWithLoop(String charSequence) {
        for (ProductInfo productInfo : responseCustomerProducts) {
            filterAndAddProductsFiltered(productInfo, charSequence);
        }
        adapter.setCustomerProductsList(searchCustomerProducts);
    }

    /**
     * The number matches case-sensitively, while name and currency ignore case. The else-if chain
     * adds each product at most once even when several fields match; for example, the text "eur"
     * matches a product whose currency is "EUR".
     */
    private void filterAndAddProductsFiltered(ProductInfo productInfo, String charSequence) {
        if (productInfo.getNumber() != null &&
                productInfo.getNumber().contains(charSequence)) {
            searchCustomerProducts.add(productInfo);
        } else if (productInfo.getName() != null &&
                productInfo.getName().toLowerCase().contains(charSequence.toLowerCase())) {
            searchCustomerProducts.add(productInfo);
        } else if (productInfo.getCurrency() != null &&
                productInfo.getCurrency().toLowerCase().contains(charSequence.toLowerCase())) {
            searchCustomerProducts.add(productInfo);
        }
    }

    /**
     * Builds the two dialog entries in a fixed order, account text first and currencies second.
     * onSearchClicked reads the results back by index 0 and 1, so this order must not change.
     */
    private void openFilter() {
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = new ArrayList<>();
        filterObjects.add(new GenericFilterDialog.GenericFilterObject(R.id.account_filter, getString(R.string.product_list_search_account), accountNameOrNumber));
        currencyList = new ArrayList<>();
        for (int i = 0; i < listOfAllProducts.size(); i++) {
            currencyList.add(listOfAllProducts.get(i).getCurrency());
        }
        // LinkedHashSet removes repeats while keeping first-seen order: [EUR, USD, EUR] becomes
        // [EUR, USD].
        currencyList = new ArrayList<>(new LinkedHashSet<>(currencyList));
        // The same list serves as both the display labels and the values. indexCurrencies
        // preselects whatever was chosen last time.
        filterObjects.add(new GenericFilterDialog.GenericFilterObject(R.id.currency_filter, getResources().getString(R.string.general_currency), currencyList, currencyList, indexCurrencies));
        GenericFilterDialog dialog = GenericFilterDialog.showGenericFilter(this, filterObjects);
        dialog.show(getChildFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> results) {
        // A null result list leaves the current list and filters untouched.
        if (results == null) {
            return;
        }
        fragmentView.showLoadingView();
        // Empties the current adapter before filtering. If nothing matches, no new adapter is
        // built and the empty state covers the list.
        clearData();
        // This local list shadows the currencies field, which keeps the page-args value used by
        // corporate group requests.
        ArrayList<String> currencies = null;
        if (results.get(0).getResult() != null) {
            accountNameOrNumber = (String) results.get(0).getResult();
        } else {
            accountNameOrNumber = null;
        }
        // With no currency result, the remembered indexes are dropped. The account text was
        // already updated on its own above.
        if (results.get(1).getResult() != null) {
            currencies = (ArrayList<String>) results.get(1).getResult();
            indexCurrencies = (Integer[]) results.get(1).getResultIndex();
        } else {
            indexCurrencies = null;
        }
        searchCustomerProducts = new ArrayList<>();
        // Four cases, decided by whether the account text is blank and whether any currencies were
        // chosen. Neither filter gives the full list; one or both filters run the matching method.
        if (CollectionUtils.isEmpty(currencies) && !StringUtils.isNotBlank(accountNameOrNumber)) {
            searchCustomerProducts.addAll(listOfAllProducts);
        } else if (StringUtils.isBlank(accountNameOrNumber) && !CollectionUtils.isEmpty(currencies)) {
            filterProductsByCurrency(currencies);
        } else if (StringUtils.isNotBlank(accountNameOrNumber) && CollectionUtils.isEmpty(currencies)) {
            filterProductsByAccountNameOrNumber(accountNameOrNumber);
        } else if (StringUtils.isNotBlank(accountNameOrNumber) && !CollectionUtils.isEmpty(currencies)) {
            filterProductsByCurrencyAndAccountNumber(currencies, accountNameOrNumber);
        } else {
            searchCustomerProducts.addAll(listOfAllProducts);
        }
        // Example: products exist but none is in "GBP", so the empty state shows. If nothing was
        // loaded at all, the empty list is shown instead.
        if (CollectionUtils.isEmpty(searchCustomerProducts) && !listOfAllProducts.isEmpty()) {
            enableStateView();
        } else {
            disableStateView();
            // formatListView sees a non-empty subset and binds it.
            formatListView();
        }
        fragmentView.hideLoadingView();
    }

    private void filterProductsByCurrency(List<String> currency) {
        // The outer loop runs over the chosen currencies, so results are grouped by currency in
        // selection order. Currency matching is exact and case-sensitive.
        for (String currencyFiltered : currency) {
            for (ProductInfo productInfo : listOfAllProducts) {
                if (currencyFiltered.equals(productInfo.getCurrency())) {
                    searchCustomerProducts.add(productInfo);
                }
            }
        }
    }

    /**
     * A product matches by number when the typed text contains its whole number; for example, the
     * typed text "ACC 1234 X" matches number "1234". Names match when the typed text is a
     * case-insensitive substring of the product name.
     */
    private void filterProductsByAccountNameOrNumber(String accountNameOrNumber) {
        for (ProductInfo productInfo : listOfAllProducts) {
            if (productInfo.getNumber() != null && accountNameOrNumber.contains(productInfo.getNumber())) {
                searchCustomerProducts.add(productInfo);
            } else if (productInfo.getName() != null && productInfo.getName().toLowerCase().contains(accountNameOrNumber.toLowerCase())) {
                searchCustomerProducts.add(productInfo);
            }
        }
    }

    /**
     * Combines both rules: the currency must match exactly, then the number or name rule from
     * filterProductsByAccountNameOrNumber applies.
     */
    private void filterProductsByCurrencyAndAccountNumber(List<String> currency, String accountNameOrNumber) {
        for (String currencyFiltered : currency) {
            for (ProductInfo productInfo : listOfAllProducts) {
                if (currencyFiltered.equals(productInfo.getCurrency())) {
                    if (productInfo.getNumber() != null && accountNameOrNumber.contains(productInfo.getNumber())) {
                        searchCustomerProducts.add(productInfo);
                    } else if (productInfo.getName() != null &&
                            productInfo.getName().toLowerCase().contains(accountNameOrNumber.toLowerCase())) {
                        searchCustomerProducts.add(productInfo);
                    }
                }
            }
        }
    }

    private void enableStateHandlingVisibility() {
        // Only makes the state container visible. Callers then fill it with an empty or error
        // state.
        fragmentView.findViewById(R.id.stateHandling).setVisibility(View.VISIBLE);
    }

    private void enableStateView() {
        // Hides the list and shows the generic no-data state in its place.
        customerProductsRv.setVisibility(View.GONE);
        enableStateHandlingVisibility();
        showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_data_to_display));
    }

    private void disableStateView() {
        // The reverse of enableStateView: it shows the list again and clears the state content.
        fragmentView.findViewById(R.id.stateHandling).setVisibility(View.GONE);
        customerProductsRv.setVisibility(View.VISIBLE);
        cleanStateView();
    }
    private void clearData() {
        // The adapter is null before the first list is bound.
        if (adapter != null) {
            adapter.clear();
        }
    }


    private void formatListView() {
        // No active subset (null or empty) means the full list is shown. listOfAllProducts is
        // refreshed from it, so the filter dialog works on the newest data.
        if (CollectionUtils.isEmpty(searchCustomerProducts)) {
            listOfAllProducts.clear();
            listOfAllProducts.addAll(responseCustomerProducts);
            // A new adapter is built on each call. It receives this fragment twice as callback
            // interfaces, along with the page-type flags, the selected row and the corporate group
            // data.
            adapter = new CustomerProductsAdapter(R.layout.adapter_products,
                    responseCustomerProducts, productListItemPositionInterface, pageType.equals(MyProductsPageArgs.PageType.ProductChooser),
                    selectedIndex, pageType.equals(MyProductsPageArgs.PageType.MyProducts), this, corporateCustomGroupsList,
                    selectedCorporateGroupId, this, corporateGroupAccountClickInterface);
        } else {
            adapter = new CustomerProductsAdapter(R.layout.adapter_products,
                    searchCustomerProducts, productListItemPositionInterface, pageType.equals(MyProductsPageArgs.PageType.ProductChooser),
                    selectedIndex, pageType.equals(MyProductsPageArgs.PageType.MyProducts), this, corporateCustomGroupsList,
                    selectedCorporateGroupId, this, corporateGroupAccountClickInterface);
        }
        // Stable ids let the RecyclerView keep row identity across data changes.
        adapter.setHasStableIds(true);
        customerProductsRv.setAdapter(adapter);
        // Binding the list always hides any empty or error state.
        disableStateView();
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        fragmentView.hideLoadingView();
        serviceError = false;

        // Replaces the whole list with a fresh mapping of each returned product. A null status
        // becomes an empty string.
        this.responseCustomerProducts = new ArrayList<>();
        for (CustomerProduct p : responseCustomerProducts.getResult().getListCustomerProducts()) {

            ProductInfo productInfo = new ProductInfo(p.getName(),
                    p.getNumber(), p.getAvaibleBalance(), p.getBalance(),
                    p.getDefault(), p.getCurrency(), p.getType(),
                    p.getExternalNumber(), p.getVisible(), p.getOrder(),
                    p.getBranchId(), p.getId(), p.getExtendedProperties(), p.getStatus() == null ? "" : p.getStatus().toString());
            this.responseCustomerProducts.add(productInfo);

        }
        afterGettingProductsSuccess();
    }

    private void afterGettingProductsSuccess() {
        // && binds before ||, so corporate users always take the list path, even with no accounts,
        // while other users need a non-empty list. For example, a private user with zero products
        // gets the empty state.
        if (responseCustomerProducts != null && !responseCustomerProducts.isEmpty() || isCorporateGroup) {
            formatListView();
            // Schedules hideLoading to run later through forceHideLoading.
            forceHideLoading();
            startAssociatedAccountsLogic();
        } else {
            // Clearing the existing adapter removes rows from an earlier load before the empty
            // state appears.
            if (adapter != null) {
                adapter.setCustomerProductsList(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }
            enableStateView();
        }
    }

    @Override
    public void onGetProductsFailed(String throwableMessage, ErrorObj errorObj) {
        fragmentView.hideLoadingView();
        // serviceError stays true until a success, so the retry action below only runs while this
        // error is still current.
        serviceError = true;
        enableStateHandlingVisibility();
        // Retry reloads products and hides the error state at the same time; the loader covers the
        // wait.
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                getProducts();
                disableStateView();
            }
        });
    }

    private void forceHideLoading() {
        // The no-argument Handler binds to the Looper of the thread running this method.
        // hideLoading is posted to run 3000 ms later.
        Handler hd = new Handler();
        hd.postDelayed(this::hideLoading, 3000);
    }

    @Override
    public void onAddNewProductClick(Integer type) {
        // Type codes 1 and 18 open the term deposit and account opening pages. Any other code does
        // nothing.
        switch (type) {
            case 1:
                goToPage(ApplicationPageTag.TERM_DEPOSITS_NEW_PAGE_TAG, null, null);
                break;
            case 18:
                goToPage(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG, null, null);
                break;
        }
    }

    @Override
    public void onOtherOptionsClick(ProductInfo productInfo) {
        List<EbkBottomSheetDialog.BottomSheetItemObject> options = new ArrayList<>();
        // Each known type gets a details entry that opens the product container with the matching
        // product type. Type 2 adds credit-limit and cancel entries only for active cards, and
        // type 18 adds three transfer shortcuts. Any other type keeps the empty list, and the
        // sheet still opens with no items.
        switch (productInfo.getProductType()) {
            case 1:
                options = new ArrayList<>();
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.savings_savings_details_title),
                        view -> {
                            ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                                    ProductContainerPageArgs.ContainerType.Details,
                                    productInfo.getNumber(),
                                    ProductContainerPageArgs.ProductType.SAVING_ACCOUNT,
                                    0);
                            goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                        }));
                break;
            case 2:
                options = new ArrayList<>();
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.cards_credit_details_title),
                        view -> {
                            ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                                    ProductContainerPageArgs.ContainerType.Details,
                                    productInfo.getNumber(),
                                    ProductContainerPageArgs.ProductType.CREDIT_CARD,
                                    0);
                            goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                        }));
                if (productInfo.isActive()) {
                    options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                            getString(R.string.main_menu_cards_change_credit_limit),
                            view -> {
                                // For these pages the product number travels in the third PageData
                                // slot rather than in page args.
                                PageData pageArgs = new PageData(null, null, productInfo.getNumber(), null, null);
                                goToPage(ApplicationPageTag.CARDS_CHANGE_CREDIT_LIMIT_PAGE_TAG, null, null, pageArgs);
                            }));
                    options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                            getString(R.string.main_menu_cards_cancel_card),
                            view -> {
                                PageData pageArgs = new PageData(null, null, productInfo.getNumber(), null, null);
                                goToPage(ApplicationPageTag.CARDS_CANCEL_CARD_PAGE_TAG, null, null, pageArgs);
                            }));
                }
                break;
            case 3:
                options = new ArrayList<>();
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.cards_debit_details_title),
                        view -> {
                            ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                                    ProductContainerPageArgs.ContainerType.Details,
                                    productInfo.getNumber(),
                                    ProductContainerPageArgs.ProductType.DEBIT_CARD,
                                    0);
                            goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                        }));
                break;
            case 12:
                options = new ArrayList<>();
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.loans_details_title),
                        view -> {
                            ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                                    ProductContainerPageArgs.ContainerType.Details,
                                    productInfo.getNumber(),
                                    ProductContainerPageArgs.ProductType.LOAN,
                                    0);
                            goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                        }));
                break;
            case 18:
                options = new ArrayList<>();
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.my_accounts_details),
                        view -> {
                            ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                                    ProductContainerPageArgs.ContainerType.Details,
                                    productInfo.getNumber(),
                                    ProductContainerPageArgs.ProductType.CURRENT_ACCOUNT,
                                    0);
                            goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                        }));
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.favorite_type_own_account_transfer),
                        view -> {
                            PageData pageArgs = new PageData(null, null, productInfo.getNumber(), null, null);
                            goToPage(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG, null, null, pageArgs);
                        }));
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.transfer_sameBankTitle),
                        view -> {
                            PageData pageArgs = new PageData(null, null, productInfo.getNumber(), null, null);
                            goToPage(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, null, null, pageArgs);
                        }));
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.garlaNix_screenTitle),
                        view -> {
                            PageData pageArgs = new PageData(null, null, productInfo.getNumber(), null, null);
                            goToPage(ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG, null, null, pageArgs);
                        }));
                break;
            case 19:
                options = new ArrayList<>();
                options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                        getString(R.string.cards_prepaid_details_title),
                        view -> {
                            ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                                    ProductContainerPageArgs.ContainerType.Details,
                                    productInfo.getNumber(),
                                    ProductContainerPageArgs.ProductType.PREPAID_CARD,
                                    0);
                            goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                        }));
                break;
        }

        EbkBottomSheetDialog product_options_dialog = new EbkBottomSheetDialog(options);
        product_options_dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private void startAssociatedAccountsLogic() {
        // ProductChooser never shows associated accounts. For other types the section is built
        // first, because getAssociatedAccounts uses its loading view.
        if (!(pageType).equals(MyProductsPageArgs.PageType.ProductChooser)) {
            createAssociatedAccountsUI();
            getAssociatedAccounts();
        }
    }

    private void getAssociatedAccounts() {
        // The loader stays until either consent callback stops it.
        associatedAccountsLoadingView.setVisibility(View.VISIBLE);
        associatedAccountsLoadingView.startLoading();
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        openBankingConsentDetailListPresenter.getUserConsentDetailList(input);
    }

    private void createAssociatedAccountsUI() {
        // Strings come from the application's context rather than the fragment's.
        Context context = MobileApplicationClass.getInstance().getContext();
        associatedAccountsLayout = fragmentView.findViewById(R.id.associated_accounts_layout);
        associatedAccountsLayout.setVisibility(View.VISIBLE);
        associatedAccountsLoadingView = associatedAccountsLayout.findViewById(R.id.loading_view);

        TextView customerProductsHeaderTV = associatedAccountsLayout.findViewById(R.id.customer_products_header_tv);
        customerProductsHeaderTV.setText(context.getString(R.string.myAccounts_associatedAccountsTitle));

        associatedAccountsRV = associatedAccountsLayout.findViewById(R.id.list_products_rv);
        associatedAccountsRV.setLayoutManager(new LinearLayoutManager(MobileApplicationClass.getInstance().getTopActivity(), RecyclerView.VERTICAL, false));

        addNewProductButtonLl = associatedAccountsLayout.findViewById(R.id.add_new_product_button_ll);
        // For screen readers, the content description joins the section title, a line break, the
        // add label and the word for button.
        addNewProductButtonLl.setContentDescription(context.getString(R.string.myAccounts_associatedAccountsTitle) +
                System.lineSeparator() +
                context.getString(R.string.myProducts_addNewButton) + StringUtils.SPACE +
                context.getString(R.string.accessibilityGeneral_button));
        addNewProductButtonLl.setOnClickListener(v -> {
            // The counter is read at click time. It holds the consent count from the last
            // successful response, or 0 before any response.
            PSD2ManagerFragment.PSD2PageArgs pageArgs = new PSD2ManagerFragment.PSD2PageArgs(openBankConsentDetailCounter);
            goToPage(ApplicationPageTag.ASSOCIATE_ACCOUNTS_NEW_PAGE_TAG, pageArgs, PSD2ManagerFragment.PSD2PageArgs.class);
        });
        // The add button stays dimmed and disabled until the list has loaded;
        // formatAssociatedAccountsListView enables it again.
        addNewProductButtonLl.setEnabled(false);
        addNewProductButtonLl.setAlpha(0.4f);
    }

    private void formatAssociatedAccountsListView() {
        Collections.sort(associatedAccounts);  // Sorting to have the latest entries from repeated ibans at the bottom
        ArrayList<AssociatedAccount> accounts = new ArrayList<>();
        // Each account is swapped for the last account sharing its IBAN, then the LinkedHashSet
        // keeps one per IBAN in first-seen order. Example: sorted [A1(X), B(Y), A2(X)] maps to
        // [A2, B, A2] and becomes [A2, B], shown as "(2)". The same instance is returned for each
        // IBAN, so the set always collapses repeats.
        for (AssociatedAccount account : associatedAccounts) {
            String iban = account.getOpenBankingConsentAccount().getiBAN();
            AssociatedAccount repeatedAccount = getRecentRepeatedAssociatedAccount(iban);
            accounts.add(repeatedAccount);
        }
        ArrayList<AssociatedAccount> listWithNotRepeatedAssociates = new ArrayList<>(new LinkedHashSet<>(accounts));
        TextView bankProductsCount = associatedAccountsLayout.findViewById(R.id.customer_products_counter_tv);
        // The counter text is the deduplicated count in parentheses, e.g. "(2)".
        bankProductsCount.setText(MessageFormat.format("({0})", listWithNotRepeatedAssociates.size()));
        AssociatedAccountsListAdapter associatedAccountsListAdapter = new AssociatedAccountsListAdapter(listWithNotRepeatedAssociates, this);
        associatedAccountsListAdapter.setHasStableIds(true);
        associatedAccountsRV.setAdapter(associatedAccountsListAdapter);
        // Loading finished, so the add button becomes active and fully opaque.
        addNewProductButtonLl.setEnabled(true);
        addNewProductButtonLl.setAlpha(1f);
    }

    /**
     * Scans the whole list and returns the last account whose IBAN is equal. Callers pass an IBAN
     * taken from this same list, so at least one match exists and the index is never -1.
     */
    private AssociatedAccount getRecentRepeatedAssociatedAccount(String iban) {
        ArrayList<AssociatedAccount> repeatedAssociatedAccounts = new ArrayList<>();
        for (AssociatedAccount account : associatedAccounts) {
            if (account.getOpenBankingConsentAccount().getiBAN().equals(iban))
                repeatedAssociatedAccounts.add(account);
        }
        return repeatedAssociatedAccounts.get(repeatedAssociatedAccounts.size() - 1);
    }

    @Override
    public void onGetUserConsentDetailListSuccess(UserConsentDetailListOutput userConsentDetailListOutput) {
        associatedAccountsLoadingView.stopLoading();
        associatedAccountsLoadingView.setVisibility(View.GONE);
        // The cast treats the output's items as consent details.
        List<OpenBankConsentDetail> openBankConsentDetails = (List<OpenBankConsentDetail>) userConsentDetailListOutput.getItems();
        // Counts consents, not accounts.
        openBankConsentDetailCounter = openBankConsentDetails.size();
        associatedAccounts = new ArrayList<>();
        for (OpenBankConsentDetail openBankConsentDetail : openBankConsentDetails) {
            // Consents without an account list add nothing.
            if (openBankConsentDetail.getAccountList() == null) continue;
            for (OpenBankingConsentAccount openBankingConsentAccount : openBankConsentDetail.getAccountList()) {
                // One entry per account, copying the consent's id, bank, dates and logos. Removal
                // can then work from the account alone.
                AssociatedAccount associatedAccount = new AssociatedAccount(openBankingConsentAccount,
                        openBankConsentDetail.getConsentId(),
                        openBankConsentDetail.getSourceBankId(),
                        openBankConsentDetail.getSourceBankName(),
                        openBankConsentDetail.getCreationDate(),
                        openBankConsentDetail.getExpiryDate(),
                        openBankConsentDetail.getLogoPath(),
                        openBankConsentDetail.getBinLogoList(),
                        openBankConsentDetail.getReferenceId());
                associatedAccounts.add(associatedAccount);
            }
        }
        formatAssociatedAccountsListView();
    }

    @Override
    public void onGetUserConsentDetailListFailed(String throwableMessage, ErrorObj errorObj) {
        associatedAccountsLoadingView.stopLoading();
        associatedAccountsLoadingView.setVisibility(View.GONE);
        // Try again re-runs the request, which shows the loader again. Cancel only closes the
        // alert, leaving the section empty and the add button disabled.
        EbkAlertButtonClickInterface tryAgainClickInterface = this::getAssociatedAccounts;
        EbkAlertButtonClickInterface closeClickInterface = () -> {
        };
        showAlertWithTwoButtons(getResources().getString(R.string.psd2_bankSelectionErrorTitle),
                getResources().getString(R.string.psd2_loadingAssociatedAccountsErrorMessage),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgainClickInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), closeClickInterface),
                EbkAlertView.AlertType.ERROR.id(),
                true);
    }

    @Override
    public void onOtherOptionsClick(AssociatedAccount associatedAccount) {
        List<EbkBottomSheetDialog.BottomSheetItemObject> options = new ArrayList<>();
        options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                getString(R.string.my_accounts_details),
                view -> {
                    ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                            ProductContainerPageArgs.ContainerType.Details,
                            associatedAccount.getOpenBankingConsentAccount().getResourceId(),
                            ProductContainerPageArgs.ProductType.ASSOCIATED_ACCOUNTS,
                            0);
                    goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
                }));
        options.add(new EbkBottomSheetDialog.BottomSheetItemObject(
                getString(R.string.general_removeAccountMessage),
                view -> {
                    showRemoveAssociatedAccountDialog(associatedAccount);
                }));
        // The sheet is kept in a field because the remove dialog and the deletion callbacks
        // dismiss it later.
        associatedAccountsBottomSheetDialog = new EbkBottomSheetDialog(options);
        associatedAccountsBottomSheetDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onAssociatedAccountClick(AssociatedAccount associatedAccount) {
        ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(
                ProductContainerPageArgs.ContainerType.Details,
                associatedAccount.getOpenBankingConsentAccount().getResourceId(),
                ProductContainerPageArgs.ProductType.ASSOCIATED_ACCOUNTS,
                0);
        goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
    }

    private void showRemoveAssociatedAccountDialog(final AssociatedAccount associatedAccount) {
        // Built from the chosen account and the whole list, it supplies the dialog texts and the
        // consent ids to delete. It stays in the field so the delete callbacks can read their
        // messages from it.
        removeAssociatedAccountLogic = new RemoveAssociatedAccountLogic(associatedAccount, associatedAccounts, getContext());
        EbkAlertButtonClickInterface removeClickInterface = () -> removeAssociatedAccount(associatedAccount);
        // Choosing to keep the account also closes the options sheet.
        EbkAlertButtonClickInterface keepClickInterface = () -> associatedAccountsBottomSheetDialog.dismiss();
        showAlertWithTwoButtons(getResources().getString(R.string.psd2_removeAccountConfirmationMessage),
                removeAssociatedAccountLogic.getRemoveInformativeMessage(),
                new EbkAlertButtonObject(removeAssociatedAccountLogic.getDialogButtonText(),
                        removeClickInterface),
                new EbkAlertButtonObject(removeAssociatedAccountLogic.getKeepAccountsMessage(),
                        keepClickInterface),
                EbkAlertView.AlertType.OTHER.id(), false);
    }

    private void removeAssociatedAccount(AssociatedAccount associatedAccount) {
        showLoading();
        // The consent ids come from the removal logic, and the bank id and name come from the
        // account itself.
        deleteConsentPresenter.deleteConsent(
                new DeleteConsentInput(
                        COMPONENT_TAG,
                        removeAssociatedAccountLogic.getConsentsId(),
                        associatedAccount.getSourceBankId(),
                        associatedAccount.getSourceBankName()));
    }

    @Override
    public void onDeleteConsentSuccess(GenericOutput genericOutput) {
        // The result flag only chooses between the success and error message.
        if (genericOutput.isResult()) {
            showDialogTopSuccessMessageNoTitle(removeAssociatedAccountLogic.getRemoveSuccessOrErrorMessage(true));
        } else {
            showDialogTopErrorMessageNoTitle(removeAssociatedAccountLogic.getRemoveSuccessOrErrorMessage(false));
        }
        // Products are reloaded after the sheet is dismissed, whatever the result flag. Corporate
        // group users reload the selected group's accounts instead.
        associatedAccountsBottomSheetDialog.setBottomSheetOnDismissInterface(() -> { if (isCorporateGroup) getCorporateGroupAccounts(); else getProducts(); });
        associatedAccountsBottomSheetDialog.dismiss();
    }

    @Override
    public void onDeleteConsentFailed(String throwableMessage, ErrorObj errorObj) {
        // After a failed call the sheet closes and no reload is scheduled.
        showDialogTopErrorMessageNoTitle(removeAssociatedAccountLogic.getRemoveSuccessOrErrorMessage(false));
        associatedAccountsBottomSheetDialog.dismiss();
    }

    private void getCorporateCustomGroups() {
        // The loader is hidden by either group callback.
        fragmentView.showLoadingView();
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        corporateGroupsPresenter.getCorporateCustomGroups(input);
    }

    private void getCorporateGroupAccounts() {
        fragmentView.showLoadingView();
        // Sends the selected group together with the page-args filters: status, visibility,
        // transaction id and currencies.
        CorporateGroupAccountsInput input = new CorporateGroupAccountsInput(COMPONENT_TAG, null, selectedCorporateGroupId, productStatus, isProductVisible, transactionId, currencies);
        corporateGroupsPresenter.getCorporateGroupAccountsByIdGroup(input);
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput corporateCustomGroupsOutput) {
        fragmentView.hideLoadingView();
        corporateCustomGroupsList = corporateCustomGroupsOutput.getCorporateCustomGroupList();
        selectedCorporateGroupId = null;
        // The first group becomes the selection. No groups, or a first group with a null id, leads
        // to the error state, whose retry repeats the group request.
        if (!CollectionUtils.isEmpty(corporateCustomGroupsList) && corporateCustomGroupsList.size() > 0) {
            selectedCorporateGroupId = corporateCustomGroupsList.get(0).getIdGroup();
        }
        if (selectedCorporateGroupId != null) {
            getCorporateGroupAccounts();
        } else {
            enableStateHandlingVisibility();
            showErrorState(R.string.error_generic_server_error_message, () -> {
                getCorporateCustomGroups();
                disableStateView();
            });
        }
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String throwableMessage, ErrorObj errorObj) {
        fragmentView.hideLoadingView();
        enableStateHandlingVisibility();
        showErrorState(R.string.error_generic_server_error_message, () -> {
            getCorporateCustomGroups();
            disableStateView();
        });
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput corporateGroupAccountsOutput) {
        fragmentView.hideLoadingView();
        ArrayList<CustomerProduct> accounts = new ArrayList<>();
        // Accounts whose number equals accountNumberToRemoveFromList are left out; with no such
        // number every account is kept.
        if (!CollectionUtils.isEmpty(corporateGroupAccountsOutput.getLstAccounts())) {
            if (accountNumberToRemoveFromList != null) {
                for (CustomerProduct corporateGroupAccounts : corporateGroupAccountsOutput.getLstAccounts()) {
                    if (!corporateGroupAccounts.getNumber().equals(accountNumberToRemoveFromList))
                        accounts.add(corporateGroupAccounts);
                }
            } else {
                accounts.addAll(corporateGroupAccountsOutput.getLstAccounts());
            }
        }
        populateResponseCustomerProductsList(accounts);
        // Clearing the search box sets the skip flag, so the listener does not filter the new
        // accounts with the old text.
        clearProductChooserSearchEt();
        // Corporate users always take the list path here, even when the group has no accounts.
        afterGettingProductsSuccess();
    }

    /**
     * Same ProductInfo mapping as onGetProductsSuccess, including the status rule that maps a
     * null status to an empty string.
     */
    private void populateResponseCustomerProductsList(ArrayList<CustomerProduct> accounts) {
        responseCustomerProducts = new ArrayList<>();
        for (CustomerProduct corporateGroupAccounts : accounts) {
            ProductInfo productInfo = new ProductInfo(corporateGroupAccounts.getName(),
                    corporateGroupAccounts.getNumber(),
                    corporateGroupAccounts.getAvaibleBalance(),
                    corporateGroupAccounts.getBalance(),
                    corporateGroupAccounts.getDefault(),
                    corporateGroupAccounts.getCurrency(),
                    corporateGroupAccounts.getType(),
                    corporateGroupAccounts.getExternalNumber(),
                    corporateGroupAccounts.getVisible(),
                    corporateGroupAccounts.getOrder(),
                    corporateGroupAccounts.getBranchId(),
                    corporateGroupAccounts.getId(),
                    corporateGroupAccounts.getExtendedProperties(),
                    corporateGroupAccounts.getStatus() == null ? "" : corporateGroupAccounts.getStatus().toString());
            responseCustomerProducts.add(productInfo);
        }
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String throwableMessage, ErrorObj errorObj) {
        fragmentView.hideLoadingView();
        enableStateHandlingVisibility();
        showErrorState(R.string.error_generic_server_error_message, () -> {
            getCorporateGroupAccounts();
            disableStateView();
        });
    }

    @Override
    public void onCorporateGroupClick(int idGroup) {
        // Clicking the group that is already selected does nothing.
        if (idGroup != selectedCorporateGroupId) {
            selectedCorporateGroupId = idGroup;
            // Setting the subset to null makes the next formatListView rebuild listOfAllProducts
            // from the new group's accounts, and the selection returns to the first row.
            clearFilters();
            getCorporateGroupAccounts();
        }
    }

    private void clearFilters() {
        accountNameOrNumber = null;
        currencyList = null;
        indexCurrencies = null;
        searchCustomerProducts = null;
        selectedIndex = 0;
    }

    private void clearProductChooserSearchEt() {
        // Only the ProductChooser type shows this field, so other page types are never affected.
        if (productChooserSearchEt != null && productChooserSearchEt.getVisibility() == View.VISIBLE) {
            clearProductChooserFilter = true;
            productChooserSearchEt.setText("");
            productChooserSearchEt.clearFocus();
        }
    }
}
