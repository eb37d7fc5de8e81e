/*
 * Lets the user pick the account that receives GarlaNix funds, both for a new subscription and for
 * updating an existing one. When the parent reports an update, initialData reuses the accounts
 * response stored in the parent's page data. Otherwise it asks the parent to fetch the accounts,
 * and a callback loads them. setupAccountsList keeps the visible products, sorts them and
 * preselects the current receiver account or the default one. Taps in the list update
 * selectedAccountNumber, and Finish passes that value to the parent's subscribeGarlaNix.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.products.CustomerProductsListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GarlaNixSelectAccountFragment extends BaseFragment {

    private SuperRelativeLayout rootView;
    private RecyclerView accountsListRv;
    /**
     * Set by initialData from the parent. When true, the list loads without a request and the
     * Finish button is relabelled Save.
     */
    private boolean isToUpdate = false;
    /**
     * Holds the account sent on Finish. It starts as the parent's receiver account,
     * setupAccountsList overwrites it with the preselected row, and each list tap replaces it. It
     * can still be null when the list loads empty and the parent has no receiver account.
     */
    private String selectedAccountNumber;
    private GarlaNixSettingsManagerFragment managerFragment;

    public static GarlaNixSelectAccountFragment newInstance() {

        return new GarlaNixSelectAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = ((GarlaNixSettingsManagerFragment) getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_social_banking_select_account, container, false);
        accountsListRv = rootView.findViewById(R.id.accounts_list_rv);
        EbkButton finishBt = rootView.findViewById(R.id.finish_bt);
        // The number is read when Finish is tapped, so it reflects the latest tap or preselection.
        finishBt.setOnClickListener(view -> {
            if (managerFragment != null) {
                managerFragment.subscribeGarlaNix(selectedAccountNumber);
            }
        });

        // Runs after accountsListRv is found, because the update path fills the list right away
        // and setupAccountsList skips its work while accountsListRv is null.
        initialData();

        // Checked after initialData, which is where isToUpdate is assigned.
        if (isToUpdate) {
            finishBt.setText(getString(R.string.general_save));
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the parent's navigation icon handler so it steps back to the previous page.
        // GarlaNixActivationStep1Fragment restores the default handler in its own onResume.
        managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> managerFragment.previousPage()));
        managerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getString(R.string.garlaNix_selectReceiveAccountTitle));
        // An empty id list removes menu items from this page's toolbar. The parent is then asked
        // to refresh its toolbar with the new title and menu.
        managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        managerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public void hideLoading() {
        // rootView is null before onCreateView, so loading calls arriving earlier are ignored.
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    @Override
    public void showLoading() {
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    private void initialData() {
        if (managerFragment != null) {
            isToUpdate = managerFragment.isUpdatingSubscription();
            if (isToUpdate) {
                hideLoading();
                selectedAccountNumber = managerFragment.getReceiverAccount();
                // Expects the parent page data to hold a ResponseCustomerProducts under
                // RESPONSE_ACCOUNTS. Any other type there throws ClassCastException.
                setupAccountsList((ResponseCustomerProducts) managerFragment.getApplicationPage().getPageData().getOtherData().get(GarlaNixSettingsManagerFragment.RESPONSE_ACCOUNTS));
            } else {
                // The fetch is asynchronous, and the list is filled later by the callback below.
                managerFragment.getAccounts(getAccountsManagerResult());
            }
        }
    }

    private ResponseManagerResult<ResponseCustomerProducts> getAccountsManagerResult() {
        return new ResponseManagerResult<ResponseCustomerProducts>() {
            @Override
            public void onInterfaceResultSuccess(ResponseCustomerProducts responseCustomerProducts) {
                hideLoading();
                setupAccountsList(responseCustomerProducts);
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                // On failure only the loading view is hidden, and both the list and the empty view
                // stay as they were.
                hideLoading();
            }
        };
    }

    private void setupAccountsList(ResponseCustomerProducts customerProducts) {
        if (accountsListRv != null) {
            // Re-reads the receiver account, so preselection uses the parent's current value even
            // after a fresh fetch.
            selectedAccountNumber = managerFragment.getReceiverAccount();
            LinearLayoutManager layoutVariable = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            accountsListRv.setLayoutManager(layoutVariable);

            // Falls back to the first sorted row when no product matches the receiver account or
            // the default flag.
            int positionOfDefaultAccount = 0;
            ArrayList<CustomerProduct> listCustomerProducts = new ArrayList<>();
            List<CustomerProduct> tempList = customerProducts.getResult().getListCustomerProducts();
            CustomerProduct selectedAccount = null;
            if (tempList != null && !tempList.isEmpty()) {
                for (CustomerProduct product: tempList) {
                    // Hidden products never reach the list and cannot be preselected.
                    if (product.getVisible()) {
                        // Preselect the current receiver account, or the default one if none is set
                        boolean isSelectedAccount;
                        if (selectedAccountNumber == null) {
                            isSelectedAccount = product.getDefault();
                        } else {
                            isSelectedAccount = product.getNumber().equals(selectedAccountNumber);
                        }
                        // If several products match, for example two flagged as default, the last
                        // one in the response wins.
                        if (isSelectedAccount)
                            selectedAccount = product;
                        listCustomerProducts.add(product);
                    }
                }
                // Sorting uses CustomerProduct's natural order. The selection is kept as an
                // object, not an index, so its position is looked up after sorting.
                Collections.sort(listCustomerProducts);
            }

            if (selectedAccount != null) {
                // For example, if the matched product sorts third, its index is 2. That index
                // feeds the adapter, the scroll position and selectedAccountNumber.
                positionOfDefaultAccount = listCustomerProducts.indexOf(selectedAccount);
            }

            if (listCustomerProducts.isEmpty()) {
                rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            } else {
                // Aligns the value sent on Finish with the preselected row, so Finish works
                // without any tap. With no receiver account and no default product, that row is
                // the first sorted one.
                selectedAccountNumber = listCustomerProducts.get(positionOfDefaultAccount).getNumber();
                rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                ArrayList<ProductInfo> productsInfoList = new ArrayList<>();

                for (CustomerProduct customerProduct : listCustomerProducts) {
                    ProductInfo info;
                    // A null status is passed as an empty string instead of null.
                    info = new ProductInfo(customerProduct.getName(),
                            customerProduct.getNumber(), customerProduct.getAvaibleBalance(),
                            customerProduct.getBalance(), customerProduct.getDefault(),
                            customerProduct.getCurrency(), customerProduct.getType(),
                            customerProduct.getExternalNumber(), customerProduct.getVisible(),
                            customerProduct.getOrder(), customerProduct.getBranchId(), customerProduct.getId(), customerProduct.getExtendedProperties(), customerProduct.getStatus() == null ? "" : customerProduct.getStatus().toString());
                    productsInfoList.add(info);
                }
                // The preselected position and the tap callback are passed to the adapter.
                CustomerProductsListAdapter productsListAdapter = new CustomerProductsListAdapter(R.layout.adapter_customer_products, productsInfoList, getProductListInterface(), true, positionOfDefaultAccount, false, null, null, null);
                accountsListRv.setAdapter(productsListAdapter);
                // Scrolls so the preselected row sits at the top of the list, with offset 0.
                layoutVariable.scrollToPositionWithOffset(positionOfDefaultAccount, 0);
            }
        }

    }

    private ProductListItemPositionInterface getProductListInterface() {
        return new ProductListItemPositionInterface() {
            @Override
            public void onItemClickedAccountNumber(String accountNumber) {
                // Each reported tap replaces the account sent on Finish.
                selectedAccountNumber = accountNumber;
            }
        };
    }
}
