/*
 * Relays each ValidateSecurityQuestionView call to every attached view and also records it as a
 * replayable command, so check results, permission failures and loading changes still reach a
 * screen that attaches later. Every public method builds a command holding its arguments and hands
 * it to the inherited viewCommands queue. It then forwards the call to each view in the inherited
 * views collection and reports completion back to the queue. The nested command classes carry the
 * arguments and repeat the same view method in apply. All commands use OneExecutionStateStrategy,
 * so each is delivered once, either at once or on the next attach.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ValidateSecurityQuestionView$$State extends MvpViewState<ValidateSecurityQuestionView> implements ValidateSecurityQuestionView {
    @Override
    public void onCheckValidateSecurityQuestionSuccess(ResponseGenericConfirmation response) {
        // The command is built even when no view is attached, because it is the only copy of the
        // arguments that can be replayed later.
        OnCheckValidateSecurityQuestionSuccessCommand onCheckValidateSecurityQuestionSuccessCommand = new OnCheckValidateSecurityQuestionSuccessCommand(response);
        // beforeApply must run before the hasNotView check: under OneExecutionStateStrategy it
        // queues the command, and that is what lets a view attaching later receive it.
        this.viewCommands.beforeApply(onCheckValidateSecurityQuestionSuccessCommand);
        // With no view attached the method stops here and skips afterApply, so the command stays
        // pending until a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the call directly with the caller's arguments; the command
        // object is not used for this live delivery.
        Iterator<ValidateSecurityQuestionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateSecurityQuestionView view = iterator.next();
            view.onCheckValidateSecurityQuestionSuccess(response);
        }

        // afterApply lets the strategy drop the queued command now that the views received it, so
        // it is not delivered again on reattach.
        this.viewCommands.afterApply(onCheckValidateSecurityQuestionSuccessCommand);
    }

    @Override
    public void onCheckValidateSecurityQuestionFailed(String messageToShow, ErrorObj errorObj) {
        // Same flow as the success method, with messageToShow stored in the command as
        // errorMessage.
        OnCheckValidateSecurityQuestionFailedCommand onCheckValidateSecurityQuestionFailedCommand = new OnCheckValidateSecurityQuestionFailedCommand(messageToShow, errorObj);
        this.viewCommands.beforeApply(onCheckValidateSecurityQuestionFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateSecurityQuestionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateSecurityQuestionView view = iterator.next();
            view.onCheckValidateSecurityQuestionFailed(messageToShow, errorObj);
        }

        this.viewCommands.afterApply(onCheckValidateSecurityQuestionFailedCommand);
    }

    @Override
    public void onMandatoryPermissionsFailed(String messageToShow, ErrorObj errorObj, List<String> mandatoryPermissions) {
        // The permission list is kept by reference, not copied, so changes the caller makes to it
        // before a delayed replay are seen by the view.
        OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand = new OnMandatoryPermissionsFailedCommand(messageToShow, errorObj, mandatoryPermissions);
        this.viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateSecurityQuestionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateSecurityQuestionView view = iterator.next();
            view.onMandatoryPermissionsFailed(messageToShow, errorObj, mandatoryPermissions);
        }

        this.viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
    }

    @Override
    public void userInvalidateMandatoryPermission(String messageToShow, ErrorObj errorObj, List<String> mandatoryPermissions) {
        UserInvalidateMandatoryPermissionCommand userInvalidateMandatoryPermissionCommand = new UserInvalidateMandatoryPermissionCommand(messageToShow, errorObj, mandatoryPermissions);
        this.viewCommands.beforeApply(userInvalidateMandatoryPermissionCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateSecurityQuestionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateSecurityQuestionView view = iterator.next();
            view.userInvalidateMandatoryPermission(messageToShow, errorObj, mandatoryPermissions);
        }

        this.viewCommands.afterApply(userInvalidateMandatoryPermissionCommand);
    }

    @Override
    public void showLoading() {
        // Loading commands carry no data; showLoading and hideLoading calls made while detached
        // are each queued and replayed in call order, so the last one decides the final state.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateSecurityQuestionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateSecurityQuestionView view = iterator.next();
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ValidateSecurityQuestionView> iterator = this.views.iterator();

        while(iterator.hasNext()) {
            ValidateSecurityQuestionView view = iterator.next();
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * The fields are public and final, are set once in the constructor, and hold exactly what
     * userInvalidateMandatoryPermission received.
     */
    public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public UserInvalidateMandatoryPermissionCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            // The string passed to super is the command's tag, and OneExecutionStateStrategy.class
            // selects the deliver-once queue behaviour.
            super("userInvalidateMandatoryPermission", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            // Replay passes the stored values in the interface method's parameter order, so
            // errorMessage fills messageToShow and deniedPermissions fills mandatoryPermissions.
            mvpView.userInvalidateMandatoryPermission(this.errorMessage, this.errorObj, this.deniedPermissions);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.onMandatoryPermissionsFailed(this.errorMessage, this.errorObj, this.deniedPermissions);
        }
    }

    /**
     * Holds the message and error object of a failed check so a view attaching after the failure
     * can still show it.
     */
    public class OnCheckValidateSecurityQuestionFailedCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnCheckValidateSecurityQuestionFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onCheckValidateSecurityQuestionFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.onCheckValidateSecurityQuestionFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the confirmation response of a successful check for a view that was not attached when
     * the response arrived.
     */
    public class OnCheckValidateSecurityQuestionSuccessCommand extends ViewCommand<ValidateSecurityQuestionView> {
        public final ResponseGenericConfirmation response;

        public OnCheckValidateSecurityQuestionSuccessCommand(ResponseGenericConfirmation response) {
            super("onCheckValidateSecurityQuestionSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ValidateSecurityQuestionView mvpView) {
            mvpView.onCheckValidateSecurityQuestionSuccess(this.response);
        }
    }
}
