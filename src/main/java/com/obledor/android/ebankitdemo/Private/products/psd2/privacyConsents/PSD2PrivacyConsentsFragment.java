/*
 * Hosts the consent manager for one fixed consent area inside a PSD2 flow step and relays its
 * outcomes to the parent PSD2 manager fragment. Finishing all consents advances the manager to its
 * next page, while a failed consent load shows a fixed error message at the top. onCreate has to
 * run before any callback arrives, because it captures the parent that finishAllConsents relies
 * on.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.privacyConsents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentsManagerFragment;
import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class PSD2PrivacyConsentsFragment extends BaseFragment implements ConsentsManagerFragment.ConsentManageActions {


    private static final String DEFAULT_AREA = "PDS2AssociateExternalAccount";

    private PSD2ManagerFragment managerFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to sit under a PSD2ManagerFragment; any other parent
        // throws ClassCastException here.
        managerFragment = (PSD2ManagerFragment) getParentFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_manager, container, false);
        ConsentsManagerFragment consentsManagerFragment = ConsentsManagerFragment.newInstance(DEFAULT_AREA, false);
        consentsManagerFragment.setConsentManageActions(this);

        // replace drops any consent fragment already in the container, so re-creating the view
        // does not stack copies.
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentTransactionContainer, consentsManagerFragment).commit();

        return view;
    }

    @Override
    public void finishAllConsents() {
        managerFragment.nextPage();
    }

    @Override
    public void closeConsent() {

    }

    @Override
    public void onGetConsentsFailed(String message, ErrorObj error) {
        // The incoming message and error are ignored in favour of one fixed localized string.
        showDialogTopErrorMessage(getString(R.string.psd2_privacyConsentsErrorMessage));
    }
}
