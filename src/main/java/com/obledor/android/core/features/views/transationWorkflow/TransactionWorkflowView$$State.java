/*
 * Relays presenter calls to the attached TransactionWorkflowView screens through Moxy's command
 * queue so that no call is lost while a screen is detached. Each overriding method wraps its
 * arguments in a matching nested command, hands it to the inherited viewCommands queue with
 * beforeApply, forwards the call directly to each attached view, and then calls afterApply. Every
 * command is built with OneExecutionStateStrategy. Under Moxy's rules, such a command stays queued
 * until it has run once. It is then dropped, so a call made with no view attached is replayed
 * exactly once when a view attaches. The command objects hold the original argument references, so
 * a replay passes the same values the presenter supplied.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The view-state that a Moxy presenter talks to instead of a real view; it implements the same
 * interface, so the presenter calls it as if it were the screen, and the inherited views
 * collection holds whichever screens are currently attached.
 */
public class TransactionWorkflowView$$State extends MvpViewState<com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView> implements com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView {

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken response) {
        OnSendOtpTokenSuccessCommand onSendOtpTokenSuccessCommand = new OnSendOtpTokenSuccessCommand(response);
        // The command is queued before any delivery is attempted: if the screen is detached at
        // this moment, the queued command is the only record of the call and is what a later
        // attach will replay.
        viewCommands.beforeApply(onSendOtpTokenSuccessCommand);

        // No view attached means no live delivery and no afterApply, so the command stays in the
        // queue; for example, an OTP success arriving during a configuration change reaches the
        // recreated screen once it attaches.
        if (hasNotView()) return;

        // Every attached view gets the call, in the iteration order of the inherited views
        // collection; a view that throws here stops the loop before afterApply runs.
        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onSendOtpTokenSuccess(response);
        }

        // Tells the strategy the command was delivered; for OneExecutionStateStrategy that removes
        // it, and skipping this step would make the same success be replayed again on the next
        // attach.
        viewCommands.afterApply(onSendOtpTokenSuccessCommand);
    }

    /**
     * Same queue, deliver and settle sequence as the success path; the message string and ErrorObj
     * are both captured, so a replay shows the identical error even if the presenter has moved on.
     */
    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj) {
        OnSendOtpTokenFailedCommand onSendOtpTokenFailedCommand = new OnSendOtpTokenFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onSendOtpTokenFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onSendOtpTokenFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onSendOtpTokenFailedCommand);
    }

    /**
     * Delivers the authentication-service result; because the command is queued first, an
     * authentication outcome produced while the screen is away is still shown once on return.
     */
    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput transactionAuthenticationServiceOutput) {
        OnTransactionAuthenticationServiceSuccessCommand onTransactionAuthenticationServiceSuccessCommand = new OnTransactionAuthenticationServiceSuccessCommand(transactionAuthenticationServiceOutput);
        viewCommands.beforeApply(onTransactionAuthenticationServiceSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionAuthenticationServiceSuccess(transactionAuthenticationServiceOutput);
        }

        viewCommands.afterApply(onTransactionAuthenticationServiceSuccessCommand);
    }

    /**
     * Failure counterpart of the authentication callback; both arguments travel unchanged into the
     * command and into each live view.
     */
    @Override
    public void onTransactionAuthenticationServiceFailed(String errorMessage, ErrorObj errorObj) {
        OnTransactionAuthenticationServiceFailedCommand onTransactionAuthenticationServiceFailedCommand = new OnTransactionAuthenticationServiceFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onTransactionAuthenticationServiceFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionAuthenticationServiceFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onTransactionAuthenticationServiceFailedCommand);
    }

    /**
     * Passes the configuration item straight through; the command keeps the same reference, so
     * changes made to that object before a replay are what the view will see.
     */
    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem response) {
        OnTransactionConfigurationSuccessCommand onTransactionConfigurationSuccessCommand = new OnTransactionConfigurationSuccessCommand(response);
        viewCommands.beforeApply(onTransactionConfigurationSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionConfigurationSuccess(response);
        }

        viewCommands.afterApply(onTransactionConfigurationSuccessCommand);
    }

    /**
     * Configuration failure follows the usual pattern; a null message or ErrorObj is stored and
     * forwarded as-is, with no check here.
     */
    @Override
    public void onTransactionConfigurationFailed(String errorMessage, ErrorObj errorObj) {
        OnTransactionConfigurationFailedCommand onTransactionConfigurationFailedCommand = new OnTransactionConfigurationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onTransactionConfigurationFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionConfigurationFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onTransactionConfigurationFailedCommand);
    }

    /**
     * Argument-less signal, so the command needs no fields; the queue still records it, which
     * means an availability notice sent while detached is not lost.
     */
    @Override
    public void onTransactionIdAvailable() {
        OnTransactionIdAvailableCommand onTransactionIdAvailableCommand = new OnTransactionIdAvailableCommand();
        viewCommands.beforeApply(onTransactionIdAvailableCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionIdAvailable();
        }

        viewCommands.afterApply(onTransactionIdAvailableCommand);
    }

    /**
     * Opposite signal to the one above; both are queued independently, so if both were sent while
     * detached, both replay in the order they were queued.
     */
    @Override
    public void onTransactionIdNotAvailable() {
        OnTransactionIdNotAvailableCommand onTransactionIdNotAvailableCommand = new OnTransactionIdNotAvailableCommand();
        viewCommands.beforeApply(onTransactionIdNotAvailableCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionIdNotAvailable();
        }

        viewCommands.afterApply(onTransactionIdNotAvailableCommand);
    }

    /**
     * Validation failure of the transaction id, relayed with its message and error object like the
     * other failure callbacks.
     */
    @Override
    public void onTransactionIdValidationFailed(String errorMessage, ErrorObj errorObj) {
        OnTransactionIdValidationFailedCommand onTransactionIdValidationFailedCommand = new OnTransactionIdValidationFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onTransactionIdValidationFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onTransactionIdValidationFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onTransactionIdValidationFailedCommand);
    }

    /**
     * The list of required matrix-token positions is forwarded by reference and not copied, here
     * and in the command; an empty list is delivered like any other.
     */
    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> response) {
        OnMatrixTokenRequiredPositionsSuccessCommand onMatrixTokenRequiredPositionsSuccessCommand = new OnMatrixTokenRequiredPositionsSuccessCommand(response);
        viewCommands.beforeApply(onMatrixTokenRequiredPositionsSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onMatrixTokenRequiredPositionsSuccess(response);
        }

        viewCommands.afterApply(onMatrixTokenRequiredPositionsSuccessCommand);
    }

    /**
     * Failure of the matrix-token position lookup; handled by the same before, deliver, after
     * sequence.
     */
    @Override
    public void onMatrixTokenRequiredPositionsFailed(String errorMessage, ErrorObj errorObj) {
        OnMatrixTokenRequiredPositionsFailedCommand onMatrixTokenRequiredPositionsFailedCommand = new OnMatrixTokenRequiredPositionsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onMatrixTokenRequiredPositionsFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onMatrixTokenRequiredPositionsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onMatrixTokenRequiredPositionsFailedCommand);
    }

    /**
     * Forwards the transfer-periodicity parameters; a call made while detached waits in the queue
     * until a view attaches.
     */
    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response) {
        OnGetTransferPeriodicitiesSuccessCommand onGetTransferPeriodicitiesSuccessCommand = new OnGetTransferPeriodicitiesSuccessCommand(response);
        viewCommands.beforeApply(onGetTransferPeriodicitiesSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onGetTransferPeriodicitiesSuccess(response);
        }

        viewCommands.afterApply(onGetTransferPeriodicitiesSuccessCommand);
    }

    /**
     * Periodicity lookup failure, queued and relayed with both error arguments.
     */
    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj) {
        OnGetTransferPeriodicitiesFailedCommand onGetTransferPeriodicitiesFailedCommand = new OnGetTransferPeriodicitiesFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetTransferPeriodicitiesFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onGetTransferPeriodicitiesFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetTransferPeriodicitiesFailedCommand);
    }

    /**
     * Delivers operation details to each attached view and then lets the strategy drop the
     * command.
     */
    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        OnGetOperationDetailsSuccessCommand onGetOperationDetailsSuccessCommand = new OnGetOperationDetailsSuccessCommand(response);
        viewCommands.beforeApply(onGetOperationDetailsSuccessCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onGetOperationDetailsSuccess(response);
        }

        viewCommands.afterApply(onGetOperationDetailsSuccessCommand);
    }

    /**
     * Operation-detail failure; as with every method here, it is queued even when no view can
     * receive it yet.
     */
    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {
        OnGetOperationDetailsFailedCommand onGetOperationDetailsFailedCommand = new OnGetOperationDetailsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetOperationDetailsFailedCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.onGetOperationDetailsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetOperationDetailsFailedCommand);
    }

    /**
     * Loading commands use the one-shot strategy too, so a showLoading sent while detached is
     * replayed on attach even if a hideLoading was also queued; the two replay in the order they
     * were queued.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Mirror of showLoading; a queued pair replays as show then hide when that was the call order,
     * leaving the indicator hidden.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The first constructor argument is the tag Moxy uses to identify the command, and it matches
     * the view method that apply invokes.
     */
    public class ShowLoadingCommand extends ViewCommand<TransactionWorkflowView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Called by Moxy when replaying the queued command to a newly attached view.
         */
        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Replays hideLoading; it carries no data.
     */
    public class HideLoadingCommand extends ViewCommand<TransactionWorkflowView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds the OTP response so the replay passes it unchanged; the field is final, so the
     * reference cannot be swapped after queuing.
     */
    public class OnSendOtpTokenSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ResponseSendOtpToken response;

        public OnSendOtpTokenSuccessCommand(ResponseSendOtpToken response) {
            super("onSendOtpTokenSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onSendOtpTokenSuccess(response);
        }
    }

    /**
     * Keeps both failure arguments for replay; either may be null if the caller passed null.
     */
    public class OnSendOtpTokenFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnSendOtpTokenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSendOtpTokenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onSendOtpTokenFailed(errorMessage, errorObj);
        }
    }

    /**
     * The field is named output, but it is the same authentication-service result the outer method
     * received.
     */
    public class OnTransactionAuthenticationServiceSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final TransactionAuthenticationServiceOutput output;

        public OnTransactionAuthenticationServiceSuccessCommand(TransactionAuthenticationServiceOutput output) {
            super("onTransactionAuthenticationServiceSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionAuthenticationServiceSuccess(output);
        }
    }

    /**
     * Replay holder for an authentication failure.
     */
    public class OnTransactionAuthenticationServiceFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnTransactionAuthenticationServiceFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onTransactionAuthenticationServiceFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionAuthenticationServiceFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the configuration item reference for a later replay.
     */
    public class OnTransactionConfigurationSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final TransactionConfigurationItem response;

        public OnTransactionConfigurationSuccessCommand(TransactionConfigurationItem response) {
            super("onTransactionConfigurationSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionConfigurationSuccess(response);
        }
    }

    /**
     * Replay holder for a configuration failure.
     */
    public class OnTransactionConfigurationFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnTransactionConfigurationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onTransactionConfigurationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionConfigurationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Stateless command; each call creates a new instance, so repeated signals queue separately.
     */
    public class OnTransactionIdAvailableCommand extends ViewCommand<TransactionWorkflowView> {

        public OnTransactionIdAvailableCommand() {
            super("onTransactionIdAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionIdAvailable();
        }
    }

    /**
     * Stateless command for the not-available signal.
     */
    public class OnTransactionIdNotAvailableCommand extends ViewCommand<TransactionWorkflowView> {

        public OnTransactionIdNotAvailableCommand() {
            super("onTransactionIdNotAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionIdNotAvailable();
        }
    }

    /**
     * Replay holder for a transaction-id validation failure.
     */
    public class OnTransactionIdValidationFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnTransactionIdValidationFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onTransactionIdValidationFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onTransactionIdValidationFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the caller's list itself, so a replay shows any later change made to that list.
     */
    public class OnMatrixTokenRequiredPositionsSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ArrayList<String> response;

        public OnMatrixTokenRequiredPositionsSuccessCommand(ArrayList<String> response) {
            super("onMatrixTokenRequiredPositionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onMatrixTokenRequiredPositionsSuccess(response);
        }
    }

    /**
     * Replay holder for a matrix-position failure.
     */
    public class OnMatrixTokenRequiredPositionsFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnMatrixTokenRequiredPositionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onMatrixTokenRequiredPositionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onMatrixTokenRequiredPositionsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the periodicity parameters for replay.
     */
    public class OnGetTransferPeriodicitiesSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ResponseGenericParameter response;

        public OnGetTransferPeriodicitiesSuccessCommand(ResponseGenericParameter response) {
            super("onGetTransferPeriodicitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetTransferPeriodicitiesSuccess(response);
        }
    }

    /**
     * Replay holder for a periodicity lookup failure.
     */
    public class OnGetTransferPeriodicitiesFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetTransferPeriodicitiesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetTransferPeriodicitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetTransferPeriodicitiesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the operation-detail response for replay.
     */
    public class OnGetOperationDetailsSuccessCommand extends ViewCommand<TransactionWorkflowView> {
        public final ResponseOperationDetail response;

        public OnGetOperationDetailsSuccessCommand(ResponseOperationDetail response) {
            super("onGetOperationDetailsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetOperationDetailsSuccess(response);
        }
    }

    /**
     * Replay holder for an operation-detail failure.
     */
    public class OnGetOperationDetailsFailedCommand extends ViewCommand<TransactionWorkflowView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetOperationDetailsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetOperationDetailsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Last relay in the chain; it forwards exactly what the outer method received.
         */
        @Override
        public void apply(TransactionWorkflowView mvpView) {
            mvpView.onGetOperationDetailsFailed(errorMessage, errorObj);
        }
    }
}
