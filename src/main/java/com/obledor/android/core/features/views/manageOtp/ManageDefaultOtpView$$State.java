/*
 * Passes presenter results to ManageDefaultOtpView screens. Each view method wraps its arguments
 * in a command, queues it in viewCommands, calls every attached view, then releases the command.
 * All six commands use Moxy's OneExecutionStateStrategy. Under it, beforeApply adds a command to
 * the queue and afterApply removes it, so each result reaches a view once. When no view is
 * attached, a method returns between those two calls and the command stays queued. MvpViewState
 * can then replay it through the command's apply method when a view attaches. The only shared
 * state is the inherited views set and the viewCommands queue.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the screen interface itself, so a presenter calls it exactly as it would call a view.
 * The type argument ties the inherited views set and every command to ManageDefaultOtpView.
 */
public class ManageDefaultOtpView$$State extends MvpViewState<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> implements com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView
{
    @Override
    public void showLoading() {
        com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.ShowLoadingCommand();
        // The command is queued before the attached-view check on purpose. If queuing came after
        // the early return, a showLoading made while no view is attached would be lost instead of
        // replayed.
        viewCommands.beforeApply(showLoadingCommand);

        // Returning here skips afterApply, which keeps the command waiting in the queue. With zero
        // attached views nothing is shown now.
        if (hasNotView()) {
            return;
        }

        // Each attached view is called directly, not through the command's apply. With two views
        // attached, each gets showLoading exactly once.
        for(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView view : views) {
            view.showLoading();
        }

        // Under the one-execution strategy this removes the command, so a view that attaches later
        // does not receive this showLoading again.
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay form of showLoading. It carries no data, and apply is what the queue calls for a view
     * that attaches while the command is still pending.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> {
        public ShowLoadingCommand() {
            // The string is the command's tag and matches the view method name. The class argument
            // picks the one-execution queue behaviour.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Follows the same order: queue, early return when detached, fan out, dequeue. The save result
     * is handed on untouched, and a null result reaches the views as null because nothing here
     * checks it.
     */
    @Override
    public void onSaveUserDefaultOtpSuccess(GenericOutput saveDefaultOtpOutput) {
        com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnSaveUserDefaultOtpSuccessCommand onSaveUserDefaultOtpSuccessCommand
                = new com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnSaveUserDefaultOtpSuccessCommand(saveDefaultOtpOutput);
        viewCommands.beforeApply(onSaveUserDefaultOtpSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView view : views) {
            view.onSaveUserDefaultOtpSuccess(saveDefaultOtpOutput);
        }

        viewCommands.afterApply(onSaveUserDefaultOtpSuccessCommand);
    }

    public class OnSaveUserDefaultOtpSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> {
        /**
         * Final, so a replay delivers the same result reference the presenter passed in, however
         * late the view attaches.
         */
        public final GenericOutput saveDefaultOtpOutput;
        public OnSaveUserDefaultOtpSuccessCommand(GenericOutput saveDefaultOtpOutput) {
            super("onSaveUserDefaultOtpSuccess", OneExecutionStateStrategy.class);
            this.saveDefaultOtpOutput = saveDefaultOtpOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView mvpView) {
            mvpView.onSaveUserDefaultOtpSuccess(saveDefaultOtpOutput);
        }
    }

    /**
     * Counterpart of showLoading. If both are called while no view is attached, both stay queued
     * and the view receives both when it attaches.
     */
    @Override
    public void hideLoading() {
        com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Like ShowLoadingCommand it holds no data. Once delivered it is removed from the queue, so it
     * is never replayed a second time.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Failure path for saving the default. Both the message and the error object go into the
     * command, so a view that attaches later still gets the full error.
     */
    @Override
    public void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj errorObj) {
        com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnSaveUserDefaultOtpFailedCommand onSaveUserDefaultOtpFailedCommand
                = new com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnSaveUserDefaultOtpFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onSaveUserDefaultOtpFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView view : views) {
            view.onSaveUserDefaultOtpFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onSaveUserDefaultOtpFailedCommand);
    }

    /**
     * Keeps both failure arguments in final fields. The field is named errorMessage while the
     * interface names the parameter message, which has no effect on delivery.
     */
    public class OnSaveUserDefaultOtpFailedCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnSaveUserDefaultOtpFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSaveUserDefaultOtpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView mvpView) {
            mvpView.onSaveUserDefaultOtpFailed(errorMessage, errorObj);
        }
    }

    /**
     * Delivers the fetched OTP info with no transformation, so each view receives exactly the
     * object the presenter passed.
     */
    @Override
    public void onGetOtpInfoSuccess(GetOtpInfoOutput getOtpInfoOutput) {
        com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnGetOtpInfoSuccessCommand onGetOtpInfoSuccessCommand
                = new com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnGetOtpInfoSuccessCommand(getOtpInfoOutput);
        viewCommands.beforeApply(onGetOtpInfoSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView view : views) {
            view.onGetOtpInfoSuccess(getOtpInfoOutput);
        }

        viewCommands.afterApply(onGetOtpInfoSuccessCommand);
    }

    /**
     * Holds the OTP info for replay. Its apply mirrors the direct call above, so live delivery and
     * replay give a view the same argument.
     */
    public class OnGetOtpInfoSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> {
        public final GetOtpInfoOutput getOtpInfoOutput;
        public OnGetOtpInfoSuccessCommand(GetOtpInfoOutput getOtpInfoOutput) {
            super("onGetOtpInfoSuccess", OneExecutionStateStrategy.class);
            this.getOtpInfoOutput = getOtpInfoOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView mvpView) {
            mvpView.onGetOtpInfoSuccess(getOtpInfoOutput);
        }
    }

    /**
     * Failure counterpart of onGetOtpInfoSuccess. It uses its own command, so a queued success and
     * a queued failure stay independent entries in the queue.
     */
    @Override
    public void onGetUserOtpInfoFailed(String errorMessage, ErrorObj errorObj) {
        com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnGetUserOtpInfoFailedCommand onGetUserOtpInfoFailedCommand
                = new com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView$$State.OnGetUserOtpInfoFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetUserOtpInfoFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView view : views) {
            view.onGetUserOtpInfoFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetUserOtpInfoFailedCommand);
    }

    /**
     * The last of the six commands. The message and ErrorObj are stored as given and passed back
     * unchanged when apply runs.
     */
    public class OnGetUserOtpInfoFailedCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetUserOtpInfoFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetUserOtpInfoFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView mvpView) {
            mvpView.onGetUserOtpInfoFailed(errorMessage, errorObj);
        }
    }
}
