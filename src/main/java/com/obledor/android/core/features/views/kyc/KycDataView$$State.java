/*
 * Keeps the KycDataView calls made by a presenter and forwards them to the attached views, storing
 * each call as a command so that a view attaching afterwards still receives it. Every method
 * builds a command from its arguments, passes it to viewCommands.beforeApply, calls the same
 * method on every attached view and then calls afterApply. All of these commands use
 * OneExecutionStateStrategy, so a command leaves the queue once it has been delivered. The early
 * return when no view is attached skips afterApply, leaving the command queued until Moxy replays
 * it through apply on the next view.
 */
package com.obledor.android.core.features.views.kyc;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class KycDataView$$State extends MvpViewState<KycDataView> implements KycDataView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queuing must happen before the view check, otherwise a call made while detached would be
        // lost.
        viewCommands.beforeApply(hideLoadingCommand);

        // Returning here, ahead of afterApply, is what keeps the command queued; putting
        // afterApply before this check would drop calls made while no view is attached.
        if (hasNotView()) return;

        // The for-each goes over the whole views collection, so each attached view gets the call
        // directly rather than through the command.
        for (KycDataView view : views) {
            view.hideLoading();
        }

        // Only reached after delivery, so the command is removed from the queue only once a view
        // has actually received it.
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Argument-free replay form of hideLoading, tagged by method name and delivered at most once
     * from the queue.
     */
    public class HideLoadingCommand extends ViewCommand<KycDataView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (KycDataView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay form of showLoading with the same one-execution strategy as its hideLoading
     * counterpart.
     */
    public class ShowLoadingCommand extends ViewCommand<KycDataView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void onKycGetDataSuccess(KycGetDataOutput kycGetDataOutput) {
        // The fetched data object is kept by the command, so it stays referenced until either
        // afterApply runs or a replay delivers it.
        OnKycGetDataSuccessCommand onKycGetDataSuccessCommand = new OnKycGetDataSuccessCommand(kycGetDataOutput);
        viewCommands.beforeApply(onKycGetDataSuccessCommand);

        if (hasNotView()) return;

        for (KycDataView view : views) {
            view.onKycGetDataSuccess(kycGetDataOutput);
        }

        viewCommands.afterApply(onKycGetDataSuccessCommand);
    }

    public class OnKycGetDataSuccessCommand extends ViewCommand<KycDataView> {

        /**
         * Final reference to the fetched data that the replay passes to onKycGetDataSuccess.
         */
        public final KycGetDataOutput kycGetDataOutput;

        public OnKycGetDataSuccessCommand(KycGetDataOutput kycGetDataOutput) {
            super("onKycGetDataSuccess", OneExecutionStateStrategy.class);
            this.kycGetDataOutput = kycGetDataOutput;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycGetDataSuccess(kycGetDataOutput);
        }
    }

// -------[ ON KYC GET DATA FAILED ]---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onKycGetDataFailed(String errorMessage, ErrorObj errorObj) {
        // Both failure arguments are captured as given, including nulls, and passed on unchanged.
        OnKycGetDataFailedCommand onKycGetDataFailedCommand = new OnKycGetDataFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onKycGetDataFailedCommand);

        if (hasNotView()) return;

        for (KycDataView view : views) {
            view.onKycGetDataFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onKycGetDataFailedCommand);
    }

    public class OnKycGetDataFailedCommand extends ViewCommand<KycDataView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnKycGetDataFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onKycGetDataFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycGetDataFailed(errorMessage, errorObj);
        }
    }

// -------[ ON KYC UPDATE DATA SUCCESS ]---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onKycUpdateDataSuccess(GenericTransactionOutput kycUpdateDataOutput) {
        // An update result is queued and delivered the same way as a fetch result, but under its
        // own tag.
        OnKycUpdateDataSuccessCommand onKycUpdateDataSuccessCommand = new OnKycUpdateDataSuccessCommand(kycUpdateDataOutput);
        viewCommands.beforeApply(onKycUpdateDataSuccessCommand);

        if (hasNotView()) return;

        for (KycDataView view : views) {
            view.onKycUpdateDataSuccess(kycUpdateDataOutput);
        }

        viewCommands.afterApply(onKycUpdateDataSuccessCommand);
    }

    public class OnKycUpdateDataSuccessCommand extends ViewCommand<KycDataView> {

        /**
         * Keeps the transaction result of the update for replay.
         */
        public final GenericTransactionOutput kycUpdateDataOutput;

        public OnKycUpdateDataSuccessCommand(GenericTransactionOutput kycUpdateDataOutput) {
            super("onKycUpdateDataSuccess", OneExecutionStateStrategy.class);
            this.kycUpdateDataOutput = kycUpdateDataOutput;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycUpdateDataSuccess(kycUpdateDataOutput);
        }
    }

// -------[ ON KYC UPDATE DATA FAILED ]---------------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onKycUpdateDataFailed(String errorMessage, ErrorObj errorObj) {
        // An update failure is queued separately from a fetch failure because the two carry
        // different tags.
        OnKycUpdateDataFailedCommand onKycUpdateDataFailedCommand = new OnKycUpdateDataFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onKycUpdateDataFailedCommand);

        if (hasNotView()) return;

        for (KycDataView view : views) {
            view.onKycUpdateDataFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onKycUpdateDataFailedCommand);
    }

    public class OnKycUpdateDataFailedCommand extends ViewCommand<KycDataView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnKycUpdateDataFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onKycUpdateDataFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(KycDataView mvpView) {
            mvpView.onKycUpdateDataFailed(errorMessage, errorObj);
        }
    }

}
