/*
 * Lets a presenter report the alias lookup, the simulated change, the real change and the loading
 * state to the jalrotra-code screen, even while no screen is attached. Each call becomes a command
 * carrying its arguments, and beforeApply places it in the queue. If views are attached, each one
 * gets the call, and afterApply then removes the command under the one-execution strategy. A call
 * made with no view attached waits in the queue and runs once, through the command's apply, on the
 * next view to attach. Success calls carry an output object, and failure calls carry an error
 * message plus an ErrorObj.
 */
package com.obledor.android.core.features.views.changeJalrotraCode;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeJalrotraCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for ChangeJalrotraCodeView; every method records a command and then fans it
 * out to the attached views.
 */
public class ChangeJalrotraCodeView$$State extends MvpViewState<ChangeJalrotraCodeView> implements ChangeJalrotraCodeView
{

	@Override
	public void hideLoading()
	{
		// The command is built and queued before checking for a view, so hiding the loader is not
		// lost if the screen is detached at that moment.
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

		// Returning here skips afterApply, which is what leaves the command in the queue for
		// replay on attach.
		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.hideLoading();
		}

		// Under the one-execution strategy this drops the command once the attached views have run
		// it, so a re-attach does not hide the loader a second time.
		viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
	public void onChangeJalrotraCodeFailed(String errorMessage, ErrorObj errorObj)
	{
		// A failed real change and a failed simulation use separate commands and tags, so the view
		// can tell which step failed, even on replay.
		OnChangeJalrotraCodeFailedCommand onChangeJalrotraCodeFailedCommand = new OnChangeJalrotraCodeFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onChangeJalrotraCodeFailedCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.onChangeJalrotraCodeFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onChangeJalrotraCodeFailedCommand);
	}

	@Override
	public void onChangeJalrotraCodeSimulationFailed(String errorMessage, ErrorObj errorObj)
	{
		// Reports a failure of the simulation step, not of the change itself; every attached view
		// gets the message and ErrorObj as given.
		OnChangeJalrotraCodeSimulationFailedCommand onChangeJalrotraCodeSimulationFailedCommand = new OnChangeJalrotraCodeSimulationFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onChangeJalrotraCodeSimulationFailedCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.onChangeJalrotraCodeSimulationFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onChangeJalrotraCodeSimulationFailedCommand);
	}

	@Override
	public void onChangeJalrotraCodeSimulationSuccess(GenericTransactionOutput genericTransactionOutput)
	{
		// The simulation and the real change both answer with GenericTransactionOutput. Which view
		// method receives the output depends only on which of these two presenter calls is made.
		OnChangeJalrotraCodeSimulationSuccessCommand onChangeJalrotraCodeSimulationSuccessCommand = new OnChangeJalrotraCodeSimulationSuccessCommand(genericTransactionOutput);
		viewCommands.beforeApply(onChangeJalrotraCodeSimulationSuccessCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.onChangeJalrotraCodeSimulationSuccess(genericTransactionOutput);
		}

		viewCommands.afterApply(onChangeJalrotraCodeSimulationSuccessCommand);
	}

	@Override
	public void onChangeJalrotraCodeSuccess(GenericTransactionOutput genericTransactionOutput)
	{
		// If no view is attached, this result waits in the queue, and the next view to attach gets
		// onChangeJalrotraCodeSuccess once, through the command's apply.
		OnChangeJalrotraCodeSuccessCommand onChangeJalrotraCodeSuccessCommand = new OnChangeJalrotraCodeSuccessCommand(genericTransactionOutput);
		viewCommands.beforeApply(onChangeJalrotraCodeSuccessCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.onChangeJalrotraCodeSuccess(genericTransactionOutput);
		}

		viewCommands.afterApply(onChangeJalrotraCodeSuccessCommand);
	}

	@Override
	public void onGetAllUserAliasFailed(String errorMessage, ErrorObj errorObj)
	{
		// Alias lookup errors go through their own command, apart from the change errors, with the
		// message and ErrorObj kept as given.
		OnGetAllUserAliasFailedCommand onGetAllUserAliasFailedCommand = new OnGetAllUserAliasFailedCommand(errorMessage, errorObj);
		viewCommands.beforeApply(onGetAllUserAliasFailedCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.onGetAllUserAliasFailed(errorMessage, errorObj);
		}

		viewCommands.afterApply(onGetAllUserAliasFailedCommand);
	}

	@Override
	public void onGetAllUserAliasSuccess(AllUserAliasOutput allUserAliasOutput)
	{
		// The command holds the alias list by reference until delivery, so a view attaching later
		// sees the same object.
		OnGetAllUserAliasSuccessCommand onGetAllUserAliasSuccessCommand = new OnGetAllUserAliasSuccessCommand(allUserAliasOutput);
		viewCommands.beforeApply(onGetAllUserAliasSuccessCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.onGetAllUserAliasSuccess(allUserAliasOutput);
		}

		viewCommands.afterApply(onGetAllUserAliasSuccessCommand);
	}

	@Override
	public void showLoading()
	{
		// Showing the loader is a one-execution command too. With no view attached, show and hide
		// can both sit in the queue and replay in the order they were issued.
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) return;

		for(ChangeJalrotraCodeView mView : views)
		{
			mView.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	/**
	 * Replayed through apply when a view attaches after hideLoading was called with none attached;
	 * the tag names the view method this command stands for.
	 */
	public class HideLoadingCommand extends ViewCommand<ChangeJalrotraCodeView>
	{

		public HideLoadingCommand()
		{
			super("hideLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.hideLoading();
		}
	}

	public class OnChangeJalrotraCodeFailedCommand extends ViewCommand<ChangeJalrotraCodeView>
	{
		/**
		 * Final and public, so the queued command keeps the exact arguments passed to the
		 * presenter call.
		 */
		public final String errorMessage;
		public final ErrorObj errorObj;

		public OnChangeJalrotraCodeFailedCommand(String errorMessage, ErrorObj errorObj)
		{
			super("onChangeJalrotraCodeFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.onChangeJalrotraCodeFailed(errorMessage, errorObj);
		}
	}

	public class OnChangeJalrotraCodeSimulationFailedCommand extends ViewCommand<ChangeJalrotraCodeView>
	{
		public final String errorMessage;
		public final ErrorObj errorObj;

		public OnChangeJalrotraCodeSimulationFailedCommand(String errorMessage, ErrorObj errorObj)
		{
			super("onChangeJalrotraCodeSimulationFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.onChangeJalrotraCodeSimulationFailed(errorMessage, errorObj);
		}
	}

	public class OnChangeJalrotraCodeSimulationSuccessCommand extends ViewCommand<ChangeJalrotraCodeView>
	{
		/**
		 * Held until apply runs, then passed on unchanged to
		 * onChangeJalrotraCodeSimulationSuccess.
		 */
		public final GenericTransactionOutput genericTransactionOutput;

		public OnChangeJalrotraCodeSimulationSuccessCommand(GenericTransactionOutput genericTransactionOutput)
		{
			super("onChangeJalrotraCodeSimulationSuccess", OneExecutionStateStrategy.class);
			this.genericTransactionOutput = genericTransactionOutput;
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.onChangeJalrotraCodeSimulationSuccess(genericTransactionOutput);
		}
	}

	/**
	 * The tag names onChangeJalrotraCodeSuccess, so this command is kept apart from the
	 * simulation success command.
	 */
	public class OnChangeJalrotraCodeSuccessCommand extends ViewCommand<ChangeJalrotraCodeView>
	{
		public final GenericTransactionOutput genericTransactionOutput;

		public OnChangeJalrotraCodeSuccessCommand(GenericTransactionOutput genericTransactionOutput)
		{
			super("onChangeJalrotraCodeSuccess", OneExecutionStateStrategy.class);
			this.genericTransactionOutput = genericTransactionOutput;
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.onChangeJalrotraCodeSuccess(genericTransactionOutput);
		}
	}

	public class OnGetAllUserAliasFailedCommand extends ViewCommand<ChangeJalrotraCodeView>
	{
		public final String errorMessage;
		public final ErrorObj errorObj;

		public OnGetAllUserAliasFailedCommand(String errorMessage, ErrorObj errorObj)
		{
			super("onGetAllUserAliasFailed", OneExecutionStateStrategy.class);
			this.errorMessage = errorMessage;
			this.errorObj = errorObj;
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.onGetAllUserAliasFailed(errorMessage, errorObj);
		}
	}

	public class OnGetAllUserAliasSuccessCommand extends ViewCommand<ChangeJalrotraCodeView>
	{
		/**
		 * Kept for replay; apply passes this same object to onGetAllUserAliasSuccess.
		 */
		public final AllUserAliasOutput allUserAliasOutput;

		public OnGetAllUserAliasSuccessCommand(AllUserAliasOutput allUserAliasOutput)
		{
			super("onGetAllUserAliasSuccess", OneExecutionStateStrategy.class);
			this.allUserAliasOutput = allUserAliasOutput;
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.onGetAllUserAliasSuccess(allUserAliasOutput);
		}
	}

	public class ShowLoadingCommand extends ViewCommand<ChangeJalrotraCodeView>
	{

		public ShowLoadingCommand()
		{
			// The tag and strategy match the other commands here; apply only calls showLoading on
			// the view it is replayed to.
			super("showLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChangeJalrotraCodeView mView)
		{
			mView.showLoading();
		}
	}
}
