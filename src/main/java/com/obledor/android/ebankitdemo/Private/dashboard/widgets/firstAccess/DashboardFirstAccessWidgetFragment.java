/*
 * Shows account-opening offers as a paging carousel on the dashboard. onCreateView sets up the
 * pager and calls getOffersData, which shows loading and requests products for the session's
 * account-opening id. On success, createOfferList builds offerProductList with default texts and
 * getContents requests PRODUCTSUBSCRIPTION content. On content success, updateOfferList merges
 * those texts into the list, an adapter is set and loading is hidden. A failed products request
 * offers retry or back, and a failed content request offers retry or logout.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.firstAccess;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductListProductsPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.productSubscription.ProductListProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.productSubscription.GetProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningOfferListFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningOffersViewPageAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.GenericPagerIndicatorView;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class DashboardFirstAccessWidgetFragment extends BaseFragment
        implements ContentGroupView, ProductListProductsView {

    /**
     * Passed as the first argument of both request inputs; it is the hash of the Class object, so
     * every instance of this fragment shares one value within a run.
     */
    private static final Integer COMPONENT_TAG = DashboardFirstAccessWidgetFragment.class.hashCode();
    /**
     * Compared with the first underscore-separated part of a content id, so "PT_5" matches the
     * offer with id 5.
     */
    private static final String CONTENT_PRODUCT_TEXT = "PT";

    private SuperRelativeLayout rootView;

    private RtlViewPager widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView ;

    /**
     * Stays null until createOfferList runs; updateOfferList and the content success callback read
     * it, so content must be requested only after products succeed.
     */
    private List<AccountOpeningOfferListFragment.AccountOpeningOfferProduct> offerProductList;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    ProductListProductsPresenter productListProductsPresenter;

    public static DashboardFirstAccessWidgetFragment newInstance() {
        return new DashboardFirstAccessWidgetFragment();
    }

    public DashboardFirstAccessWidgetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_dashboard_first_access, container, false);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        widgetsRtlViewPager = rootView.findViewById(R.id.pagerView);
        // Keeps up to three neighbouring pages laid out, so they can show beside the current page
        // once clipping to padding is off.
        widgetsRtlViewPager.setOffscreenPageLimit(3);
        // Converts 7 dp to pixels; for example, a density of 2.0 gives a 14 px gap between pages.
        widgetsRtlViewPager.setPageMargin((int) (7 * metrics.density));
        widgetsRtlViewPager.setClipToPadding(false);

        // Shifts each page by half the difference between the display width and the page width.
        // For example, on a 1080 px display with 900 px pages the offset is 90 px. The shift is
        // +90 unless the current item equals the number of attached child views minus one, where
        // it is -90. The position argument is not used.
        widgetsRtlViewPager.setPageTransformer(false, (page, position) -> {
            int pageWidth = page.getWidth();
            int pageMiddle = metrics.widthPixels;
            int pageOffset = (pageMiddle - pageWidth) / 2;

            if (widgetsRtlViewPager.getCurrentItem() == 0) {
                page.setTranslationX(pageOffset);
            } else if (widgetsRtlViewPager.getCurrentItem() == widgetsRtlViewPager.getChildCount() - 1) {
                page.setTranslationX(-pageOffset);
            } else {
                page.setTranslationX(pageOffset);
            }
        });

        widgetsViewPagerIndicatorView = rootView.findViewById(R.id.indicatorView);

        // Products are fetched whenever the view is created, so each view recreation starts the
        // whole request chain again.
        getOffersData();

        return rootView;
    }

    // ----------------------------
    // region Moxy View
    // ----------------------------

    @Override
    public void showLoading() {
        // rootView is assigned only in onCreateView, so the loading calls need the view to exist
        // first.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Get offers content callback
     */
    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {

        // The list is merged before the adapter is built, so the adapter receives the content
        // titles, descriptions, links and images.
        updateOfferList(responseContentGroup);

        AccountOpeningOffersViewPageAdapter adapter = new AccountOpeningOffersViewPageAdapter(
                (BaseActivity) getActivity(), offerProductList, getAdapterSelectionInterfaceHandler(), true);

        widgetsRtlViewPager.setAdapter(adapter);

        // The indicator is attached only when there is more than one page; otherwise it is removed
        // from the layout.
        if (adapter.getCount() > 1) {
            widgetsViewPagerIndicatorView.setShouldShowFirst(true);
            widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);

            // Reads the indicator's stored selection, writes it back, and smooth-scrolls the pager
            // to the same page so dot and page stay in step.
            int savedDotSelectedPosition = widgetsViewPagerIndicatorView.getSelectedPosition();
            widgetsViewPagerIndicatorView.setSelectedPosition(savedDotSelectedPosition);

            widgetsRtlViewPager.setCurrentItem(savedDotSelectedPosition, true);
        } else {
            widgetsViewPagerIndicatorView.setVisibility(View.GONE);
        }

        // With exactly one offer, the pager is put into a fake drag.
        if(offerProductList.size() == 1)
            widgetsRtlViewPager.beginFakeDrag();

        // The loading view shown in getOffersData stays up through both requests until this point
        // or until the back action runs.
        hideLoading();
    }

    /**
     * Get offers content callback
     * Use generic error method
     */
    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        // Retry here repeats only the content request and keeps the already built offer list.
        showErrorDialog();
    }

    /**
     * Offers callback
     */
    @Override
    public void onProductListProductsSuccess(ProductListProductsOutput productListProductsOutput) {
        createOfferList(productListProductsOutput);
        getContents();
    }

    /**
     * Offers callback
     */
    @Override
    public void onProductListProductsFailed(String s, ErrorObj errorObj) {

        // Retry restarts from the products request; getOffersData shows loading again.
        EbkAlertButtonClickInterface retryAction = () -> getOffersData();

        // Back only hides loading, so the pager stays without an adapter.
        EbkAlertButtonClickInterface backAction = () -> hideLoading();

        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                        retryAction), new EbkAlertButtonObject(getResources().getString(R.string.general_back),
                        backAction), EbkAlertView.AlertType.ERROR.id(), true);
    }

    // ----------------------------
    // endregion Moxy View
    // ----------------------------

    /**
     * Get content data
     */
    private void getContents() {
        // The tag and "PRODUCTSUBSCRIPTION" are the only arguments given; the rest are null.
        ContentGroupInput contentGroupInput = new ContentGroupInput(COMPONENT_TAG, null, null,
                "PRODUCTSUBSCRIPTION", null, null ,null);
        contentGroupPresenter.getContentGroup(contentGroupInput);
    }

    /**
     * Get offer data
     */
    private void getOffersData() {
        showLoading();

        // The product request is keyed by the account-opening id held in the SessionInformation
        // singleton.
        GetProductsInput getProductsInput = new GetProductsInput(COMPONENT_TAG, null,
                null, SessionInformation.getSingleton().getProductSubscriptionAccountOpeningId());

        productListProductsPresenter.getProductsList(getProductsInput);
    }

    /**
     * Show error
     */
    private void showErrorDialog() {
        EbkAlertButtonClickInterface retryAction = () -> getContents();

        EbkAlertButtonClickInterface cancelAction = () -> {
            // Logout runs only while the fragment is attached, and it requires the host activity
            // to be a PrivateActivityWithNavigation.
            if (getActivity() != null) {
                ((PrivateActivityWithNavigation) getActivity()).doLogoutAndGoToLogin();
            }
        };

        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                        retryAction), new EbkAlertButtonObject(getResources().getString(R.string.general_logout),
                        cancelAction), EbkAlertView.AlertType.ERROR.id(), true);
    }

    /**
     * Update AccountOpeningOfferProduct list with ContentGroup data
     */
    private void updateOfferList(ResponseContentGroup responseContentGroup) {
        // Null entries are skipped, but the result and its content list are read without checks.
        for (ResponseContent.ResponseContentResult responseContentResult : responseContentGroup.getResult().getContent()) {
            if (responseContentResult == null)
                continue;

            // A PT id must carry a numeric second part for Integer.valueOf; "PT_12" gives ["PT",
            // "12"] and targets offer 12.
            String[] contentInfoIds = responseContentResult.getContentId().split("_");
            if (contentInfoIds[0].equals(CONTENT_PRODUCT_TEXT)) {
                for (AccountOpeningOfferListFragment.AccountOpeningOfferProduct offerProduct : offerProductList) {
                    if (offerProduct.getOfferId().equals(Integer.valueOf(contentInfoIds[1]))) {

                        // Title and description are replaced only when non-empty, the link is
                        // always overwritten (even with null), and the large image URL is used
                        // only when an image exists.
                        if (!TextUtils.isEmpty(responseContentResult.getTitle())) {
                            offerProduct.setTitle(responseContentResult.getTitle());
                        }
                        if (!TextUtils.isEmpty(responseContentResult.getDescription())) {
                            offerProduct.setDescription(responseContentResult.getDescription());
                        }

                        offerProduct.setLink(responseContentResult.getLink());

                        if (responseContentResult.getContentImage() != null) {
                            offerProduct.setImageUrl(responseContentResult.getContentImage().getUrl().getLarge());
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapter onclick method
     */
    private ListItemPositionInterface getAdapterSelectionInterfaceHandler() {
        // Every item click, whatever its index, opens the account-opening page with no arguments.
        return index -> {
            goToPage(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG, null, null);
        };
    }

    /**
     * Create AccountOpeningOfferProduct list from getProducts business information
     */
    private void createOfferList(ProductListProductsOutput productListProductsOutput) {
        // A new list is built on each success, so a retry does not duplicate offers.
        offerProductList = new ArrayList<>();
        for (Product product : productListProductsOutput.getProductList()) {

            // The check looks for the session's account-opening id, which is the same for every
            // product, not the current product's id. For example, with session id 7, once a
            // product with type id 7 has been added, every later product is skipped. Added offers
            // use the productTypeId as their id and the generic title and description, with image
            // and link left null.
            if (!offerListContainsProductId(SessionInformation.getSingleton().getProductSubscriptionAccountOpeningId())) {
                offerProductList.add(new AccountOpeningOfferListFragment.AccountOpeningOfferProduct
                    (product.getProductTypeId(), getResources().getString(R.string.accOpening_offerProductTitle),
                            getResources().getString(R.string.accOpening_offerProductDescription), null, null, product.getAllowMultiple()));
            }
        }
    }

    /**
     * Helper method to check if offerProductList contains a
     * AccountOpeningOfferProduct object with the specified offerId
     */
    private boolean offerListContainsProductId(int offerId) {
        // An empty list returns false without looping; a match on any entry returns true at once.
        if (!offerProductList.isEmpty()) {
            for (AccountOpeningOfferListFragment.AccountOpeningOfferProduct offerProduct : offerProductList) {
                if (offerId == offerProduct.getOfferId())
                    return true;
            }
        }
        return false;
    }
}
