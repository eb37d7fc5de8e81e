/*
 * Shows a swipeable list of account-opening offers built from three server calls made in a fixed
 * chain. getOffersData starts the product list request. Its success builds offerProductList and
 * requests pending processes. That success stores productPendingProcessList and requests the
 * content group. Content success merges titles, texts, links and images into the offers and only
 * then attaches the pager adapter. Each failure offers a retry of just the failed step. Tapping an
 * offer records it on the parent AccountOpeningManagerFragment and either advances or asks to
 * resume a pending process.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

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
import android.widget.LinearLayout;

import com.booking.rtlviewpager.RtlViewPager;
import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductListProductsPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductPendingProcessPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.productSubscription.ProductListProductsView;
import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.productSubscription.GetProductsInput;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.accountOpening.AccountOpeningOffersViewPageAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.GenericPagerIndicatorView;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AccountOpeningOfferListFragment extends AccountOpeningBaseFragment implements ContentGroupView, ProductListProductsView, ProductPendingProcessView {

    /**
     * Tag sent with every request of this fragment; it is the Class object's hash, so every
     * instance uses the same value within a process run.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningOfferListFragment.class.hashCode();
    /**
     * Content ids whose first "_" segment equals this are matched to offers by updateOfferList.
     */
    private static final String CONTENT_PRODUCT_TEXT = "PRD";

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ProductListProductsPresenter productListProductsPresenter;
    @InjectPresenter
    ProductPendingProcessPresenter productPendingProcessPresenter;

    /**
     * Built by createOfferList and enriched by updateOfferList. It must be non-null before content
     * arrives, which the call chain guarantees.
     */
    private List<AccountOpeningOfferProduct> offerProductList;
    private RtlViewPager widgetsRtlViewPager;
    private GenericPagerIndicatorView widgetsViewPagerIndicatorView;

    /**
     * Null until the pending-process call succeeds; the selection handler treats null and empty
     * alike.
     */
    private List<ProductPendingProcessOutput> productPendingProcessList;

    public AccountOpeningOfferListFragment newInstance() {
        return new AccountOpeningOfferListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_account_opening_offerlist, container, false);


        // Must be assigned before setLayoutData and getOffersData, which both go through
        // managerFragment.
        managerFragment = (AccountOpeningManagerFragment) getParentFragment();

        scrollTop();

        setLayoutData();

        DisplayMetrics dm = getResources().getDisplayMetrics();

        widgetsRtlViewPager = (RtlViewPager) view.findViewById(R.id.pagerView);
        // Keeps three pages on each side alive, so up to seven pages stay laid out without
        // rebuilding.
        widgetsRtlViewPager.setOffscreenPageLimit(3);
        // Seven density-independent units; on a density of 2.0 that is 14 px between pages.
        widgetsRtlViewPager.setPageMargin((int) (7 * dm.density));
        widgetsRtlViewPager.setClipToPadding(false);

        // mid is the gap left on each side when a page is centred. Example: width 1080 px and page
        // width 900 px give mid 90. In left-to-right layouts the first item shifts +90 and the
        // last item -90; right-to-left swaps the signs. Other positions get +90.
        widgetsRtlViewPager.setPageTransformer(false, (page, position) -> {
            int mid = (dm.widthPixels - page.getWidth()) / 2;
            if (MobileApplicationClass.isRtl()) {
                setViewPagerTranslationX(page, -mid, mid, mid);
            } else {
                setViewPagerTranslationX(page, mid, -mid, mid);
            }
        });

        widgetsViewPagerIndicatorView = (GenericPagerIndicatorView) view.findViewById(R.id.indicatorView);

        // Starts the chain: products, then pending processes, then content.
        getOffersData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setDefaultBaseNavigationClickListener();
        }
        // Reapplies the single BACK button and layout state, which a sibling step may have
        // replaced while this fragment was hidden.
        setLayoutData();
        managerFragment.hideLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, with its lists, across configuration changes instead of recreating
        // it.
        setRetainInstance(true);
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }


    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        // Last step of the chain. The adapter is created only here, so the pager stays empty until
        // all three calls have succeeded.
        updateOfferList(responseContentGroup);
        final AccountOpeningOffersViewPageAdapter adapter = new AccountOpeningOffersViewPageAdapter((BaseActivity) getActivity(), offerProductList, getAdapterSelectionInterfaceHandler(), false);
        widgetsRtlViewPager.setAdapter(adapter);
        widgetsViewPagerIndicatorView.setShouldShowFirst(true);
        widgetsViewPagerIndicatorView.setViewPager(widgetsRtlViewPager);
        // Reads the indicator's position and writes it back so the indicator and the pager agree
        // after the adapter is attached, then smooth-scrolls the pager there.
        int selectedPosition = widgetsViewPagerIndicatorView.getSelectedPosition();
        widgetsViewPagerIndicatorView.setSelectedPosition(selectedPosition);
        widgetsRtlViewPager.setCurrentItem(selectedPosition, true);

        // Clears the loading state that getOffersData showed at the start of the chain.
        managerFragment.hideLoading();
    }

    @Override
    public void onGetContentGroupFailed(String s, ErrorObj errorObj) {
        // Retry re-requests only the content group; the offer list and the pending processes
        // already fetched are kept.
        EbkAlertButtonClickInterface retryInterface = () -> {
            managerFragment.showLoading();
            getUmbracoData();
        };
        EbkAlertButtonClickInterface backInterface = () -> managerFragment.hideLoading();
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), backInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }


    /* Get Offer List Response */
    @Override
    public void onProductListProductsSuccess(ProductListProductsOutput productListProductsOutput) {
        // Loading is not hidden here; it stays visible until the content step finishes or the user
        // picks back on an error alert.
        createOfferList(productListProductsOutput);
        getPendingProcesses();
    }

    @Override
    public void onProductListProductsFailed(String s, ErrorObj errorObj) {
        // Retry reruns the whole chain from the product list; getOffersData shows loading again
        // itself.
        EbkAlertButtonClickInterface retryInterface = () -> {
            managerFragment.showLoading();
            getOffersData();
        };
        EbkAlertButtonClickInterface backInterface = () -> managerFragment.hideLoading();
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), backInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }


    @Override
    public void onProductPendingProcessSuccess(ProductPendingProcessesListOutput productPendingProcessesListOutput) {
        // Stored before the content request, so the list is available whenever the user taps an
        // offer.
        productPendingProcessList = productPendingProcessesListOutput.getProductPendingProcessList();
        getUmbracoData();
    }

    @Override
    public void onProductPendingProcessFailed(String s, ErrorObj errorObj) {
        // Retry repeats only the pending-process step; if it succeeds, the chain continues to the
        // content request.
        EbkAlertButtonClickInterface retryInterface = () -> {
            managerFragment.showLoading();
            getPendingProcesses();
        };
        EbkAlertButtonClickInterface backInterface = () -> managerFragment.hideLoading();
        showAlertWithTwoButtons(null, getResources().getString(R.string.error_server_timeout),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), backInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }


    private ListItemPositionInterface getAdapterSelectionInterfaceHandler() {
        // The tapped offer's id and title are always stored on the manager first. If the offer
        // does not allow multiple subscriptions and at least one pending process exists, the
        // resume alert is shown. Otherwise the flow advances. An offer allowing multiples always
        // advances, even with pending processes.
        return position -> {
            managerFragment.setOfferId(offerProductList.get(position).getOfferId());
            managerFragment.setSelectedProductName(offerProductList.get(position).getTitle());
            if (!offerProductList.get(position).getAllowMultiple() && productPendingProcessList != null && !productPendingProcessList.isEmpty()) {
                showPendingProcessAlertView();
            } else {
                managerFragment.next();
            }

        };
    }

    private void setLayoutData() {
        // Only the BACK action is offered on this screen.
        List<Integer> action_ids = new ArrayList<>();
        action_ids.add(ProductSubscriptionActionId.BACK.getValue());
        managerFragment.setButtons(action_ids);
        managerFragment.setLayoutData(0, null);
    }

    private void getUmbracoData() {
        // Requests the content group under the "PRODUCTSUBSCRIPTION" key; its results are merged
        // into offerProductList by updateOfferList.
        ContentGroupInput input = new ContentGroupInput(COMPONENT_TAG, null, null, "PRODUCTSUBSCRIPTION", null, null, null);
        contentGroupPresenter.getContentGroup(input);
    }

    private void getOffersData() {

        showLoading();

        // The account-opening product id comes from the session singleton, so it must be set
        // before this screen loads.
        GetProductsInput getProductsInput = new GetProductsInput(COMPONENT_TAG, null, null, SessionInformation.getSingleton().getProductSubscriptionAccountOpeningId());
        productListProductsPresenter.getProductsList(getProductsInput);

    }


    private void getPendingProcesses() {
        // Sends an empty list and null filters, with only the component tag set.
        ProductPendingProcessesInput productPendingProcessesInput = new ProductPendingProcessesInput(new ArrayList<>(),null,null,null,null,COMPONENT_TAG,null,null);
        productPendingProcessPresenter.getPendingProcesses(productPendingProcessesInput);
    }

    private void createOfferList(ProductListProductsOutput productListProductsOutput) {
        // Replaced on every call, so a retried product request never duplicates offers.
        offerProductList = new ArrayList<>();
        for (Product product : productListProductsOutput.getProductList()) {
            // Each offer starts with the generic title and description from string resources and a
            // null link and image, until content from the server overrides them.
            offerProductList.add(new AccountOpeningOfferProduct(product.getId(), getResources().getString(R.string.accOpening_offerProductTitle), getResources().getString(R.string.accOpening_offerProductDescription), null, null, product.getAllowMultiple()));
        }
    }

    private void updateOfferList(ResponseContentGroup responseContentGroup) {

        // Expects ids shaped like "PRD_12": the split gives ["PRD", "12"], and 12 is compared with
        // each offerId. Every offer with a matching id is updated, because the loop does not stop
        // at the first match.
        for (ResponseContent.ResponseContentResult responseContentResult : responseContentGroup.getResult().getContent()) {
            if (responseContentResult != null) {
                String[] splitContentId = responseContentResult.getContentId().split("_");
                if (splitContentId[0].equals(CONTENT_PRODUCT_TEXT)) {
                    for (AccountOpeningOfferProduct accountOpeningOfferProduct : offerProductList) {
                        if (accountOpeningOfferProduct.offerId.equals(Integer.valueOf(splitContentId[1]))) {
                            // Empty titles and descriptions keep the resource defaults, but the
                            // link is always overwritten, even with null.
                            if (!TextUtils.isEmpty(responseContentResult.getTitle())) {
                                accountOpeningOfferProduct.setTitle(responseContentResult.getTitle());
                            }
                            if (!TextUtils.isEmpty(responseContentResult.getDescription())) {
                                accountOpeningOfferProduct.setDescription(responseContentResult.getDescription());
                            }
                            accountOpeningOfferProduct.setLink(responseContentResult.getLink());
                            if (responseContentResult.getContentImage() != null) {
                                // The large image variant is used; when no image is present, the
                                // offer keeps a null image URL.
                                accountOpeningOfferProduct.setImageUrl(responseContentResult.getContentImage().getUrl().getLarge());
                            }
                        }
                    }
                }
            }
        }

    }


    private void showPendingProcessAlertView() {
        // Resume always uses the process at index 0, whichever offer was tapped. Cancel does
        // nothing further, so the user stays on the list.
        EbkAlertButtonClickInterface positiveInterface = () -> managerFragment.resumeProcess(productPendingProcessList.get(0).getProcessId());

        EbkAlertButtonClickInterface negativeInterface = () -> {
        };

        showAlertWithTwoButtons(getResources().getString(R.string.accOpening_offerListAlertTitle),
                getResources().getString(R.string.accOpening_offerListAlertDescription),
                new EbkAlertButtonObject(getResources().getString(R.string.accOpening_offerListAlertResumeButton), positiveInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), negativeInterface),
                EbkAlertView.AlertType.OTHER.id(), true);
    }


    /**
     * Style ViewPager objects for first pos last position
     */
    private void setViewPagerTranslationX(View view, int firstTranslationX, int lastTranslationX, int defaultTranslationX) {
        // Picks the translation from the pager's current item, not from the page being
        // transformed. Index 0 gets the first value. An index equal to the pager's child view
        // count minus one gets the second value. All other indexes get the default.
        if (widgetsRtlViewPager.getCurrentItem() == 0) {
            view.setTranslationX(firstTranslationX);
        } else if (widgetsRtlViewPager.getCurrentItem() == widgetsRtlViewPager.getChildCount() - 1) {
            view.setTranslationX(lastTranslationX);
        } else {
            view.setTranslationX(defaultTranslationX);
        }
    }

    /**
     * Mutable data for one offer card: created from a product and then patched in place by
     * updateOfferList, so the adapter sees the merged values.
     */
    public static class AccountOpeningOfferProduct {

        private Integer offerId;
        private String title;
        private String description;
        private String link;
        private String imageUrl;
        private Boolean allowMultiple;

        public AccountOpeningOfferProduct(Integer offerId, String title, String description, String link, String imageUrl, Boolean allowMultiple) {
            this.offerId = offerId;
            this.title = title;
            this.description = description;
            this.link = link;
            this.imageUrl = imageUrl;
            this.allowMultiple = allowMultiple;
        }

        public Integer getOfferId() {
            return offerId;
        }

        public void setOfferId(Integer offerId) {
            this.offerId = offerId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Package-private; the selection handler uses it to decide whether to check for pending
         * processes.
         */
        Boolean getAllowMultiple() {
            return allowMultiple;
        }

        public void setAllowMultiple(Boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
        }
    }
}
