/*
 * Stands in for the password recovery screen so a presenter can call it whether or not a screen is
 * attached. Each PasswordRecoveryView call is wrapped in a ViewCommand and recorded in the
 * inherited viewCommands queue. It is then forwarded to every view in views. Every dispatch method
 * follows the same order: beforeApply, an early return when no view is attached, the loop over
 * views, then afterApply. The nested command classes keep the call's arguments so apply can repeat
 * the same call later. Every command uses OneExecutionStateStrategy, so it stays queued only until
 * it has been applied once.
 */
package com.obledor.android.core.features.views.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a presenter can hold it in place of a real view. The
 * views collection and the viewCommands queue come from MvpViewState.
 */
public class PasswordRecoveryView$$State extends MvpViewState<PasswordRecoveryView> implements PasswordRecoveryView {

	@Override
	public void showLoading()
	{
		ShowLoadingCommand command = new ShowLoadingCommand();
		// The command is queued before the view check, so it survives when no view is attached.
		// Under OneExecutionStateStrategy it is then applied to the next view that attaches.
		viewCommands.beforeApply(command);
		// Returning here skips afterApply, and that is what leaves the command in the queue. For
		// example, showLoading called while the screen is detached is applied once when a view
		// reattaches.
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.showLoading();
		}

		// afterApply lets the strategy drop the command now that the attached views have received
		// it, so a later attach does not deliver it again.
		viewCommands.afterApply(command);
	}

	@Override
	public void hideLoading()
	{
		HideLoadingCommand command = new HideLoadingCommand();
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.hideLoading();
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onGetSendRecoverTokenSuccess(ResponseOtpTokenPasswordRecovery data)
	{
		// The response is captured in the command, so a view that attaches later receives the same
		// object the attached views got.
		OnGetSendRecoverTokenSuccessCommand command = new OnGetSendRecoverTokenSuccessCommand(data);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onGetSendRecoverTokenSuccess(data);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onGetSendRecoverTokenFailed(String code, ErrorObj errorObj)
	{
		// The first argument is stored in the command's errorMessage field and is passed back in
		// the same first position when the command is replayed.
		OnGetSendRecoverTokenFailedCommand command = new OnGetSendRecoverTokenFailedCommand(code, errorObj);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onGetSendRecoverTokenFailed(code, errorObj);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onGetIdentityKeysSuccess(ResponseIdentityKeys data)
	{
		// The steps are the same as the token callbacks. Only the command type and the forwarded
		// method differ, so a new callback needs both a method here and a matching command class
		// below.
		OnGetIdentityKeysSuccessCommand command = new OnGetIdentityKeysSuccessCommand(data);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onGetIdentityKeysSuccess(data);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onGetIdentityKeysFailed(String code, ErrorObj errorObj)
	{
		OnGetIdentityKeysFailedCommand command = new OnGetIdentityKeysFailedCommand(code, errorObj);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onGetIdentityKeysFailed(code, errorObj);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onValidateRecoverUserSuccess(ResponseValidateRecoverUser data)
	{
		OnValidateRecoverUserSuccessCommand command = new OnValidateRecoverUserSuccessCommand(data);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onValidateRecoverUserSuccess(data);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onValidateRecoverUserFailed(String code, ErrorObj errorObj)
	{
		OnValidateRecoverUserFailedCommand command = new OnValidateRecoverUserFailedCommand(code, errorObj);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onValidateRecoverUserFailed(code, errorObj);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onValidateRecoverQuestionsSuccess(Boolean isValid)
	{
		// isValid is a boxed Boolean and is passed through as given, so a null reaches each view
		// unchanged.
		OnValidateRecoverQuestionsSuccessCommand command = new OnValidateRecoverQuestionsSuccessCommand(isValid);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onValidateRecoverQuestionsSuccess(isValid);
		}

		viewCommands.afterApply(command);
	}

	@Override
	public void onValidateRecoverQuestionsFailed(String code, ErrorObj errorObj)
	{
		OnValidateRecoverQuestionsFailedCommand command = new OnValidateRecoverQuestionsFailedCommand(code, errorObj);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onValidateRecoverQuestionsFailed(code, errorObj);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void onRecoverPasswordSuccess(PasswordRecoveryOutput data)
	{
		// A success that arrives while no view is attached is not lost. It is delivered exactly
		// once to whichever view attaches next.
		OnRecoverPasswordSuccessCommand command = new OnRecoverPasswordSuccessCommand(data);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onRecoverPasswordSuccess(data);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void onRecoverPasswordFailed(String errorMessage, ErrorObj errorObj)
	{
		OnRecoverPasswordFailedCommand command = new OnRecoverPasswordFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onRecoverPasswordFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(command);
	}
	@Override
	public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> shouldShowRequestPermissionRationale)
	{
		// The list reference is stored as given, and the replayed call hands that same list to the
		// view.
		OnMandatoryPermissionsFailedCommand command = new OnMandatoryPermissionsFailedCommand(message, errorObj, shouldShowRequestPermissionRationale);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.onMandatoryPermissionsFailed(message, errorObj, shouldShowRequestPermissionRationale);
		}

		viewCommands.afterApply(command);
	}
	/**
	 * Has the same dispatch shape as onMandatoryPermissionsFailed. Each call builds a fresh
	 * command, so two calls made while detached queue two separate replays.
	 */
	@Override
	public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> shouldShowRequestPermissionRationale)
	{
		UserInvalidateMandatoryPermissionCommand command = new UserInvalidateMandatoryPermissionCommand(message, errorObj, shouldShowRequestPermissionRationale);
		viewCommands.beforeApply(command);
		if (hasNotView()) return;

		for (PasswordRecoveryView view : views) {
			view.userInvalidateMandatoryPermission(message, errorObj, shouldShowRequestPermissionRationale);
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Replay holder for onGetSendRecoverTokenSuccess. Its response field is final and is set only
	 * in the constructor.
	 */
	public class OnGetSendRecoverTokenSuccessCommand extends ViewCommand<PasswordRecoveryView> {
		public final ResponseOtpTokenPasswordRecovery response;


		public OnGetSendRecoverTokenSuccessCommand(ResponseOtpTokenPasswordRecovery data)
		{
			// The first super argument is the command's tag. The second picks the strategy class
			// that viewCommands consults in beforeApply and afterApply.
			super("onGetSendRecoverTokenSuccess", OneExecutionStateStrategy.class);
			this.response = data;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			// apply is what runs on a newly attached view for a command still in the queue. It
			// repeats the original call with the stored response.
			mvpView.onGetSendRecoverTokenSuccess(response);
		}
	}

	public class OnGetSendRecoverTokenFailedCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;


		public OnGetSendRecoverTokenFailedCommand(String code, ErrorObj errorObj)
		{
			super("onGetSendRecoverTokenFailed", OneExecutionStateStrategy.class);
			this.errorMessage = code;
			this.errorObj = errorObj;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onGetSendRecoverTokenFailed(errorMessage, errorObj);
		}
	}

	public class OnGetIdentityKeysSuccessCommand extends ViewCommand<PasswordRecoveryView> {
		public final ResponseIdentityKeys response;


		public OnGetIdentityKeysSuccessCommand(ResponseIdentityKeys data)
		{
			super("onGetIdentityKeysSuccess", OneExecutionStateStrategy.class);
			this.response = data;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onGetIdentityKeysSuccess(response);
		}
	}

	/**
	 * Holds the identity-keys failure pair. The code argument is kept as errorMessage, and apply
	 * returns it as the first argument.
	 */
	public class OnGetIdentityKeysFailedCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;


		public OnGetIdentityKeysFailedCommand(String code, ErrorObj errorObj)
		{
			super("onGetIdentityKeysFailed", OneExecutionStateStrategy.class);
			this.errorMessage = code;
			this.errorObj = errorObj;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onGetIdentityKeysFailed(errorMessage, errorObj);
		}
	}

	/**
	 * Holds the user-validation response until it has been applied once.
	 */
	public class OnValidateRecoverUserSuccessCommand extends ViewCommand<PasswordRecoveryView> {
		public final ResponseValidateRecoverUser response;


		public OnValidateRecoverUserSuccessCommand(ResponseValidateRecoverUser data)
		{
			super("onValidateRecoverUserSuccess", OneExecutionStateStrategy.class);
			this.response = data;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onValidateRecoverUserSuccess(response);
		}
	}

	public class OnValidateRecoverUserFailedCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;


		public OnValidateRecoverUserFailedCommand(String code, ErrorObj errorObj)
		{
			super("onValidateRecoverUserFailed", OneExecutionStateStrategy.class);
			this.errorMessage = code;
			this.errorObj = errorObj;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onValidateRecoverUserFailed(errorMessage, errorObj);
		}
	}

	/**
	 * Carries the boxed validity flag, and apply passes it back unchanged, null included.
	 */
	public class OnValidateRecoverQuestionsSuccessCommand extends ViewCommand<PasswordRecoveryView> {
		public final Boolean answerQuestionsValid;


		public OnValidateRecoverQuestionsSuccessCommand(Boolean isValid)
		{
			super("onValidateRecoverQuestionsSuccess", OneExecutionStateStrategy.class);
			this.answerQuestionsValid = isValid;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onValidateRecoverQuestionsSuccess(answerQuestionsValid);
		}
	}

	public class OnValidateRecoverQuestionsFailedCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;


		public OnValidateRecoverQuestionsFailedCommand(String code, ErrorObj errorObj)
		{
			super("onValidateRecoverQuestionsFailed", OneExecutionStateStrategy.class);
			this.errorMessage = code;
			this.errorObj = errorObj;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onValidateRecoverQuestionsFailed(errorMessage, errorObj);
		}
	}

	/**
	 * Holds the output of a completed recovery, so a view attaching after the call still gets it
	 * once.
	 */
	public class OnRecoverPasswordSuccessCommand extends ViewCommand<PasswordRecoveryView> {
		public final PasswordRecoveryOutput passwordRecoveryOutput;


		public OnRecoverPasswordSuccessCommand(PasswordRecoveryOutput data)
		{
			super("onRecoverPasswordSuccess", OneExecutionStateStrategy.class);
			this.passwordRecoveryOutput = data;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onRecoverPasswordSuccess(passwordRecoveryOutput);
		}
	}

	/**
	 * Unlike the other failure commands, its constructor parameter is already named errorMessage.
	 * The stored pair is handed back in the same order.
	 */
	public class OnRecoverPasswordFailedCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;


		public OnRecoverPasswordFailedCommand(String errorMessage, ErrorObj errorObj)
		{
			super("onRecoverPasswordFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onRecoverPasswordFailed(errorMessage, errorObj);
		}
	}

	/**
	 * Keeps the message, the error and the permission list. The list is stored as
	 * deniedPermissions and apply passes it in the third position.
	 */
	public class OnMandatoryPermissionsFailedCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;
		public final List<String> deniedPermissions;


		public OnMandatoryPermissionsFailedCommand(String message, ErrorObj errorObj, List<String> shouldShowRequestPermissionRationale)
		{
			super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
			this.errorMessage = message;
			this.errorObj = errorObj;
			this.deniedPermissions = shouldShowRequestPermissionRationale;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
		}
	}

	/**
	 * Mirrors OnMandatoryPermissionsFailedCommand field for field but replays
	 * userInvalidateMandatoryPermission instead.
	 */
	public class UserInvalidateMandatoryPermissionCommand extends ViewCommand<PasswordRecoveryView> {
		public final String errorMessage;
		public final ErrorObj errorObj;
		public final List<String> deniedPermissions;


		public UserInvalidateMandatoryPermissionCommand(String message, ErrorObj errorObj, List<String> shouldShowRequestPermissionRationale)
		{
			super("userInvalidateMandatoryPermission", OneExecutionStateStrategy.class);
			this.errorMessage = message;
			this.errorObj = errorObj;
			this.deniedPermissions = shouldShowRequestPermissionRationale;

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.userInvalidateMandatoryPermission(errorMessage, errorObj, deniedPermissions);
		}
	}

	/**
	 * Has no fields because showLoading takes no arguments. A new instance is made on each call,
	 * so each showLoading made while detached queues its own replay.
	 */
	public class ShowLoadingCommand extends ViewCommand<PasswordRecoveryView> {

		public ShowLoadingCommand()
		{
			super("showLoading", OneExecutionStateStrategy.class);

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.showLoading();
		}
	}

	/**
	 * Paired with ShowLoadingCommand and also one-shot. If showLoading then hideLoading run while
	 * detached, both replay in that order on attach and the view ends up hidden.
	 */
	public class HideLoadingCommand extends ViewCommand<PasswordRecoveryView> {

		public HideLoadingCommand()
		{
			super("hideLoading", OneExecutionStateStrategy.class);

		}

		@Override
		public void apply(PasswordRecoveryView mvpView)
		{
			mvpView.hideLoading();
		}
	}

}
