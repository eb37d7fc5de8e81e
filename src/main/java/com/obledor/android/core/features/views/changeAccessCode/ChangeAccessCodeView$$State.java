/*
 * Lets a presenter drive the access-code screen whether or not a view is attached. Each interface
 * method wraps its arguments in a matching command and hands it to viewCommands. It then calls the
 * same method on every attached view and reports the command as applied. Under the one-execution
 * strategy, a command that no view received stays queued until the next view attaches, and a
 * delivered command is dropped.
 */
package com.obledor.android.core.features.views.changeAccessCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The presenter calls this object in place of the real view; views and viewCommands come from
 * MvpViewState and hold the attached views and the pending command queue.
 */
public class ChangeAccessCodeView$$State extends MvpViewState<ChangeAccessCodeView> implements ChangeAccessCodeView
{

	@Override
	public void hideLoading()
	{
		// The command is queued before the attached check, so a call made while no view is
		// attached is not lost: beforeApply stores it, and the early return below skips
		// afterApply.
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) return;

		for(ChangeAccessCodeView mView : views)
		{
			mView.hideLoading();
		}

		// Reached only after every attached view has run the method; afterApply then lets the
		// one-execution strategy remove the command, so re-attaching does not hide the loader
		// again.
		viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
	public void onChangeAccessFailed(String errorMessage, ErrorObj errorObj)
	{
		// The error text and ErrorObj are captured in the command, so a later replay passes the
		// same arguments the presenter gave.
		OnChangeAccessFailedCommand onChangeAccessFailedCommand = new OnChangeAccessFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onChangeAccessFailedCommand);

		if (hasNotView()) return;

		for(ChangeAccessCodeView mView : views)
		{
			mView.onChangeAccessFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onChangeAccessFailedCommand);
	}

	@Override
	public void onChangeAccessResult(ChangeAccessCodeOutput outputObject)
	{
		OnChangeAccessResultCommand onChangeAccessResultCommand = new OnChangeAccessResultCommand(outputObject);
		viewCommands.beforeApply(onChangeAccessResultCommand);

		if (hasNotView()) return;

		for(ChangeAccessCodeView mView : views)
		{
			mView.onChangeAccessResult(outputObject);
		}

		viewCommands.afterApply(onChangeAccessResultCommand);
	}

	@Override
	public void onGetAccessCodeTypesFailed(String errorMessage, ErrorObj errorObj)
	{
		OnGetAccessCodeTypesFailedCommand onGetAccessCodeTypesFailedCommand = new OnGetAccessCodeTypesFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onGetAccessCodeTypesFailedCommand);

		if (hasNotView()) return;

		for(ChangeAccessCodeView mView : views)
		{
			mView.onGetAccessCodeTypesFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onGetAccessCodeTypesFailedCommand);
	}

	@Override
	public void showLoading()
	{
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) return;

		for(ChangeAccessCodeView mView : views)
		{
			mView.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	/**
	 * Each command class pairs a tag naming its view method with the one-execution strategy. apply
	 * is what the queue runs when it replays the command to a view that attaches later.
	 */
	public class HideLoadingCommand extends ViewCommand<ChangeAccessCodeView>
	{

		public HideLoadingCommand()
		{
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChangeAccessCodeView mView)
		{
			mView.hideLoading();
		}
	}

	public class ShowLoadingCommand extends ViewCommand<ChangeAccessCodeView>
	{

		public ShowLoadingCommand()
		{
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChangeAccessCodeView mView)
		{
			mView.showLoading();
		}
	}

	public class OnChangeAccessFailedCommand extends ViewCommand<ChangeAccessCodeView>
	{
		/**
		 * Final and public, so the queued command keeps the exact arguments until apply runs.
		 */
		public final String errorMessage;
		public final ErrorObj errorObj;

		public OnChangeAccessFailedCommand(String errorMessage, ErrorObj errorObj)
		{
			super("onChangeAccessFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(ChangeAccessCodeView mView)
		{
			mView.onChangeAccessFailed(errorMessage, errorObj);
		}
	}

	public class OnChangeAccessResultCommand extends ViewCommand<ChangeAccessCodeView>
	{
		/**
		 * Stored by reference, so a view attaching later receives the same output object.
		 */
		public final ChangeAccessCodeOutput outputObject;

		public OnChangeAccessResultCommand(ChangeAccessCodeOutput outputObject)
		{
			super("onChangeAccessResult", OneExecutionStateStrategy.class);
			this.outputObject = outputObject;
		}

		@Override
		public void apply(ChangeAccessCodeView mView)
		{
			mView.onChangeAccessResult(outputObject);
		}
	}

	public class OnGetAccessCodeTypesFailedCommand extends ViewCommand<ChangeAccessCodeView>
	{
		public final String errorMessage;
		public final ErrorObj errorObj;

		public OnGetAccessCodeTypesFailedCommand(String errorMessage, ErrorObj errorObj)
		{
			super("onGetAccessCodeTypesFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(ChangeAccessCodeView mView)
		{
			mView.onGetAccessCodeTypesFailed(errorMessage, errorObj);
		}
	}
}
