/*
 * Final onboarding step screen, whose layout depends on whether the manager reports a manual
 * conclusion. It offers a single Continue button. Continue takes the login activity back to its
 * pre-login screen, and any other option cancels onboarding through the manager.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingStepAllSetFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface {

    public OnBoardingStepAllSetFragment newInstance() {
        return new OnBoardingStepAllSetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets managerFragment from the parent and pushes the layout data, so the
        // scroll below runs after that.
        super.onCreate(savedInstanceState);

        if (managerFragment != null) {
            managerFragment.scrollUp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        switch (option) {
            case CONTINUE: {
                // The cast assumes the host activity is a LoginActivity.
                LoginActivity activity = (LoginActivity) getActivity();
                activity.goToPreLoginFragment();
                break;
            }
            case CANCEL:
            // CANCEL and every option not listed here cancel onboarding.
            default: {
                managerFragment.cancelOnBoarding();
                break;
            }
        }
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // Only the third argument is set, to the conclusion button text; the others are 0 or null.
        return new OnBoardingStepLayoutData(0, null,
                getResources().getString(R.string.onBoarding_conclusionButton), null, null);
    }

    @Override
    List<Integer> getButtons() {
        List<Integer> buttons = new ArrayList<>();
        buttons.add(ProductSubscriptionActionId.CONTINUE.getValue());
        return buttons;
    }

    private int getLayoutResourceId() {
        // A missing manager is treated like an automatic conclusion and gets the all-set layout.
        return managerFragment != null && managerFragment.isManualConclusion() ? R.layout.fragment_on_boarding_almost_there
                : R.layout.fragment_on_boarding_all_set;
    }
}
