/*
 * Shows the first activation screen for GarlaNix inside a parent GarlaNixSettingsManagerFragment.
 * Activate asks that parent to show the terms and conditions, and Cancel returns to the navigation
 * root. The parent is looked up once in onCreate and reused by the click handler and onResume,
 * where the parent's default navigation click listener is put back.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class GarlaNixActivationStep1Fragment extends BaseFragment {


    private GarlaNixSettingsManagerFragment garlaNixSettingsManagerFragment;

    public static GarlaNixActivationStep1Fragment newInstance() {

        return new GarlaNixActivationStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast without a type check, so hosting this fragment under any other parent
        // type throws ClassCastException. The reference is null when there is no parent fragment.
        garlaNixSettingsManagerFragment = ((GarlaNixSettingsManagerFragment) getParentFragment());
        // A retained instance keeps the cached parent reference across configuration changes,
        // because onCreate is not run again for it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_social_banking_activation_step_1, container, false);
        EbkButton activateBtn = rootView.findViewById(R.id.activate_social_banking_bt);
        activateBtn.setOnClickListener(view -> {
            // Guards against a missing parent, so the tap does nothing instead of throwing.
            if (garlaNixSettingsManagerFragment != null) {
                garlaNixSettingsManagerFragment.showTermsAndConditions();
            }
        });
        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_social_banking_bt);
        cancelBtn.setOnClickListener(view -> navigateToRoot());
        // The base result is ignored; the inflated rootView is the view this fragment returns.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the parent's default navigation listener, replacing a custom one such as the
        // back handler GarlaNixSelectAccountFragment installs in its onResume.
        garlaNixSettingsManagerFragment.setDefaultBaseNavigationClickListener();
    }

}
