/*
 * Consent step of onboarding. It reads the available consents from the manager's JSON result body
 * and hands them to a child ConsentFragment. It records each answer as it arrives and, once all
 * are answered, sends them in one product-execution call. When the manager has no result body, an
 * error alert is shown whose button returns to the pre-login screen. Loading indicators and
 * scrolling are delegated to the manager.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.core.model.input.onBoarding.ConsentsBody;
import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentContentDialogFragment;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.objects.onBoarding.PersonalDataConsent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingStepConsentsFragment extends OnBoardingStepBaseFragment implements ButtonsViewClickInterface,
        ConsentContentDialogFragment.ConsentAction {

    /**
     * Answers in the order insertConsent received them; saveConsents sends the whole list, and
     * this class never clears it.
     */
    private ArrayList<ConsentInput> mConsentsAnswer = new ArrayList<>();

    public OnBoardingStepConsentsFragment newInstance() {
        return new OnBoardingStepConsentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_on_boarding_consent, container, false);

        if (managerFragment.getResultBody() != null) {
            Gson gson = new Gson();
            // Plain Gson parse, so the JSON keys have to match PersonalDataConsent's fields.
            PersonalDataConsent personalDataConsent = gson.fromJson(managerFragment.getResultBody(), PersonalDataConsent.class);

            // The cast requires the returned list to actually be an ArrayList.
            ArrayList<Consent> consents = (ArrayList<Consent>) personalDataConsent.getAvailableConsents();
            fillLayoutWithConsents(consents);
        } else {
            EbkAlertButtonClickInterface buttonClicked = () -> {
                LoginActivity activity = (LoginActivity) getActivity();
                activity.goToPreLoginFragment();
            };

            EbkAlertButtonObject buttonObject = new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), buttonClicked);

            // No title; the consent error message with a single Cancel button that leads to the
            // pre-login screen.
            showAlertWithOneButton(null, getResources().getString(R.string.loginConsent_getErrorMessage), buttonObject, EbkAlertView.AlertType.ERROR.id(), true);
        }

        return view;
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
    OnBoardingStepLayoutData getLayoutDataFromStep() {
        // All values are empty; this step takes its content from the child ConsentFragment.
        return new OnBoardingStepLayoutData(0, null, null, null, null);
    }

    @Override
    List<Integer> getButtons() {
        // Empty rather than null, so the base still passes it on to the manager.
        return new ArrayList<>();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        // Every option, Continue included, cancels onboarding.
        switch (option) {
            case CONTINUE:
            case CANCEL:
            default:
                managerFragment.cancelOnBoarding();
                break;
        }
    }

    @Override
    public void insertConsent(Consent consent, boolean mark, ResponseManagerResult<Boolean> responseManagerResult) {
        // Each call appends an entry, so answering the same consent twice adds two entries.
        saveDataToSend(consent.getConsentId(), consent.getVersionId(), mark);

        // Reports success straight away, without a network call, so the child can move on to the
        // next consent.
        responseManagerResult.onInterfaceResultSuccess(true);

        managerFragment.scrollUp();
    }

    @Override
    public void finishAllConsents() {
        saveConsents();
    }

    @Override
    public void closeConsent() {

    }

    private void saveConsents() {

        // Wraps all collected answers; the second argument is always false here.
        ConsentsBody consentsBody = new ConsentsBody(mConsentsAnswer, false);

        // serializeNulls writes null fields as JSON null instead of leaving them out of the body.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String bodyStringify = gson.toJson(consentsBody);

        // Sends the body as a CONTINUE action with no second argument.
        managerFragment.productExecute(bodyStringify, null, ProductSubscriptionActionId.CONTINUE);
    }

    private void saveDataToSend(Integer consentID, Integer versionID, Boolean answer) {
        ConsentInput consentAnswer = new ConsentInput(consentID, versionID, answer);
        mConsentsAnswer.add(consentAnswer);
    }


    private void fillLayoutWithConsents(ArrayList<Consent> consentArrayList) {
        // Replace, rather than add, keeps a single ConsentFragment in the container, and this
        // fragment is set as its action callback.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.consentContentFrameLayout, ConsentFragment.newInstance(consentArrayList).setConsentAction(this))
                .commit();

        // commit only schedules the transaction, so loading may be hidden before the child
        // fragment is shown.
        hideLoading();
    }
}
