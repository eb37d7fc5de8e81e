/*
 * Shows a subscribed customer's receiving account, a share-name toggle, and buttons to change the
 * account or deactivate the service. Every action goes to the parent
 * GarlaNixSettingsManagerFragment, which onCreate stores. Switching the toggle stores the new
 * choice on the manager and resubscribes with the current account. If that fails, the manager
 * calls back through UpdateShareNameFailedInterface, which this fragment registers while its view
 * exists and clears in onDestroyView. Changing the account loads the customer's accounts first and
 * hands them to the manager's select-account page.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;

/**
 * First page for a customer already subscribed: shows the receiving account, lets the customer
 * change it or the share-name option, and deactivate the service.
 */
@SuppressWarnings({"ALL", "unused"})
public class GarlaNixUpdateAndDeactivateFragment extends BaseFragment {

    /**
     * Told by the manager when saving the share-name option failed, so the toggle goes back.
     */
    public interface UpdateShareNameFailedInterface {
        void onGarlaNixUpdateFailed();
    }

    private GarlaNixSettingsManagerFragment managerFragment;
    private SuperRelativeLayout rootView;
    private EbkToggle shareNameToggle;
    // Kept in a field so the failure handler can detach and reattach the same listener.
    private CompoundButton.OnCheckedChangeListener shareNameListener;

    public static GarlaNixUpdateAndDeactivateFragment newInstance() {
        return new GarlaNixUpdateAndDeactivateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (GarlaNixSettingsManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_social_banking_update_deactivate, container, false);
        rootView.hideLoadingView();

        TextView receiveAccountTv = rootView.findViewById(R.id.receive_account_tv);
        String receiverAccount = managerFragment.getReceiverAccount();
        // A null account shows as a dash.
        receiveAccountTv.setText(receiverAccount != null ? receiverAccount : "-");

        EbkButton changeAccountBt = rootView.findViewById(R.id.change_account_bt);
        changeAccountBt.setOnClickListener(v -> changeAccount());

        shareNameToggle = rootView.findViewById(R.id.shareName_toggle_csb);
        // The stored value is set before the listener is attached, so showing it does not trigger
        // a resubscribe.
        shareNameToggle.setChecked(managerFragment.canShareName());
        shareNameListener = (buttonView, isChecked) -> {
            // Saving the option resubscribes with the same account.
            managerFragment.setCanShareName(isChecked);
            managerFragment.subscribeGarlaNix(managerFragment.getReceiverAccount());
        };
        shareNameToggle.setOnCheckedChangeListener(shareNameListener);
        managerFragment.setUpdateShareNameFailedInterface(() -> {
            // The toggle still shows the value that failed to save, so the previous value is its
            // opposite: a switch to on that fails is reset to off.
            boolean previousValue = !shareNameToggle.isChecked();
            // Detached during the reset so that setChecked does not start another resubscribe.
            shareNameToggle.setOnCheckedChangeListener(null);
            shareNameToggle.setChecked(previousValue);
            // The manager's option is reset too, because the listener had already stored the
            // failed value.
            managerFragment.setCanShareName(previousValue);
            shareNameToggle.setOnCheckedChangeListener(shareNameListener);
        });

        EbkButton deactivateBt = rootView.findViewById(R.id.deactivate_social_banking_bt);
        deactivateBt.setOnClickListener(v -> managerFragment.callDeclinePopup());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this page resets the toolbar to the default navigation, the page's own
        // title and no menu items, then the manager applies it.
        managerFragment.setDefaultBaseNavigationClickListener();
        managerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(managerFragment.getApplicationPage().getToolbarPageConfigs().getTitle());
        managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        managerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late failure does not reach the toggle of a destroyed view.
        managerFragment.setUpdateShareNameFailedInterface(null);
    }

    @Override
    public void showLoading() {
        // rootView is null until onCreateView runs.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    private void changeAccount() {
        showLoading();
        // The accounts go to the select-account page through the manager's page data.
        managerFragment.getAccounts(new ResponseManagerResult<ResponseCustomerProducts>() {
            @Override
            public void onInterfaceResultSuccess(ResponseCustomerProducts result) {
                hideLoading();
                managerFragment.callSelectAccountFragment(result);
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // Loading ends on both outcomes; a failure shows the message and stays on this
                // page.
                hideLoading();
                showDialogTopErrorMessage(message);
            }
        });
    }
}
