/*
 * Shows the consents step of account opening. The consents list already held by managerFragment is
 * shown in a child ConsentFragment, which reports back through the ConsentAction methods. Each
 * insertConsent keeps the caller's callback and sends a request for that one consent; the
 * presenter's insert callbacks pass the outcome on to the stored callback. finishAllConsents and
 * CONTINUE move the manager to the next step, and other options cancel onboarding.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentContentDialogFragment;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AccountOpeningConsentsFragment extends AccountOpeningBaseFragment implements ConsentsView,
        ConsentContentDialogFragment.ConsentAction {

    /**
     * The hash of this class is sent as the first argument of every consent request.
     */
    private static final Integer COMPONENT_TAG = AccountOpeningConsentsFragment.class.hashCode();

    /**
     * Holds only the callback from the latest insertConsent; each response goes to whichever
     * callback is stored when it arrives.
     */
    private ResponseManagerResult<Boolean> insertConsentResult;

    @InjectPresenter
    ConsentsPresenter consentsPresenter;

    public AccountOpeningConsentsFragment newInstance() {
        return new AccountOpeningConsentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_consent_manager, container, false);

        scrollTop();

        // Shows only the BACK button and sets layout data 0 for this step.
        setLayoutData();

        if (managerFragment != null) {
            // The consents are taken from managerFragment; this fragment makes no request to load
            // the list.
            fillLayoutWithConsents(managerFragment.getConsentsListOutput());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            managerFragment.setDefaultBaseNavigationClickListener();
        }
        // Set again on every resume, so the BACK-only button set and layout data are back in place
        // when the user returns to this step.
        setLayoutData();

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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    private void setLayoutData() {
        List<Integer> buttonList = new ArrayList<>();
        buttonList.add(ProductSubscriptionActionId.BACK.getValue());
        managerFragment.setButtons(buttonList);
        managerFragment.setLayoutData(0, null);
    }

    private void fillLayoutWithConsents(ConsentsListOutput consentsListOutput) {

        // Using replace rather than add means that rebuilding the view swaps the child fragment
        // instead of stacking a second one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.consentContentFrameLayout, ConsentFragment.
                        newInstance((ArrayList<Consent>) consentsListOutput.getListConsents())
                        .setConsentAction(this)).commit();
        hideLoading();
    }

    @Override
    public void onGetConsentsFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput consentsListOutput) {

    }

    @Override
    public void onInsertConsentsSuccess(GenericOutput genericOutput) {
        if (insertConsentResult != null) {
            // Passes on the boolean from isResult(), not just the fact that the call succeeded.
            insertConsentResult.onInterfaceResultSuccess(genericOutput.isResult());
        }
    }

    @Override
    public void onInsertConsentsFailed(String errorMessage, ErrorObj error) {
        if (insertConsentResult != null) {
            insertConsentResult.onInterfaceResultFailed(errorMessage, error);
        }
    }

    @Override
    public void insertConsent(Consent consent, boolean isAccepted, ResponseManagerResult<Boolean> insertConsentResult) {
        // Stored before the request is sent, so it is already in place when the response callback
        // runs.
        this.insertConsentResult = insertConsentResult;

        // Sends a single ConsentInput built from the consent's id, its version id and the accepted
        // flag.
        ArrayList<ConsentInput> consentsInput = new ArrayList<>(Collections.singletonList(new ConsentInput(consent.getConsentId(), consent.getVersionId(), isAccepted)));
        ManageConsentsInput manageConsentsInput = new ManageConsentsInput(COMPONENT_TAG, null, null, consentsInput, null, null, null,null);
        consentsPresenter.insertConsents(manageConsentsInput);
    }

    @Override
    public void finishAllConsents() {
        // Called once the child fragment has finished all consents, and advances the flow just as
        // CONTINUE does.
        managerFragment.next();
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption option) {
        switch (option) {
            case CONTINUE:
                managerFragment.next();
                break;
            default:
                // Any option other than CONTINUE cancels onboarding.
                managerFragment.cancelOnBoarding();
                break;
        }
    }

    @Override
    public void closeConsent() {

    }
}
