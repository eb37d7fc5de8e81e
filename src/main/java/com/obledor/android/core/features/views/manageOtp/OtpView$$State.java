/*
 * Relays presenter results to OtpView screens for loading the user's default OTP, loading the
 * user's OTP list, loading the access code type list and saving a default OTP, plus the loading
 * indicator. Both list results carry GetDeliveryChannelsOutput. Every view method builds a
 * command, queues it with beforeApply, calls each view in the inherited views set, then calls
 * afterApply. With OneExecutionStateStrategy, afterApply removes the command, so each result is
 * shown once. When no view is attached, the method returns before afterApply and the command stays
 * queued for MvpViewState to replay through apply on the next attach.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the OtpView a presenter talks to. Each of its ten view methods has a matching
 * inner command class holding that method's arguments.
 */
public class OtpView$$State extends MvpViewState<com.obledor.android.core.features.views.manageOtp.OtpView> implements com.obledor.android.core.features.views.manageOtp.OtpView
{
    @Override
    public void showLoading() {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.ShowLoadingCommand();
        // Recording the command first means a call made with no screen attached is not lost,
        // because the early return below leaves it queued.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        // Direct fan-out: each attached view is called once here. The command's apply is used only
        // for replay.
        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.showLoading();
        }

        // Dropping the command after delivery stops a view that attaches later from receiving
        // showLoading a second time.
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Data-free replay command. When a view attaches while this is still queued, apply makes that
     * view show its loading indicator.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Reports a failed access code type list load. The message and ErrorObj travel together and
     * are not checked for null here.
     */
    @Override
    public void onGetAccessCodeTypeListFailed(String errorMessage, ErrorObj errorObj) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetAccessCodeTypeListFailedCommand onGetAccessCodeTypeListFailedCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetAccessCodeTypeListFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetAccessCodeTypeListFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onGetAccessCodeTypeListFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetAccessCodeTypeListFailedCommand);
    }

    /**
     * Captures the failure arguments for replay. The final fields cannot be pointed at other
     * objects between queuing and delivery.
     */
    public class OnGetAccessCodeTypeListFailedCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetAccessCodeTypeListFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetAccessCodeTypeListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onGetAccessCodeTypeListFailed(errorMessage, errorObj);
        }
    }

    /**
     * Success of the user's OTP list load. It carries the same payload type as
     * onGetAccessCodeTypeListSuccess, so only the method called tells a view which list arrived.
     */
    @Override
    public void onGetUserOtpListSuccess(GetDeliveryChannelsOutput deliveryChannelsOutput) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetUserOtpListSuccessCommand onGetUserOtpListSuccessCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetUserOtpListSuccessCommand(deliveryChannelsOutput);
        viewCommands.beforeApply(onGetUserOtpListSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onGetUserOtpListSuccess(deliveryChannelsOutput);
        }

        viewCommands.afterApply(onGetUserOtpListSuccessCommand);
    }

    /**
     * Holds the user's list for a view that attaches later. It is a separate class from the access
     * code type command, so the two results queue and replay independently.
     */
    public class OnGetUserOtpListSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final GetDeliveryChannelsOutput deliveryChannelsOutput;
        public OnGetUserOtpListSuccessCommand(GetDeliveryChannelsOutput deliveryChannelsOutput) {
            super("onGetUserOtpListSuccess", OneExecutionStateStrategy.class);
            this.deliveryChannelsOutput = deliveryChannelsOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onGetUserOtpListSuccess(deliveryChannelsOutput);
        }
    }

    /**
     * Failure callback for loading the default OTP. Like every method here, it queues the command
     * even when no view is attached, so the error is not lost.
     */
    @Override
    public void onGetDefaultOtpFailed(String errorMessage, ErrorObj errorObj) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetDefaultOtpFailedCommand onGetDefaultOtpFailedCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetDefaultOtpFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetDefaultOtpFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onGetDefaultOtpFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetDefaultOtpFailedCommand);
    }

    /**
     * Stores the message and ErrorObj unchanged. On replay, apply passes them to the attaching
     * view in the same order the interface declares.
     */
    public class OnGetDefaultOtpFailedCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetDefaultOtpFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetDefaultOtpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onGetDefaultOtpFailed(errorMessage, errorObj);
        }
    }

    /**
     * Delivers the user's current default OTP setting. A view that attaches after a call made
     * while detached gets this object through OnGetUserDefaultOtpSuccessCommand.apply instead.
     */
    @Override
    public void onGetUserDefaultOtpSuccess(GetUserDefaultOtpOutput getUserDefaultOtpOutput) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetUserDefaultOtpSuccessCommand onGetUserDefaultOtpSuccessCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetUserDefaultOtpSuccessCommand(getUserDefaultOtpOutput);
        viewCommands.beforeApply(onGetUserDefaultOtpSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onGetUserDefaultOtpSuccess(getUserDefaultOtpOutput);
        }

        viewCommands.afterApply(onGetUserDefaultOtpSuccessCommand);
    }

    /**
     * Keeps the default OTP result as the presenter supplied it. Nothing here copies or inspects
     * it.
     */
    public class OnGetUserDefaultOtpSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final GetUserDefaultOtpOutput getUserDefaultOtpOutput;
        public OnGetUserDefaultOtpSuccessCommand(GetUserDefaultOtpOutput getUserDefaultOtpOutput) {
            super("onGetUserDefaultOtpSuccess", OneExecutionStateStrategy.class);
            this.getUserDefaultOtpOutput = getUserDefaultOtpOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onGetUserDefaultOtpSuccess(getUserDefaultOtpOutput);
        }
    }

    /**
     * Access code type list counterpart of onGetUserOtpListSuccess. It has the same payload type
     * but its own command and tag, so both results can be queued at once without one replacing the
     * other.
     */
    @Override
    public void onGetAccessCodeTypeListSuccess(GetDeliveryChannelsOutput deliveryChannelsOutput) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetAccessCodeTypeListSuccessCommand onGetAccessCodeTypeListSuccessCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetAccessCodeTypeListSuccessCommand(deliveryChannelsOutput);
        viewCommands.beforeApply(onGetAccessCodeTypeListSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onGetAccessCodeTypeListSuccess(deliveryChannelsOutput);
        }

        viewCommands.afterApply(onGetAccessCodeTypeListSuccessCommand);
    }

    /**
     * Replay holder for the access code type list. Its apply calls onGetAccessCodeTypeListSuccess,
     * never onGetUserOtpListSuccess, despite the shared payload type.
     */
    public class OnGetAccessCodeTypeListSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final GetDeliveryChannelsOutput deliveryChannelsOutput;
        public OnGetAccessCodeTypeListSuccessCommand(GetDeliveryChannelsOutput deliveryChannelsOutput) {
            super("onGetAccessCodeTypeListSuccess", OneExecutionStateStrategy.class);
            this.deliveryChannelsOutput = deliveryChannelsOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onGetAccessCodeTypeListSuccess(deliveryChannelsOutput);
        }
    }

    /**
     * Shares its name and argument with the save method in ManageDefaultOtpView$$State. These
     * commands are typed to OtpView, though, and live in this class's own queue.
     */
    @Override
    public void onSaveUserDefaultOtpSuccess(GenericOutput saveDefaultOtpOutput) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnSaveUserDefaultOtpSuccessCommand onSaveUserDefaultOtpSuccessCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnSaveUserDefaultOtpSuccessCommand(saveDefaultOtpOutput);
        viewCommands.beforeApply(onSaveUserDefaultOtpSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onSaveUserDefaultOtpSuccess(saveDefaultOtpOutput);
        }

        viewCommands.afterApply(onSaveUserDefaultOtpSuccessCommand);
    }

    /**
     * Holds the generic save result for a view that attaches later. After one delivery, afterApply
     * drops it so the save is not reported twice.
     */
    public class OnSaveUserDefaultOtpSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final GenericOutput saveDefaultOtpOutput;
        public OnSaveUserDefaultOtpSuccessCommand(GenericOutput saveDefaultOtpOutput) {
            super("onSaveUserDefaultOtpSuccess", OneExecutionStateStrategy.class);
            this.saveDefaultOtpOutput = saveDefaultOtpOutput;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onSaveUserDefaultOtpSuccess(saveDefaultOtpOutput);
        }
    }

    /**
     * Failure of the user's OTP list load. It follows the same queue, early return, fan-out,
     * dequeue order as the other methods.
     */
    @Override
    public void onGetUserOtpListFailed(String errorMessage, ErrorObj errorObj) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetUserOtpListFailedCommand onGetUserOtpListFailedCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnGetUserOtpListFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetUserOtpListFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onGetUserOtpListFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetUserOtpListFailedCommand);
    }

    /**
     * Stores the list failure arguments. The field name errorMessage differs from the interface's
     * message, which only affects naming.
     */
    public class OnGetUserOtpListFailedCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetUserOtpListFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetUserOtpListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onGetUserOtpListFailed(errorMessage, errorObj);
        }
    }

    /**
     * Pairs with showLoading. Because each command is dropped once delivered, a view that attaches
     * after both were called while detached still receives both.
     */
    @Override
    public void hideLoading() {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Data-free replay of hideLoading, applied to a view that attaches while the command is still
     * queued.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * The last view method: failure of saving the default OTP. The command is queued first, so an
     * error raised while detached still reaches the next attached view.
     */
    @Override
    public void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj errorObj) {
        com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnSaveUserDefaultOtpFailedCommand onSaveUserDefaultOtpFailedCommand
                = new com.obledor.android.core.features.views.manageOtp.OtpView$$State.OnSaveUserDefaultOtpFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onSaveUserDefaultOtpFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(com.obledor.android.core.features.views.manageOtp.OtpView view : views) {
            view.onSaveUserDefaultOtpFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onSaveUserDefaultOtpFailedCommand);
    }

    /**
     * Carries the save failure's message and ErrorObj for replay, exactly as passed in.
     */
    public class OnSaveUserDefaultOtpFailedCommand extends ViewCommand<com.obledor.android.core.features.views.manageOtp.OtpView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnSaveUserDefaultOtpFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onSaveUserDefaultOtpFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        /**
         * Replays the save failure to one attaching view. Live delivery above calls the same
         * method with the same arguments.
         */
        @Override
        public void apply(com.obledor.android.core.features.views.manageOtp.OtpView mvpView) {
            mvpView.onSaveUserDefaultOtpFailed(errorMessage, errorObj);
        }
    }
}
