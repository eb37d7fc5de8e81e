/*
 * Base for onboarding step fragments hosted inside OnBoardingManagerFragment. Each subclass
 * supplies its buttons and layout data. The base pushes them to the manager, together with the
 * manager's current page title, on create and again on every resume.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.os.Bundle;

import com.obledor.android.ebankitdemo.Public.onBoarding.OnBoardingManagerFragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.List;

public abstract class OnBoardingStepBaseFragment extends BaseFragment {

    protected OnBoardingManagerFragment managerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment has to be a child of the manager, because setLayoutData below uses
        // managerFragment without a null check.
        managerFragment = (OnBoardingManagerFragment) getParentFragment();
        setLayoutData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers this step with the manager as its current view on every resume, then re-pushes
        // the layout data.
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
        }
        setLayoutData();
    }

    abstract OnBoardingStepLayoutData getLayoutDataFromStep();

    abstract List<Integer> getButtons();

    private void setLayoutData() {
        setButtons(getButtons());
        // Subclasses must return a non-null object, because setPageTitle is called on it.
        OnBoardingStepLayoutData layoutData = getLayoutDataFromStep();
        layoutData.setPageTitle(getPageTitle());
        managerFragment.setLayoutData(layoutData);
    }

    private String getPageTitle() {
        return managerFragment.getCurrentPageTitle();
    }

    private void setButtons(List<Integer> buttons) {
        // A null list leaves the manager's buttons as they were; an empty list is still passed on.
        if (buttons != null) {
            managerFragment.setButtons(buttons);
        }
    }
}
