/*
 * Runs the SMS code step of onboarding: the user types the code, and the step either sends it on
 * for validation or offers to resend it. onCreateView parses the manager's result body into an
 * OTPValidation, whose username is the only part read later. It also sets a numeric validator on
 * the code field and wires the resend button. On CONTINUE, confirmChanges passes the entered code
 * through FetchSecretTask, packs it with the username and the session's device info into a new
 * OTPValidation JSON body, and calls productExecute. An invalid code opens an alert offering OK or
 * resend; resending goes through the Moxy-injected presenter, which answers on onResendOtpSuccess
 * or onResendOtpFailed.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.core.features.presenters.onBoarding.ResendOtpPresenter;
import com.obledor.android.core.features.views.onBoarding.ResendOtpView;
import com.obledor.android.core.model.input.onBoarding.ResendOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.objects.onBoarding.OTPValidation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OnBoardingStepOTPValidationFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface, ResendOtpView {

    /**
     * Icon name for step position 2.
     */
    private static final String STEP_ICON = "PersonalInformationIcon";

    private LinearLayout rootView;
    private EbkEditTextView smsCetv;

    /**
     * Package-private so the presenters binder in this package can assign it.
     */
    @InjectPresenter
    ResendOtpPresenter resendOtpPresenter;

    private OTPValidation otpValidation;

    /**
     * Tag sent with each resend request, taken from the Class object's hash code, so every
     * instance in one process run uses the same value.
     */
    private static final Integer COMPONENT_TAG = OnBoardingStepOTPValidationFragment.class.hashCode();

    public OnBoardingStepOTPValidationFragment newInstance() {
        return new OnBoardingStepOTPValidationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_on_boarding_otp_validation, container, false);

        // Both resendOtp and confirmChanges read the username from this object, so the body has to
        // parse to a non-null object.
        otpValidation = new Gson().fromJson(managerFragment.getResultBody(), OTPValidation.class);

        formatSmsOtpCetvView();

        EbkButton resendOtpButton = rootView.findViewById(R.id.resend_otp_button);
        // The button calls resendOtp directly, without showing the loading indicator that the
        // alert paths show.
        resendOtpButton.setOnClickListener(mView -> resendOtp());

        if (managerFragment != null) {
            managerFragment.scrollUp();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void showLoading() {
        managerFragment.showLoading();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoading();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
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
        // Position 2, with continue labelled validate and cancel labelled cancel; save has no
        // text.
        return new OnBoardingStepLayoutData(2, STEP_ICON, getResources().getString(R.string.general_validate), getResources().getString(R.string.general_cancel), null);
    }

    @Override
    List<Integer> getButtons() {
        return null;
    }

    private void formatSmsOtpCetvView() {
        smsCetv = (EbkEditTextView) rootView.findViewById(R.id.otp_cetv);
        // Accepts only values greater than 0.0, e.g. "482913" passes and "0" fails; the header
        // string doubles as the error text.
        NumberValidationConstraint gtConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, getResources().getString(R.string.onBoarding_smsTokenHeader));
        ArrayList<ValidatorConstraint> list = new ArrayList<>();
        list.add(gtConstraint);
        GenericValidator smsValidator = new GenericValidator(list);
        smsCetv.setGenericValidator(smsValidator);

        smsCetv.refreshUI();
    }

    private void confirmChanges() {
        // validateFields returns true when the code is invalid.
        boolean isWrong = validateFields();
        if (!isWrong) {
            // The local otpValidation shadows the field, so the username comes from
            // this.otpValidation; the code sent is the trimmed result of FetchSecretTask applied
            // to the entered text.
            OTPValidation otpValidation = new OTPValidation(FetchSecretTask.encryptPasswordInteractionID(smsCetv.getText()).trim(), this.otpValidation.getUsername(), DeviceInfo.createDeviceInfoFromSession());
            String resultBody = new Gson().toJson(otpValidation);
            managerFragment.productExecute(resultBody, null, ProductSubscriptionActionId.CONTINUE);
        } else {

            // OK only hides loading; Resend shows loading before calling resendOtp.
            EbkAlertButtonClickInterface okListener = () -> hideLoading();

            EbkAlertButtonClickInterface resendListener = () -> {
                showLoading();
                resendOtp();
            };

            // Two-button alert of type OTHER, with true as the final argument, as in the failure
            // alert.
            showAlertWithTwoButtons(getResources().getString(R.string.onBoarding_personal3ValidationAlertTitle),
                    getResources().getString(R.string.onBoarding_personal3ValidationAlertMessage),
                    new EbkAlertButtonObject(getResources().getString(R.string.general_ok), okListener),
                    new EbkAlertButtonObject(getResources().getString(R.string.onBoarding_smsTokenRequestResend), resendListener),
                    EbkAlertView.AlertType.OTHER.id(), true);
        }
    }

    private void resendOtp() {
        // Only the tag and the username are filled in; the two middle arguments are null.
        ResendOtpInput model = new ResendOtpInput(COMPONENT_TAG, null, null, otpValidation.getUsername());
        resendOtpPresenter.resendOtp(model);
    }

    @Override
    public void onResendOtpSuccess(GenericOutput output) {
        ((LoginActivity) getActivity()).showDialogTopSuccessMessage(getResources().getString(R.string.onBoarding_smsTokenSendMessage));
    }

    @Override
    public void onResendOtpFailed(String errorMessage, ErrorObj error) {
        // Retry shows loading and resends, so repeated failures return to this alert until Back is
        // chosen, which only hides loading.
        EbkAlertButtonClickInterface retryListener = () -> {
            showLoading();
            resendOtp();
        };

        EbkAlertButtonClickInterface backListener = () -> hideLoading();

        // Error-type alert with no title, reusing the validation alert's message text.
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.onBoarding_personal3ValidationAlertMessage),
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_back), backListener),
                EbkAlertView.AlertType.ERROR.id(), true);

    }

    private void cleanAllErrors() {
        smsCetv.hideErrorMessage();
    }

    /**
     * Clears the old error first; a hidden field never counts as wrong, and a visible one counts
     * as wrong when validateText fails, e.g. for an entered 0.
     */
    private boolean validateFields() {
        cleanAllErrors();

        if (smsCetv.getVisibility() == View.VISIBLE && !smsCetv.validateText()) {
            return true;
        }
        return false;
    }
}
