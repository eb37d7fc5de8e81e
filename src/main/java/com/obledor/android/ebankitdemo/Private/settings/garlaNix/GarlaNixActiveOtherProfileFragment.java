/*
 * Shows the screen offering to activate GarlaNix on this profile when it is already active on
 * another one. Activate asks the parent GarlaNixSettingsManagerFragment to show the terms and
 * conditions, and Cancel goes back to the navigation root. The parent is cached in onCreate and
 * used by the click handler and by onResume, which restores the parent's default navigation
 * listener.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class GarlaNixActiveOtherProfileFragment extends BaseFragment {

    private RelativeLayout rootView;

    private GarlaNixSettingsManagerFragment managerFragment;

    public static GarlaNixActiveOtherProfileFragment newInstance() {
        // An empty arguments Bundle is attached, so getArguments() returns non-null for this
        // fragment.
        Bundle arguments = new Bundle();
        GarlaNixActiveOtherProfileFragment fragment = new GarlaNixActiveOtherProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException under any other parent type, and the result is null
        // when there is no parent fragment.
        managerFragment = ((GarlaNixSettingsManagerFragment) getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (RelativeLayout ) inflater.inflate(R.layout.fragment_social_banking_activate_on_otherprofile, container, false);
        rootView.findViewById(R.id.activate_button).setOnClickListener(view -> {
            // With no parent, the Activate tap is ignored.
            if (managerFragment != null) {
                managerFragment.showTermsAndConditions();
            }
        });
        rootView.findViewById(R.id.cancel_button).setOnClickListener(view -> navigateToRoot());
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restores the parent's default navigation listener, so a custom back handler set by
        // another step stops applying while this screen is shown.
        managerFragment.setDefaultBaseNavigationClickListener();
    }


    /**
     * Overridden with an empty body, so hideLoading calls on this fragment do nothing.
     */
    @Override
    public void hideLoading() {
    }
}
