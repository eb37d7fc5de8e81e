/*
 * Runs the bank-connection step of the PSD2 flow inside a parent manager fragment. On view
 * creation it gives its layout to the manager and shows a "connecting to bank" state that names
 * the bank the manager holds as selected. Nothing connects until the user taps that state's
 * action. The tap shows the loading view and asks the manager to connect. Success moves the
 * manager to its next page, and failure shows a two-button alert that either retries with the same
 * callback or navigates back.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.selectBank.connection;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.components.stateView.StateClickListener;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

public class PSD2ConnectBankFragment extends BaseFragment {

    /**
     * Identifies this component's requests when passed to connectToBank; it comes from the class's
     * hash code, so every instance in a process run shares it.
     */
    public static final int COMPONENT_TAG = PSD2ConnectBankFragment.class.hashCode();

    private PSD2ManagerFragment managerFragment;
    private SuperRelativeLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is stored only when the parent really is a PSD2ManagerFragment; otherwise
        // the field stays null.
        if (getParentFragment() instanceof PSD2ManagerFragment) {
            managerFragment = (PSD2ManagerFragment) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_psd2_connect_bank, container, false);
        // Points the manager's rootView field at this step's layout, so it refers to the view of
        // the step now on screen.
        managerFragment.rootView = rootView;

        String bankName = managerFragment.getSelectedBank().getName();
        // The listener fires only when the user acts on the state view, so no connection starts on
        // its own.
        showStateView(ApplicationStatesUtils.getConnectingToBankState(bankName, getConnectBankListener()));

        // Clears both the base loading indicator and the layout's own one, leaving only the state
        // view visible.
        hideLoading();

        return rootView;
    }

    @Override
    public void showLoading() {
        // Adds the layout's own loading view to the base one; rootView is set in onCreateView, so
        // this must not run before the view exists.
        super.showLoading();
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        rootView.hideLoadingView();
    }

    private StateClickListener getConnectBankListener() {
        // Each tap starts a new connection attempt with a fresh callback object.
        return () -> {
            showLoading();
            managerFragment.connectToBank(COMPONENT_TAG, new ResponseManagerResult() {
                @Override
                public void onInterfaceResultSuccess(Object objResult) {
                    hideLoading();
                    managerFragment.nextPage();
                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj error) {
                    hideLoading();

                    EbkAlertButtonClickInterface tryAgainClick = () -> {
                        // Passing this reuses the same callback, so a retry that fails shows this
                        // alert again and one that succeeds advances the page.
                        managerFragment.connectToBank(COMPONENT_TAG, this);
                    };

                    EbkAlertButtonClickInterface goBackClick = () -> {
                        navigationGoBack();
                    };

                    // Both buttons end the alert: one reconnects, the other leaves the step
                    // through navigationGoBack.
                    showAlertWithTwoButtons(getString(R.string.psd2_connectionErrorTitle),
                            getString(R.string.psd2_connectionErrorMesage),
                            new EbkAlertButtonObject(getString(R.string.generic_tryAgain), tryAgainClick),
                            new EbkAlertButtonObject(getString(R.string.errorHandling_goBack), goBackClick),
                            EbkAlertView.AlertType.OTHER.id(),
                            true);
                }
            });
        };
    }


}
