/*
 * Lists the saving products that can be subscribed to and moves the parent flow on to the
 * subscribe step. onCreate registers with the parent and reads an optional product-component key
 * from the page data. onCreateView fetches the products through the parent and registers a local
 * receiver for OPEN_SUBSCRIBE_INTENT_FILTER, which the details page sends. On success with a
 * component key, each product whose component matches it is passed to gotoStep1. Without a key,
 * the list is shown. A null result or an empty product list shows an empty state, and a failed
 * request shows a retry/go-back alert. gotoStep1 stores the product in the parent's presenter and
 * opens page 2.
 */
package com.obledor.android.ebankitdemo.Private.savingConstitution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.savingConstitution.SavingConstitutionProductsListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.List;

public class SavingConstitutionListFragment extends BaseFragment {

    /**
     * Key into the page data's otherData map; its value is cast to String when read.
     */
    public static final String SAVING_PRODUCT_COMPONENT = "savingProductComponent";
    /**
     * The tag comes from the class's hash code, so every instance sends the same tag with its
     * product requests.
     */
    private static final Integer COMPONENT_TAG = SavingConstitutionListFragment.class.hashCode();
    /**
     * The same action string is used by the details fragment to send and here to filter.
     */
    public static String OPEN_SUBSCRIBE_INTENT_FILTER = "openSubscribeIntentFilter";
    private SavingConstitutionManagerFragment savingConstitutionManagerFragment;
    private SuperRecyclerView productsListView;
    private SuperRelativeLayout rootView;
    private SavingConstitutionProductsListViewAdapter savingProductsListViewAdapter;
    private List<SavingProduct> savingProductsList;
    private View errorLl;
    private BroadcastReceiver openSubscribeBroadcastReceiver;
    private String savingProductComponent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        savingConstitutionManagerFragment = (SavingConstitutionManagerFragment) getParentFragment();
        if (savingConstitutionManagerFragment != null) {
            savingConstitutionManagerFragment.setBaseView(this);

            PageData pageData = savingConstitutionManagerFragment.getApplicationPage().getPageData();

            // Either the page data or its otherData may be null; savingProductComponent then stays
            // null and the full list is shown.
            if (pageData != null
                    && pageData.getOtherData() != null) {
                savingProductComponent = (String) pageData.getOtherData().get(SAVING_PRODUCT_COMPONENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_create_new_saving_list_screen, container, false);

        errorLl = rootView.findViewById(R.id.error_ll);

        productsListView = rootView.findViewById(R.id.saving_products);

        if (getActivity() != null) {
            productsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            productsListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }

        // The fetch runs on every view creation, so returning to this page reloads the products.
        getAvailableSavingProducts();

        if (openSubscribeBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(openSubscribeBroadcastReceiver);
        }
        openSubscribeBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The product comes from the adapter's current selection, not from the intent;
                // gotoStep1 ignores a null selection.
                gotoStep1(savingProductsListViewAdapter.getSelectedSavingProduct());
            }
        };

        // Registered on every view creation; the previous receiver is unregistered first and the
        // last one in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(openSubscribeBroadcastReceiver,
                new IntentFilter(OPEN_SUBSCRIBE_INTENT_FILTER));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering needs the activity as context, so it is done only while the fragment is
        // still attached.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(openSubscribeBroadcastReceiver);
        }
    }

    @Override
    public void showLoading() {
        // Loading is drawn by the SuperRelativeLayout root, which exists only after onCreateView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    public SavingConstitutionManagerFragment getSavingConstitutionManagerFragment() {
        return savingConstitutionManagerFragment;
    }


    @Override
    public void formatToolbarIcons() {
        // The parent's menu-id list is changed in place and set back. When the parent's cart id is
        // empty, the cart action is appended.
        List<Integer> listMenuIds = savingConstitutionManagerFragment.getApplicationPage().getToolbarPageConfigs().getListMenuIds();
        if (savingConstitutionManagerFragment.getCartId().isEmpty()) {
            listMenuIds.add(R.id.action_cart);
        }

        savingConstitutionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(listMenuIds);
        updateToolbarMenuForExistingFragment();

        // This restores the default navigation, which the details page replaced with a
        // previous-page listener.
        savingConstitutionManagerFragment.setDefaultBaseNavigationClickListener();
    }

    private void gotoStep1(SavingProduct savingProduct) {
        // A null product or a detached fragment makes this a no-op, for example when a broadcast
        // arrives after the fragment left its parent.
        if (savingProduct == null || !isAdded())
            return;

        savingConstitutionManagerFragment.savingConstitutionPresenter.setSelectedSavingProduct(savingProduct);
        savingConstitutionManagerFragment.goToPage(2);

    }

    private void getAvailableSavingProducts() {
        // Visibility is reset before each request, so a retry after the empty state shows the list
        // area again.
        errorLl.setVisibility(View.GONE);
        productsListView.setVisibility(View.VISIBLE);

        savingConstitutionManagerFragment.getSavingProducts(COMPONENT_TAG, new ResponseManagerResult<ResponseSavingProductsImage>() {
            @Override
            public void onInterfaceResultSuccess(ResponseSavingProductsImage result) {
                if (result != null && result.getResult() != null) {
                    if (!result.getResult().getProducts().isEmpty()) {
                        savingProductsList = result.getResult().getProducts();

                        // With a component key, the list is never populated and the loop does not
                        // stop at the first hit. For keys A, B, a and a wanted key of "a",
                        // gotoStep1 runs for the first and third products, so the last match is
                        // the one left selected.
                        if (!TextUtils.isEmpty(savingProductComponent)) {
                            for (int i = 0; i < savingProductsList.size(); i++) {
                                if (savingProductsList.get(i).getComponent().equalsIgnoreCase(savingProductComponent)) {
                                    gotoStep1(savingProductsList.get(i));
                                }
                            }
                        } else {
                            populateListProducts();
                        }
                    } else {
                        // An empty product list clears the list view, hides it, and shows the
                        // error container with the no-products state.
                        productsListView.clear();
                        productsListView.setVisibility(View.GONE);
                        errorLl.setVisibility(View.VISIBLE);
                        showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_products_to_display));
                    }
                } else {
                    // A null response or a null inner result shows the same no-products state as
                    // an empty list.
                    productsListView.clear();
                    productsListView.setVisibility(View.GONE);
                    errorLl.setVisibility(View.VISIBLE);
                    showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_products_to_display));
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // Retry calls getAvailableSavingProducts again, which resets visibility and
                // repeats the request; the negative button navigates to the root instead.
                EbkAlertButtonClickInterface ebkAlertButtonClickInterface = () -> {
                    getAvailableSavingProducts();
                };

                EbkAlertButtonClickInterface ebkAlertButtonClickInterfaceNegative = () ->
                {
                    navigateToRoot();
                };


                showAlertWithTwoButtons(null, message,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), ebkAlertButtonClickInterface),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), ebkAlertButtonClickInterfaceNegative),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        });
    }

    private void populateListProducts() {
        // A non-empty existing adapter is kept, along with the list it was built from. A new one
        // is built only when there is none or it has no items.
        if (savingProductsListViewAdapter == null || savingProductsListViewAdapter.getItemCount() == 0) {
            savingProductsListViewAdapter = new SavingConstitutionProductsListViewAdapter(this, R.layout.adapter_create_new_saving_products_list, savingProductsList);
        }
        productsListView.setAdapter(savingProductsListViewAdapter);
    }
}
