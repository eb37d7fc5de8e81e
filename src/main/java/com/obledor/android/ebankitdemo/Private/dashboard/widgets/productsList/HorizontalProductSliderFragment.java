/*
 * Shows the customer's products as a looping horizontal pager on the dashboard, or a welcome
 * layout when the page arguments say there are no accounts. Regular users get their products from
 * ProductsPresenter in one request. Corporate-group users go through CorporateGroupsPresenter in
 * two steps, groups first and then the accounts of one group. Both routes end in setupSlider on
 * success, and each failure shows an error state whose retry repeats a request. The current
 * product, held in mCurrentCustomerProduct, drives the slider background, the toolbar and status
 * bar colour, the collapsing titles, the listener callbacks and the accessibility text.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.productsList;

import android.content.Context;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.HorizontalProductSliderAdapter;
import com.obledor.android.ebankitdemo.adapters.InfinitePagerAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.GenericPagerIndicatorView;
import com.obledor.android.ebankitdemo.components.productContainer.ProductContainerPageArgs;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.TextUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

/**
 * This class is responsible for displaying a {@link ViewPager} with a list of accounts
 * Use the {@link HorizontalProductSliderFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class HorizontalProductSliderFragment extends BaseFragment implements ProductsView, CorporateGroupsView {

    /**
     * Tag sent with every request this fragment makes, taken from the class's hash code.
     */
    private static final Integer COMPONENT_TAG = HorizontalProductSliderFragment.class.hashCode();
    private SuperRelativeLayout loadingView;
    private ViewPager viewPager;
    private GenericPagerIndicatorView pagerIndicatorView;
    private RelativeLayout fragmentView;
    private View accountSlider;
    private SliderEventsListener eventsListener;
    /**
     * Set by each failure path and cleared by the products and group-accounts success handlers;
     * retry callbacks refetch only while it is still true.
     */
    private boolean serviceError = false;
    private boolean isProductVisible = true;
    /**
     * Product type filter read from the page arguments in onCreateView and sent only with the
     * non-corporate products request.
     */
    private ArrayList<Integer> typesOfProducts;
    /**
     * Written only through updateCurrentCustomerProduct; read by the titles, colours, click
     * handlers and accessibility text.
     */
    private CustomerProduct mCurrentCustomerProduct;
    private OnProductLoadListener onProductLoadListener;
    /**
     * Group whose accounts are requested next; starts as the first group returned and may switch
     * once to mainCorporateGroupId.
     */
    private Integer currentCorporateGroupId = null;
    /**
     * Last group in the custom groups response, used as the single fallback when the current group
     * has no accounts.
     */
    private Integer mainCorporateGroupId = null;
    /**
     * Registered in setupSlider and unregistered in onDestroyView.
     */
    private AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
    @InjectPresenter
    ProductsPresenter productsPresenter;
    @InjectPresenter
    CorporateGroupsPresenter corporateGroupsPresenter;

    public static HorizontalProductSliderFragment newInstance() {
        return new HorizontalProductSliderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (RelativeLayout) inflater.inflate(R.layout.fragment_horizontal_product_slider, container, false);
        loadingView = fragmentView.findViewById(R.id.loadingView);

        // pageArgs must hold a HorizontalProductSliderArgsObject, or these casts throw
        // ClassCastException.
        typesOfProducts = ((HorizontalProductSliderArgsObject) pageArgs).getTypesOfProducts();
        boolean hasAccounts = ((HorizontalProductSliderArgsObject) pageArgs).hasAccounts();

        accountSlider = fragmentView.findViewById(R.id.account_slider);
        View welcomeNoAccountsLayout = fragmentView.findViewById(R.id.welcome_no_accounts_layout);
        pagerIndicatorView = fragmentView.findViewById(R.id.indicatorView);

        // With accounts, the slider is shown and the loading view stays until a products or
        // corporate callback hides it.
        if (hasAccounts) {
            accountSlider.setVisibility(View.VISIBLE);
            welcomeNoAccountsLayout.setVisibility(View.GONE);
            getProducts();
        } else {
            // No request is made on this path; onProductLoadListener must already be set, because
            // it is called here without a null check.
            accountSlider.setVisibility(View.GONE);
            Float fontScale = AccessibilityUtils.getFontScale(getContext());
            // A font scale above the default stretches the welcome header in proportion, e.g. a
            // 200 px dimension at scale 1.3 becomes 260 px.
            if (fontScale > AccessibilityUtils.FONT_SCALE_DEFAULT) {
                ViewGroup.LayoutParams params = welcomeNoAccountsLayout.getLayoutParams();
                params.height = (int) (getContext().getResources().getDimension(R.dimen.dashboardWelcomeMessageNoAccountsHeaderHeight) * fontScale);
                welcomeNoAccountsLayout.setLayoutParams(params);
            }
            welcomeNoAccountsLayout.setVisibility(View.VISIBLE);
            hideLoading();
            changeToolbarColor(R.color.undefinedProductColor);
            onProductLoadListener.getProductColor(R.color.undefinedProductColor);
        }

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the collapsing titles on every resume; setupTitles does nothing until a
        // product has become current.
        setupTitles();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super drops the accessibility manager's reference to the lambda,
        // which captures viewPager and accountSlider.
        if (touchExplorationListener != null && getContext() != null) {
            AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            am.removeTouchExplorationStateChangeListener(touchExplorationListener);
            touchExplorationListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoadingView();
        }
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts data) {
        hideLoading();
        serviceError = false;
        // A null response, a null result or an empty list all show the generic empty state instead
        // of the slider.
        if (data == null || data.getResult() == null || CollectionUtils.isEmpty(data.getResult().getListCustomerProducts())) {
            showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_data_to_display));
        } else {
            setupSlider(data.getResult().getListCustomerProducts());
        }
    }

    /**
     * Wires the pager for a non-empty product list and selects the first product. It can run again
     * after a retry, replacing the adapter and the touch-exploration listener.
     */
    private void setupSlider(ArrayList<CustomerProduct> products) {
        viewPager = fragmentView.findViewById(R.id.horizontal_product_vp);

        // A tap on a page opens the details of that page's product.
        HorizontalProductSliderAdapter.AccountSelectedListener accountSelectedListener = this::openAccountDetails;

        InfinitePagerAdapter infinitePagerAdapter =
                new InfinitePagerAdapter(new HorizontalProductSliderAdapter(products, accountSelectedListener));

        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // E.g. with 3 products and current item 7, 7 % 3 = 1 selects the second product.
            // Colours, titles, the events listener and, when accessibility is on, a spoken summary
            // then follow from that product.
            @Override
            public void onPageSelected(int position) {
                // The product is looked up by the pager's current item, not by the callback
                // position; the infinite pager goes round the products.
                updateCurrentCustomerProduct(products.get(viewPager.getCurrentItem() % products.size()));
                defineBackgroundColorAccordingProductType(mCurrentCustomerProduct);
                setupTitles();
                if (eventsListener != null) {
                    eventsListener.onProductSelected(accountSlider, mCurrentCustomerProduct);
                }
                if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
                    String accessibility = getAccessibilityAnnounce(mCurrentCustomerProduct)
                            + System.lineSeparator()
                            + getResources().getString(R.string.accessibilityGeneral_doubleTapToActivate)
                            + System.lineSeparator()
                            + getResources().getString(R.string.accessibilityGeneral_swipe);
                    viewPager.announceForAccessibility(accessibility);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        // When the pager gains accessibility focus, its content description is rebuilt from the
        // current product and a selected event is sent so the summary is read out. Other events
        // only pass through to super.
        viewPager.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View view, int eventType) {
                super.sendAccessibilityEvent(view, eventType);
                if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    String accessibility = getAccessibilityAnnounce(mCurrentCustomerProduct)
                            + System.lineSeparator()
                            + getResources().getString(R.string.accessibilityGeneral_doubleTapToActivate)
                            + System.lineSeparator()
                            + getResources().getString(R.string.accessibilityGeneral_swipe);
                    viewPager.setContentDescription(accessibility);
                    viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                }
            }
        });

        viewPager.setAdapter(infinitePagerAdapter);

        // The page-change listener goes to the indicator rather than straight to the pager, and
        // the indicator's selected position decides the starting item.
        pagerIndicatorView.setShouldShowFirst(true);
        pagerIndicatorView.setOnPageChangeListener(onPageChangeListener);
        pagerIndicatorView.setViewPager(viewPager);

        int startPosition = pagerIndicatorView.getSelectedPosition();
        viewPager.setCurrentItem(startPosition, true);
        if (products.size() == 1) {
            viewPager.beginFakeDrag();
        }

        // With touch exploration on, a click on the pager itself opens the current product's
        // details. Otherwise a font scale or density above the default switches the slider to the
        // expandable layout.
        if (AccessibilityUtils.isAccessibilityTouchExplorationEnabled(getContext())) {
            viewPager.setOnClickListener(v -> openAccountDetails(mCurrentCustomerProduct));
        } else if (AccessibilityUtils.getFontScale(getContext()) > AccessibilityUtils.FONT_SCALE_DEFAULT
                || AccessibilityUtils.getDensity(getContext()) > AccessibilityUtils.DENSITY_DEFAULT) {
            setupUiToAllowExpandSize();
        }

        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // This listener replaces the one from any earlier setupSlider call and is removed when the
        // view is destroyed; the getContext() check skips it once the fragment is detached.
        if (touchExplorationListener != null) {
            am.removeTouchExplorationStateChangeListener(touchExplorationListener);
        }
        // When touch exploration turns on, the pager becomes clickable and both views return to
        // their fixed dimension heights. When it turns off with a large font or density, the
        // expandable layout is applied instead.
        touchExplorationListener = TouchExplorationState -> {
            if (getContext() != null) {
                if (TouchExplorationState) {
                    viewPager.setOnClickListener(v -> openAccountDetails(mCurrentCustomerProduct));

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) getResources().getDimension(R.dimen.dashboardAccountSliderHeight));
                    accountSlider.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (int) getResources().getDimension(R.dimen.dashboardAccountSliderViewPagerHeight));
                    viewPager.setLayoutParams(params);
                } else if (AccessibilityUtils.getFontScale(getContext()) > AccessibilityUtils.FONT_SCALE_DEFAULT
                        || AccessibilityUtils.getDensity(getContext()) > AccessibilityUtils.DENSITY_DEFAULT) {
                    setupUiToAllowExpandSize();
                }
            }
        };
        am.addTouchExplorationStateChangeListener(touchExplorationListener);

        // The first product in the list becomes current, and its colours, titles and listener
        // callback are applied at once, without waiting for a page change.
        updateCurrentCustomerProduct(products.get(0));
        defineBackgroundColorAccordingProductType(mCurrentCustomerProduct);
        setupTitles();
        if (eventsListener != null) {
            eventsListener.onProductSelected(accountSlider, mCurrentCustomerProduct);
        }
    }

    /**
     * Replaces the fixed heights with WRAP_CONTENT and keeps the former fixed dimensions as
     * minimum heights. Enlarged text or density can then grow the slider and pager but never
     * shrink them below the default sizes.
     */
    private void setupUiToAllowExpandSize() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        accountSlider.setLayoutParams(layoutParams);
        accountSlider.setMinimumHeight(
                (int) getResources().getDimension(R.dimen.dashboardAccountSliderHeight));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(params);
        viewPager.setMinimumHeight(
                (int) getResources().getDimension(R.dimen.dashboardAccountSliderViewPagerHeight));
    }

    /**
     * Builds the spoken summary line by line: the available-balance label with the balance and
     * currency, a main-account line when getDefault() is true, then the name and the formatted
     * number. Returns an empty string when there is no product.
     */
    private String getAccessibilityAnnounce(CustomerProduct customerProduct) {
        if (customerProduct == null)
            return "";

        // The available balance is preferred, and the plain balance is used when it is null.
        String balance = customerProduct.getAvaibleBalance() != null ? customerProduct.getAvaibleBalance() : customerProduct.getBalance();
        String accountBalance = getResources().getString(R.string.dashboard_availableBalance) + balance + customerProduct.getCurrency();
        String productInfo = customerProduct.getDefault() ? accountBalance + System.lineSeparator() + getResources().getString(R.string.accessibilityGeneral_mainAccount) : accountBalance;
        productInfo += System.lineSeparator() + customerProduct.getName();
        // Product types 2, 3 and 19 are cards and get a masked card number
        String number = customerProduct.getType() != 3 && customerProduct.getType() != 2
                && customerProduct.getType() != 19 ?
                        FormatterClass.formatStringToBankAccount(customerProduct.getNumber()) :
                        FormatterClass.formatStringToMaskedCardNumber(customerProduct.getNumber());
        return productInfo + System.lineSeparator() + number;
    }

    /**
     * Sets the collapsing header to a greeting with the session's customer name and the current
     * balance drawn in two text sizes. It is called on resume, after each page change and when the
     * slider is set up.
     */
    private void setupTitles() {
        if (mCurrentCustomerProduct == null) {
            return;
        }

        String balance = mCurrentCustomerProduct.getAvaibleBalance();
        if (balance == null) {
            balance = mCurrentCustomerProduct.getBalance();
        }

        String greeting = getResources().getString(R.string.dashboard_hi, SessionInformation.getSingleton().getCustomerName());

        // E.g. "1234.5" is parsed and formatted with the currency's pattern. A null or non-numeric
        // balance throws, is caught, and the raw string is kept.
        try {
            balance = CurrencyUtils.formatCurrencyWithPattern(mCurrentCustomerProduct.getCurrency(), Double.parseDouble(balance));
        } catch (NullPointerException | NumberFormatException ignore) {
        }

        setupCollapseTitles(SpannedString.valueOf(greeting),
                TextUtils.convertAmountInTwoSizesString(balance, mCurrentCustomerProduct.getCurrency(),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj error) {
        hideLoading();
        serviceError = true;
        // The retry reruns the whole load from getProducts, then clears the state view.
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                getProducts();
                cleanStateView();
            }
        }, false, false);
    }

    public void setEventsListener(SliderEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void setOnProductLoadListener(OnProductLoadListener onProductLoadListener) {
        this.onProductLoadListener = onProductLoadListener;
    }

    /**
     * Picks the slider background and colour resource by product type. Type 18 gets the accounts
     * background, types 2, 3 and 19 the cards one, 12 the loans one and 1 the term deposit one;
     * any other type gets the undefined background. Nothing changes when the fragment is detached.
     * product must be non-null, and drawables are loaded through the application context.
     */
    private void defineBackgroundColorAccordingProductType(CustomerProduct product) {
        Context context = MobileApplicationClass.getInstance().getContext();
        int productType = product.getType();

        if ((getActivity() != null)) {
            switch (productType) {
                case 18:
                    accountSlider.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_dashboard_background_accounts));
                    changeToolbarColor(R.color.currentAccountProductColor);
                    onProductLoadListener.getProductColor(R.color.currentAccountProductColor);
                    break;
                case 2:
                case 3:
                case 19:
                    accountSlider.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_dashboard_background_cards));
                    onProductLoadListener.getProductColor(R.color.cardProductColor);
                    changeToolbarColor(R.color.cardProductColor);
                    break;
                case 12:
                    accountSlider.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_dashboard_background_loans));
                    changeToolbarColor(R.color.loanProductColor);
                    onProductLoadListener.getProductColor(R.color.loanProductColor);
                    break;
                case 1:
                    accountSlider.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_dashboard_background_term_deposit));
                    changeToolbarColor(R.color.termDepositProductColor);
                    onProductLoadListener.getProductColor(R.color.termDepositProductColor);
                    break;
                default:
                    accountSlider.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_dashboard_background_na));
                    changeToolbarColor(R.color.undefinedProductColor);
                    onProductLoadListener.getProductColor(R.color.undefinedProductColor);
                    break;
            }
        }
    }

    /**
     * The toolbar and the status bar get the same colour resource; the host activity must be a
     * PrivateActivityWithNavigation.
     */
    private void changeToolbarColor(int colorId) {
        if (getActivity() != null) {
            ((PrivateActivityWithNavigation) getActivity()).getToolbar().setBackgroundColor(getResources().getColor(colorId));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(colorId));
        }
    }

    /**
     * Opens the product container in Details mode, keyed by the product's number and by its type
     * converted through ProductType.fromValue.
     */
    private void openAccountDetails(CustomerProduct productOnExpansion) {

        ProductContainerPageArgs pageArgs = new ProductContainerPageArgs(ProductContainerPageArgs.ContainerType.Details,
                productOnExpansion.getNumber(), ProductContainerPageArgs.ProductType.fromValue(productOnExpansion.getType()), 0);

        goToPage(ApplicationPageTag.PRODUCT_CONTAINER_PAGE_TAG, pageArgs, ProductContainerPageArgs.class);
    }

    /**
     * Returns null for any product type not listed in the switch.
     */
    private String getProductContainerTitle(ProductContainerPageArgs.ProductType productType) {
        String title = null;
        switch (productType) {
            case CURRENT_ACCOUNT:
                title = getResources().getString(R.string.my_accounts_details);
                break;
            case SAVING_ACCOUNT:
                title = getResources().getString(R.string.savings_savings_details_title);
                break;
            case CREDIT_CARD:
                title = getResources().getString(R.string.cards_credit_details_title);
                break;
            case DEBIT_CARD:
                title = getResources().getString(R.string.cards_debit_details_title);
                break;
            case PREPAID_CARD:
                title = getResources().getString(R.string.cards_prepaid_details_title);
                break;
            case LOAN:
                title = getResources().getString(R.string.loans_details_title);
                break;
        }
        return title;
    }

    /**
     * Entry point for loading, also used by the retries. Corporate-group users start with the
     * groups request; other users request products filtered by typesOfProducts.
     */
    private void getProducts() {
        if (CorporateGroupsPresenter.isCorporateGroupUser()) {
            BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
            corporateGroupsPresenter.getCorporateCustomGroups(baseInput);
        } else {
            ProductsInput mProductsInput = new ProductsInput(
                    COMPONENT_TAG,
                    null,
                    typesOfProducts,
                    null,
                    isProductVisible,
                    null);
            productsPresenter.getProducts(mProductsInput);
        }
    }

    /**
     * Requests the accounts of currentCorporateGroupId, which must already be set from the groups
     * response.
     */
    private void getCorporateGroupAccounts() {
        CorporateGroupAccountsInput corporateGroupAccountsInput = new CorporateGroupAccountsInput(COMPONENT_TAG,
                null,
                currentCorporateGroupId,
                null,
                isProductVisible,
                null,
                null);
        corporateGroupsPresenter.getCorporateGroupAccountsByIdGroup(corporateGroupAccountsInput);
    }

    private void updateCurrentCustomerProduct(CustomerProduct productSelected) {
        mCurrentCustomerProduct = productSelected;
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(CorporateCustomGroupsOutput outputData) {
        // Takes the first group as current and the last as main, e.g. group ids [5, 9, 12] give
        // current 5 and main 12. The loading view stays up while the accounts request runs.
        if (!CollectionUtils.isEmpty(outputData.getCorporateCustomGroupList())) {
            if (outputData.getCorporateCustomGroupList().size() > 0) {
                currentCorporateGroupId = outputData.getCorporateCustomGroupList().get(0).getIdGroup();
                mainCorporateGroupId = outputData.getCorporateCustomGroupList().get(outputData.getCorporateCustomGroupList().size() - 1).getIdGroup();
            }
        }

        // When no group id was found, the error state's retry restarts from the groups request.
        if (currentCorporateGroupId != null) {
            getCorporateGroupAccounts();
        } else {
            hideLoading();
            serviceError = true;
            showErrorState(R.string.error_generic_server_error_message, () -> {
                if (serviceError) {
                    getProducts();
                    cleanStateView();
                }
            }, false, false);
        }
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String message, ErrorObj error) {
        hideLoading();
        serviceError = true;
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                getProducts();
                cleanStateView();
            }
        }, false, false);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(CorporateGroupAccountsOutput outputData) {
        hideLoading();
        serviceError = false;
        if (outputData == null || CollectionUtils.isEmpty(outputData.getLstAccounts())) {
            // An empty result triggers one fallback to the main group. E.g. if group 5 is empty,
            // 12 is requested next; if 12 is also empty, current now holds the same Integer as
            // main, so the empty state shows.
            if (currentCorporateGroupId != mainCorporateGroupId) {
                currentCorporateGroupId = mainCorporateGroupId;
                getCorporateGroupAccounts();
            } else {
                showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.corporate_noAccountsAvailable));
            }
        } else {
            setupSlider(outputData.getLstAccounts());
        }
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String message, ErrorObj error) {
        hideLoading();
        serviceError = true;
        // This retry repeats only the accounts request for the current group, not the groups
        // lookup.
        showErrorState(R.string.error_generic_server_error_message, () -> {
            if (serviceError) {
                getCorporateGroupAccounts();
                cleanStateView();
            }
        }, false, false);
    }

    /**
     * Receives a colour resource id (an R.color value), not a resolved colour, each time a
     * product's colour is applied.
     */
    public interface OnProductLoadListener {
        void getProductColor(int color);
    }

    /**
     * Notified with the slider view and the product each time a product becomes current.
     */
    interface SliderEventsListener {
        void onProductSelected(View view, CustomerProduct product);
    }

    /**
     * Page arguments read in onCreateView: the product type filter and whether the customer has
     * any accounts.
     */
    public static class HorizontalProductSliderArgsObject {

        private ArrayList<Integer> typesOfProducts;
        private boolean hasAccounts;

        public HorizontalProductSliderArgsObject(ArrayList<Integer> typesOfProducts, boolean hasAccounts) {
            this.typesOfProducts = typesOfProducts;
            this.hasAccounts = hasAccounts;
        }

        public ArrayList<Integer> getTypesOfProducts() {
            return typesOfProducts;
        }

        public boolean hasAccounts() {
            return hasAccounts;
        }

        @Override
        public String toString() {
            return "HorizontalProductSliderArgsObject{" +
                    "typesOfProducts=" + typesOfProducts +
                    '}';
        }
    }
}
