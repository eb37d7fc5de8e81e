/*
 * Runs the open-banking link as one process-wide instance through three presenter calls.
 * connectBank asks for a consent and redirect URL, and the success callback opens that URL and
 * sets waitingForBank. The next activity resumed anywhere in the app triggers a consent-status
 * check. A Valid status leads to storing the user's consent, and only that step's success reaches
 * the listener as success. The fields input, consent and waitingForBank are shared across these
 * callbacks, and every failure ends in the listener's failed callback.
 */
package com.obledor.android.core.utils.openBanking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.openBanking.ConnectToBankPresenter;
import com.obledor.android.core.features.views.openBanking.ConnectToBankView;
import com.obledor.android.core.model.input.openBanking.GetConsentStatusInput;
import com.obledor.android.core.model.input.openBanking.GetUrlOpenBankingInput;
import com.obledor.android.core.model.input.openBanking.InsertUserConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.OpenBankConsentStatus;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;
import com.obledor.android.core.utils.openBanking.manageRequests.ConnectToBankListener;

/**
 * Connects a bank account through open banking: asks the server for a consent, sends the user to
 * the bank's page to approve it, and when the app comes back checks the consent and stores it for
 * the user.
 */
public class ConnectBankManager implements ConnectToBankView {

    private static ConnectBankManager instance;

    private final ConnectToBankPresenter<ConnectToBankView> presenter = new ConnectToBankPresenter<>();
    private ConnectToBankListener listener;
    private GetUrlOpenBankingInput input;
    private GetUrlOpenBankingOutput consent;
    /**
     * Set only after the redirect is launched and cleared on the first resume after it, so each
     * redirect leads to at most one status check.
     */
    private boolean waitingForBank;

    /**
     * Runs once: the presenter is bound to this instance as its view, and the lifecycle callbacks
     * registered here are never unregistered in this class.
     */
    private ConnectBankManager() {
        presenter.attachView(this);
        CoreApplicationClass.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // the user is back from the bank's page
                if (waitingForBank) {
                    waitingForBank = false;
                    // The flag is cleared before the request, so later resumes do not repeat the
                    // check. The request reuses the token and consent id from the URL response and
                    // the bank data from the original input.
                    presenter.getConsentStatus(new GetConsentStatusInput(input.getComponentTag(), null, consent.getToken(),
                            consent.getConsentId(), String.valueOf(input.getBankId()), input.getBankName()));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Synchronized so that two threads cannot both create an instance and register the lifecycle
     * callbacks twice.
     */
    public static synchronized ConnectBankManager getInstance() {
        if (instance == null) {
            instance = new ConnectBankManager();
        }
        return instance;
    }

    /**
     * Starts a fresh attempt. Any earlier consent and pending redirect are dropped, so a resume
     * before the new redirect cannot check an old consent. From now on, all progress and results
     * go to this listener.
     */
    public void connectBank(GetUrlOpenBankingInput input, ConnectToBankListener listener) {
        this.input = input;
        this.listener = listener;
        this.consent = null;
        this.waitingForBank = false;
        presenter.getUrlOpenBanking(input);
    }

    @Override
    public void onGetUrlOpenBankingSuccess(GetUrlOpenBankingOutput getUrlOpenBankingOutput) {
        // Without a redirect link the user has nowhere to approve the consent, so the attempt ends
        // with the generic error.
        if (getUrlOpenBankingOutput == null || getUrlOpenBankingOutput.getLinks() == null
                || getUrlOpenBankingOutput.getLinks().getScaRedirect() == null) {
            failWithGenericError();
            return;
        }
        consent = getUrlOpenBankingOutput;
        waitingForBank = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrlOpenBankingOutput.getLinks().getScaRedirect().getHref()));
        // NEW_TASK is required because the intent is started from the application object, not from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CoreApplicationClass.getInstance().startActivity(intent);
    }

    @Override
    public void onGetUrlOpenBankingFailed(String errorCode, ErrorObj errorObj) {
        fail(errorCode, errorObj);
    }

    @Override
    public void onGetConsentStatusSuccess(GetConsentStatusOutput getConsentStatusOutput) {
        // A null response or any status other than Valid counts as failure, so the consent is
        // stored only after the bank confirms it.
        if (getConsentStatusOutput != null && getConsentStatusOutput.getStatus() == OpenBankConsentStatus.Valid) {
            presenter.insertUserConsentStatus(new InsertUserConsentInput(input.getComponentTag(), null, consent.getConsentId(),
                    input.getBankId(), input.getBankName()));
        } else {
            failWithGenericError();
        }
    }

    @Override
    public void onGetConsentStatusFailed(String errorCode, ErrorObj errorObj) {
        fail(errorCode, errorObj);
    }

    @Override
    public void onInsertUserConsentSuccess(GenericOutput genericOutput) {
        if (listener != null) {
            listener.onConnectToBankSuccess();
        }
    }

    @Override
    public void onInsertUserConsentFailed(String errorCode, ErrorObj errorObj) {
        fail(errorCode, errorObj);
    }

    @Override
    public void showLoading() {
        if (listener != null) {
            listener.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (listener != null) {
            listener.hideLoading();
        }
    }

    /**
     * The generic server error text is used both as the message and inside an ErrorObj that
     * carries the generic error code.
     */
    private void failWithGenericError() {
        String message = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message);
        fail(message, new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, message, null, false));
    }

    private void fail(String message, ErrorObj errorObj) {
        if (listener != null) {
            listener.onConnectToBankFailed(message, errorObj);
        }
    }
}
