/*
 * Shows the onboarding error screen and sends the user either back into the login flow or onward
 * through the onboarding manager, depending on which button is pressed. The layout's own two
 * buttons talk directly to the hosting LoginActivity: one goes to the pre-login screen and the
 * other to password recovery. The shared onboarding button bar reports through buttonClicked,
 * where only CONTINUE re-runs the product action and every other option cancels onboarding. The
 * step declares no bar buttons and no labels of its own.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingStepErrorFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the manager reference is set, the onboarding container is scrolled back to the top;
        // a null manager is simply skipped.
        if (managerFragment != null) {
            managerFragment.scrollUp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_on_boarding_error, container, false);
        view.setEnabled(false);

        EbkButton login = view.findViewById(R.id.login_btn);
        // Both listeners cast the host activity to LoginActivity, so this fragment must be hosted
        // by that activity or the click throws ClassCastException.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).goToPreLoginFragment();
            }
        });

        EbkButton recover_btn = view.findViewById(R.id.recover_btn);
        recover_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((LoginActivity) getActivity()).setCurrentLoginScreenType(LoginActivity.LoginScreenType.RECOVER_PASSWORD);
                ((LoginActivity) getActivity()).updateUIByScreenType();
            }
        });

        // The manager's loading indicator is hidden as soon as the error view exists.
        managerFragment.hideLoading();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        // Only CONTINUE moves forward; BACK, CANCEL, SAVE and any other option all end in
        // cancelOnBoarding.
        switch (buttonOption) {
            case CONTINUE:
                confirmChanges();
                break;
            case BACK:
            case CANCEL:
            case SAVE:
            default:
                managerFragment.cancelOnBoarding();
                break;
        }
    }

    @Override
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // Position 0 with a null icon and null continue, cancel and save labels.
        return new OnBoardingStepLayoutData(0, null, null, null, null);
    }

    @Override
    List<Integer> getButtons() {
        return new ArrayList<>();
    }

    private void confirmChanges() {
        // Neither a result body nor the second argument is passed; only the CONTINUE action id
        // reaches the manager.
        managerFragment.productExecute(null, null, ProductSubscriptionActionId.CONTINUE);
    }


}
