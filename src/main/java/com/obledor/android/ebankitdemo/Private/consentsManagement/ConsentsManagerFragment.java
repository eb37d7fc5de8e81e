/*
 * Loads the user's consents for an area through ConsentsPresenter and shows them in a
 * ConsentContentDialogFragment or in an embedded ConsentFragment. It also acts as the
 * ConsentAction for that UI. Each accept or decline becomes a ManageConsentsInput request, and the
 * presenter's answer is passed back to the callback the UI supplied. The consent list is requested
 * in onCreate, and the presenter's success or failure callbacks choose the next step. The
 * ConsentManageActions listener set by the owner hears about the end of the flow, a close, or a
 * failed load.
 */
package com.obledor.android.ebankitdemo.Private.consentsManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ConsentsManagerFragment extends BaseFragment implements ConsentContentDialogFragment.ConsentAction, ConsentsView {
    private static final String DEFAULT_AREA_KEY_TAG = "defaultAreaKey";
    private static final String SHOW_DIALOG_TAG = "showDialog";
    private static final String DEFAULT_AREA = "DefaultArea";
    /**
     * The same tag is sent with both the load request and the insert requests.
     */
    private static final int COMPONENT_TAG = ConsentsManagerFragment.class.hashCode();
    private ArrayList<Consent> consentContentList;
    @InjectPresenter
    ConsentsPresenter consentsPresenter;
    private ConsentContentDialogFragment consentContentDialogFragment;
    private ConsentManageActions consentManageActions;
    private ResponseManagerResult<Boolean> insertConsentResult;
    private String defaultArea;
    /**
     * true shows the consents in a dialog, false shows them in this fragment's own layout.
     */
    private Boolean isToShowADialog;

    public static ConsentsManagerFragment newInstance() {
        Bundle args = new Bundle();
        args.putString(DEFAULT_AREA_KEY_TAG, DEFAULT_AREA);
        // The default instance uses the default area and the dialog form.
        args.putBoolean(SHOW_DIALOG_TAG, true);
        ConsentsManagerFragment fragment = new ConsentsManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConsentsManagerFragment newInstance(final String defaultArea,final Boolean isToShowADialog) {
        Bundle args = new Bundle();
        args.putString(DEFAULT_AREA_KEY_TAG, defaultArea);
        args.putBoolean(SHOW_DIALOG_TAG, isToShowADialog);
        ConsentsManagerFragment fragment = new ConsentsManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request goes out from onCreate, before any view exists, so the list can arrive
        // before or after onCreateView.
        requestInitialData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consent_manager, container, false);
    }

    @Override
    public void insertConsent(Consent consent, boolean accept, ResponseManagerResult<Boolean> resultCallback) {
        // Only the latest callback is kept, so the next insert replaces it. The presenter's answer
        // goes to whichever callback was stored last.
        this.insertConsentResult = resultCallback;
        // Each request carries exactly one consent, built from its consent ID, its version ID and
        // the user's choice.
        final List<ConsentInput> consentInputList = new ArrayList<>(Arrays.asList(new ConsentInput(consent.getConsentId(), consent.getVersionId(), accept)));
        ManageConsentsInput manageConsentsInput = new ManageConsentsInput(COMPONENT_TAG, null, null, consentInputList, null, null, null, null);
        consentsPresenter.insertConsents(manageConsentsInput);
    }

    @Override
    public void finishAllConsents() {
        if (consentManageActions != null) {
            consentManageActions.finishAllConsents();
        }
        // The dialog is dismissed here only when the host is a PublicActivity. With another host,
        // the owner's listener has to deal with it.
        if (getActivity() instanceof PublicActivity) {
            if (consentContentDialogFragment != null) {
                consentContentDialogFragment.dismiss();
            }
        }
    }

    @Override
    public void closeConsent() {
        if (consentManageActions != null) {
            consentManageActions.closeConsent();
        }
    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput consentsData) {
        // The cast needs getListConsents to return an ArrayList, because the list is later stored
        // in a Bundle as a parcelable list.
        consentContentList = (ArrayList<Consent>) consentsData.getListConsents();
        // A null or empty list skips the UI entirely and goes straight to finishAllConsents on the
        // owner.
        if (hasConsents()) {
            // isToShowADialog is a Boolean that initValues fills in. That is why the request is
            // sent from onCreate only after initValues has run.
            if (isToShowADialog) {
                showConsentDialog();
            } else {
                showConsentFragment();
            }
        } else {
            if (consentManageActions != null) {
                consentManageActions.finishAllConsents();
            }
        }
    }

    public boolean hasConsents() {
        return consentContentList != null && !consentContentList.isEmpty();
    }

    @Override
    public void onGetConsentsFailed(String exception, ErrorObj errorObj) {
        // A load failure shows an error here and then passes the failure on to the owner.
        showDialogTopErrorMessage(getString(R.string.loginConsent_getErrorMessage));
        if (consentManageActions != null) {
            consentManageActions.onGetConsentsFailed(exception, errorObj);
        }
    }

    @Override
    public void onInsertConsentsSuccess(GenericOutput object) {
        if (insertConsentResult != null) {
            // Passes the result flag from the response on, and ConsentFragment decides from it
            // whether to move to the next consent.
            insertConsentResult.onInterfaceResultSuccess(object.isResult());
        }
    }

    @Override
    public void onInsertConsentsFailed(String exception, ErrorObj errorObj) {
        if (insertConsentResult != null) {
            insertConsentResult.onInterfaceResultFailed(exception, errorObj);
        }
    }

    public void setConsentManageActions(ConsentManageActions consentManageActions) {
        this.consentManageActions = consentManageActions;
    }

    private void requestInitialData() {
        initValues();
        GetConsentsInput getConsentsInput = new GetConsentsInput(COMPONENT_TAG, null, null, defaultArea);
        consentsPresenter.getConsents(getConsentsInput);
    }

    private void initValues() {
        // A Bundle with no SHOW_DIALOG_TAG entry gives false here. The dialog default of true is
        // used only when there are no arguments at all.
        if(getArguments() != null){
            this.defaultArea = getArguments().getString(DEFAULT_AREA_KEY_TAG);
            this.isToShowADialog = getArguments().getBoolean(SHOW_DIALOG_TAG);
        }else {
            this.defaultArea = DEFAULT_AREA;
            this.isToShowADialog = true;
        }
    }

    private void showConsentDialog() {
        // The fragment keeps a reference to the dialog so finishAllConsents can dismiss it later.
        consentContentDialogFragment = ConsentContentDialogFragment.newInstance(consentContentList);
        consentContentDialogFragment.setConsentAction(ConsentsManagerFragment.this)
                .show(getChildFragmentManager(), ConsentsManagerFragment.class.getName());
    }

    private void showConsentFragment() {
        // Hides the loading indicator before putting ConsentFragment into this fragment's own
        // content frame.
        hideLoading();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.consentContentFrameLayout, ConsentFragment.newInstance(consentContentList)
                        .setConsentAction(ConsentsManagerFragment.this)).commit();
    }

    /**
     * Callbacks to whatever owns this flow. They are optional, and every call is guarded against a
     * null listener.
     */
    public interface ConsentManageActions {
        void finishAllConsents();
        void closeConsent();
        void onGetConsentsFailed(String exception, ErrorObj errorObj);
    }
}
