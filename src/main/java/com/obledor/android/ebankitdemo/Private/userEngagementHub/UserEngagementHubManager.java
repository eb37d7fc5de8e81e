/*
 * Shows survey dialogs for a trigger made of basedOn plus an optional transaction id and result
 * type. Session configuration decides whether surveys are enabled, whether a dismissal is sent as
 * a response, and whether several surveys can follow one another. onCreateView reads the arguments
 * and the configuration, then getSurveys asks the presenter for available surveys, and the view
 * callbacks create an EbkSurveyView dialog or refill the open one. Submitting or dismissing sends
 * a response, and its success callback either finishes the dialog or fetches the next survey.
 * Failures are recorded through saveRequestedSurvey, and canRequestSurvey is checked before each
 * fetch.
 */
package com.obledor.android.ebankitdemo.Private.userEngagementHub;

import android.obledor.com.uicomponents.survey.EbkSurveyView;
import android.obledor.com.uicomponents.survey.actionsListener.SubmitActionListener;
import android.obledor.com.uicomponents.survey.objects.SurveyResult;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyBuilder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.features.presenters.userEngagementHub.UserEngagementHubPresenter;
import com.obledor.android.core.features.views.userEngagementHub.UserEngagementHubView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.database.objects.SurveyRequestedInfo;
import com.obledor.android.core.model.input.userEngagementHub.AvailableSurveyInput;
import com.obledor.android.core.model.input.userEngagementHub.SetSurveyResponseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.BasedOnEnum;
import com.obledor.android.core.model.network.objects.userEngagementHub.Survey;
import com.obledor.android.core.model.network.objects.userEngagementHub.TransactionResultTypeEnum;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;

import java.io.Serializable;

import moxy.presenter.InjectPresenter;

public class UserEngagementHubManager extends BaseFragment implements UserEngagementHubView {

    /**
     * This tag goes into every request input, and because it comes from the Class object's hash it
     * is the same for all instances within one process run.
     */
    private static final int COMPONENT_TAG = UserEngagementHubManager.class.hashCode();
    private static final String BASED_ON = "UEH_BASED_ON";
    private static final String TRANSACTION_ID = "UEH_TRANSACTION_ID";
    private static final String RESULT_TYPE = "UEH_RESULT_TYPE";
    private BasedOnEnum basedOn;
    private Integer transactionId;
    private Integer resultType;
    /**
     * The value starts at 1 and changes only when multiple surveys are active.
     * onSetSurveyResponseSuccess compares it with 1 to choose between finishing and fetching
     * again.
     */
    private Integer totalSurveysAvailable = 1;
    private Integer actualSurveyDisplayedId;
    private Boolean isUehEnable = false;
    private Boolean isNoResponseActive = false;
    private Boolean isMultipleSurveysActive = false;
    /**
     * dismiss sets this flag when a dismissal is sent as a response, so the success callback shows
     * DISMISS instead of SUCCESS.
     */
    private Boolean dismissSurveySelected = false;
    private OnSubmitAction submitAction;
    private CloseDialogListener dismissAction;
    private NoSurveysListener noSurveysListener;

    @InjectPresenter
    UserEngagementHubPresenter userEngagementHubPresenter;

    /**
     * This stays null until the first non-empty load. A null value tells
     * onGetAvailableSurveySuccess to build a new dialog rather than refill one.
     */
    private transient EbkSurveyView ebkSurveyView;
    /**
     * getSubmitListener creates this listener once, when showEbkSurvey builds the dialog, and the
     * same instance is reused for every later survey.
     */
    private SubmitActionListener submitActionListener;

    /**
     * With this variant, transactionId and resultType stay null in every request and in every
     * SurveyRequestedInfo.
     */
    public static UserEngagementHubManager init(BasedOnEnum basedOn) {
        Bundle args = new Bundle();
        args.putSerializable(BASED_ON, basedOn);
        UserEngagementHubManager fragment = new UserEngagementHubManager();
        fragment.setArguments(args);
        return fragment;
    }

    public static UserEngagementHubManager init(BasedOnEnum basedOn, int transactionId, ProgressStatusCode resultStatus) {
        Bundle args = new Bundle();
        args.putSerializable(BASED_ON, basedOn);
        args.putInt(TRANSACTION_ID, transactionId);
        // The argument stores the id that TransactionResultTypeEnum maps from the progress status,
        // not the status itself.
        args.putInt(RESULT_TYPE, TransactionResultTypeEnum.valueOf(resultStatus).getResultTypeId());
        UserEngagementHubManager fragment = new UserEngagementHubManager();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each setter returns this so it can be chained after init.
     */
    public UserEngagementHubManager setSubmitAction(OnSubmitAction action){
        this.submitAction = action;
        return this;
    }

    public UserEngagementHubManager setDismissAction(CloseDialogListener action){
        this.dismissAction = action;
        return this;
    }

    public UserEngagementHubManager setNoSurveysListener(NoSurveysListener noSurveys){
        this.noSurveysListener = noSurveys;
        return this;
    }

    public void startOnFrameLayout(FragmentManager fragmentManager, int layoutId) {
        fragmentManager.beginTransaction()
                .replace(layoutId, this)
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be read before getSurveys, which uses basedOn, transactionId and
        // resultType. Without a UEH configuration in the session no request is made and all flags
        // keep their false defaults.
        getFragmentInitialInfo();
        if (SessionInformation.getSingleton().getUehConfiguration() != null) {
            isUehEnable = SessionInformation.getSingleton().getUehConfiguration().getEnabled();
            isNoResponseActive = SessionInformation.getSingleton().getUehConfiguration().getNoResponse();
            isMultipleSurveysActive = SessionInformation.getSingleton().getUehConfiguration().getMultipleSurveys();
            getSurveys();
        }
        // This layout is inflated whether or not a survey is fetched, because the survey itself
        // appears as a separate dialog.
        return inflater.inflate(R.layout.fragment_user_engagement_hub, container, false);
    }

    @Override
    public void onGetAvailableSurveySuccess(AvailableSurveyOutput output) {
        // Without multiple surveys the total stays 1. For example, a total of 3 here makes a later
        // response success fetch the next survey instead of closing the flow.
        if (isMultipleSurveysActive) {
            totalSurveysAvailable = output.getTotalAvailable();
        }
        if (CollectionUtils.isNotEmpty(output.getSurveyList())) {
            if (ebkSurveyView != null) {
                updateEbkSurvey(output);
            } else {
                showEbkSurvey(output);
            }
        } else if(noSurveysListener != null) {
            noSurveysListener.noSurveysToShow();
        }
    }

    @Override
    public void onGetAvailableSurveyFailed(String errorMsg, ErrorObj error) {
        // Before any dialog exists there is nowhere to show an error, so only the request is
        // saved.
        if (ebkSurveyView != null) {
            if (isMultipleSurveysActive) {
                ebkSurveyView.setErrorMessage(getString(R.string.survey_multipleSurveysLoadingErrorMessage));
            } else {
                ebkSurveyView.setErrorMessage("");
            }
            submitActionListener.changeState(SubmitActionListener.SubmitState.ERROR);
        }
        userEngagementHubPresenter.saveRequestedSurvey(createSurveyRequestedInfo());
    }

    @Override
    public void onSetSurveyResponseSuccess(GenericOutput output) {
        // With one survey, a submitted answer ends in SUCCESS and a sent dismissal ends in
        // DISMISS. With more than one survey, the next one is fetched and updateEbkSurvey refills
        // the open dialog in place.
        if (totalSurveysAvailable == 1 && !dismissSurveySelected) {
            submitActionListener.changeState(SubmitActionListener.SubmitState.SUCCESS);
        } else if (totalSurveysAvailable == 1 && dismissSurveySelected){
            submitActionListener.changeState(SubmitActionListener.SubmitState.DISMISS);
        } else if (totalSurveysAvailable > 1 && !dismissSurveySelected){
            getSurveys();
        } else if(totalSurveysAvailable > 1){
            // Clearing the flag before the next fetch keeps the next survey's submitted answer
            // from being reported as a dismissal.
            dismissSurveySelected = false;
            getSurveys();
        }
    }

    @Override
    public void onSetSurveyResponseFailed(String errorMsg, ErrorObj error) {
        // The dialog exists here because responses are sent only from its submit and dismiss
        // listeners.
        if (isMultipleSurveysActive) {
            ebkSurveyView.setErrorMessage(getString(R.string.survey_multipleSurveysSubmitErrorMessage));
        } else {
            ebkSurveyView.setErrorMessage("");
        }
        submitActionListener.changeState(SubmitActionListener.SubmitState.ERROR);
        userEngagementHubPresenter.saveRequestedSurvey(createSurveyRequestedInfo());
    }

    /**
     * A fetch happens only when UEH is enabled and the presenter allows a request for this
     * trigger. Otherwise an open dialog gets SUCCESS and the listener hears there is nothing to
     * show, which is also how a multi-survey sequence ends.
     */
    private void getSurveys() {
        if (isUehEnable && userEngagementHubPresenter.canRequestSurvey(createSurveyRequestedInfo())) {
            if (submitActionListener != null) {
                submitActionListener.changeState(SubmitActionListener.SubmitState.LOADING);
            }
            userEngagementHubPresenter.getAvailableSurvey(new AvailableSurveyInput(COMPONENT_TAG,
                    null, null, basedOn.getBasedOnTag(), transactionId, resultType, false));
        } else {
            if (submitActionListener != null) {
                submitActionListener.changeState(SubmitActionListener.SubmitState.SUCCESS);
            }
            if (noSurveysListener != null) {
                noSurveysListener.noSurveysToShow();
            }
        }
    }

    /**
     * Refills the existing dialog; like showEbkSurvey it skips survey types with no builder.
     */
    private void updateEbkSurvey(AvailableSurveyOutput output) {
        // Only the first survey of the list is displayed, and the caller has already checked that
        // the list is not empty.
        Survey survey = output.getSurveyList().get(0);
        actualSurveyDisplayedId = survey.getSurveyId();
        SurveyBuilder builder = EbkSurveyView.AvailableSurveyBuilders.getBuilderFromSurveyId(survey.getSurveyType());
        if (builder == null) {
            return;
        }
        builder.setShowComment(survey.getAllowUserComment()).setTitle(survey.getQuestion())
                .setDescription(survey.getCallOut());

        ebkSurveyView.updateSurvey(builder.build(), isNoResponseActive);
    }

    private void showEbkSurvey(AvailableSurveyOutput output) {
        Survey survey = output.getSurveyList().get(0);
        actualSurveyDisplayedId = survey.getSurveyId();
        SurveyBuilder builder = EbkSurveyView.AvailableSurveyBuilders.getBuilderFromSurveyId(survey.getSurveyType());
        // Without a builder no dialog is created, so ebkSurveyView stays null and the next
        // non-empty load tries to show one again.
        if (builder != null) {
            ebkSurveyView = EbkSurveyView.newInstance(builder
                    .setShowComment(survey.getAllowUserComment())
                    .setTitle(survey.getQuestion())
                    .setDescription(survey.getCallOut()).build(), isNoResponseActive)
                    .setSubmitActionListener(getSubmitListener())
                    .setDismissActionListener(this::dismiss);
            // The dialog is shown through the child fragment manager, which ties it to this
            // fragment.
            ebkSurveyView.show(getChildFragmentManager(), UserEngagementHubManager.class.getSimpleName());
        }
    }

    /**
     * With no-response active, the dismissal is sent as a response input that carries true in
     * place of the survey and comment content, and the outcome arrives in
     * onSetSurveyResponseSuccess. Otherwise the request is saved, the dialog switches to DISMISS
     * and the host's dismissAction runs.
     */
    private void dismiss() {
        if (isNoResponseActive) {
            dismissSurveySelected = true;
            userEngagementHubPresenter.setSurveyResponse(new SetSurveyResponseInput(COMPONENT_TAG,
                    null, null, actualSurveyDisplayedId, transactionId, resultType, true,
                    DeviceIdentificationUtils.getDeviceResolution(), StringUtils.getAppVersion()));
        } else {
            userEngagementHubPresenter.saveRequestedSurvey(createSurveyRequestedInfo());
            submitActionListener.changeState(SubmitActionListener.SubmitState.DISMISS);
            if (dismissAction != null) {
                dismissAction.onClose();
            }
        }
    }

    /**
     * The listener is built lazily and reused, so every survey in a multi-survey sequence reports
     * to the same object.
     */
    private SubmitActionListener getSubmitListener() {
        if (submitActionListener == null) {
            submitActionListener = new SubmitActionListener() {
                @Override
                public void onSubmitData(SurveyResult result) {
                    // The dialog shows LOADING before the request starts. The host's submitAction
                    // runs right after the request is issued, before the result arrives.
                    changeState(SubmitState.LOADING);
                    userEngagementHubPresenter.setSurveyResponse(new SetSurveyResponseInput(COMPONENT_TAG,
                            null, null, actualSurveyDisplayedId, transactionId, resultType, result.getSurveyContent(),
                            result.getCommentContent(), DeviceIdentificationUtils.getDeviceResolution(),
                            StringUtils.getAppVersion()));
                    if (submitAction != null) {
                        submitAction.onSubmit(result);
                    }
                }
            };
        }
        return submitActionListener;
    }

    private void getFragmentInitialInfo() {
        Bundle args = getArguments();
        if (args != null) {
            basedOn = (BasedOnEnum) args.getSerializable(BASED_ON);
            // containsKey keeps these fields null when the one-argument init was used, instead of
            // taking getInt's default of 0.
            if(args.containsKey(TRANSACTION_ID)){
                transactionId = args.getInt(TRANSACTION_ID);
            }
            if(args.containsKey(RESULT_TYPE)){
                resultType = args.getInt(RESULT_TYPE);
            }
        }
    }

    private SurveyRequestedInfo createSurveyRequestedInfo() {
        // This request info identifies the trigger for both canRequestSurvey and
        // saveRequestedSurvey.
        return new SurveyRequestedInfo(basedOn, transactionId, resultType);
    }

    public interface OnSubmitAction extends Serializable {
        /**
         * The fragment calls this with each submitted answer, right after starting the response
         * request.
         */
        void onSubmit(SurveyResult surveyResult);
    }

    public interface NoSurveysListener extends Serializable {
        /**
         * The fragment calls this when a load returns an empty survey list or when getSurveys
         * decides not to fetch.
         */
        void noSurveysToShow();
    }
}
