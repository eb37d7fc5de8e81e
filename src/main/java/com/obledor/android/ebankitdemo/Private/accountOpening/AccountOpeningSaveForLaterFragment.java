/*
 * Final screen shown once the account opening is saved for later. It hides the flow's action
 * buttons and offers one button that navigates back to the root. When resumed, it reports the
 * flow's last step.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

public class AccountOpeningSaveForLaterFragment extends AccountOpeningBaseFragment {

    public AccountOpeningConclusionFragment newInstance() {
        return new AccountOpeningConclusionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_account_opening_save_for_later, container, false);
        // The layout's own loading view is hidden at once, since this screen loads nothing.
        rootView.hideLoadingView();
        scrollTop();
        EbkButton goToHomepageButton = rootView.findViewById(R.id.button_go_to_homepage);
        goToHomepageButton.setOnClickListener(view -> goToHomepage());
        managerFragment.hideButtons();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.managerFragment != null) {
            this.managerFragment.setBaseView(this);
            // Reports getMaxSteps(), the last step number, as this screen's position.
            this.managerFragment.setLayoutData(managerFragment.getMaxSteps(), null);
            this.managerFragment.hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes.
        this.setRetainInstance(true);
    }
    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    private void goToHomepage() {
        navigateToRoot();
    }
}
