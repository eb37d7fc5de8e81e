/*
 * Sits between a presenter and any attached ExportDataManagementView, turning every view call into
 * a Moxy ViewCommand so it can reach views now or after they attach. Every override follows one
 * order: create the command, register it with viewCommands.beforeApply, return if hasNotView() is
 * true, otherwise call the same method on each view in views, then call afterApply. The calls
 * cover loading audit data types, listing audit data files, fetching one file and sending data to
 * a workflow, each with a success and a failure callback, plus showLoading and hideLoading. All
 * commands use OneExecutionStateStrategy, so each call runs once, either immediately or when a
 * view next attaches.
 */
package com.obledor.android.core.features.views.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExportDataManagementView$$State extends MvpViewState<ExportDataManagementView> implements ExportDataManagementView
{
    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Registering before the attachment check means the command is queued even when no view
        // exists yet.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view attached the call ends here; the queued command is applied when a view
        // attaches, and afterApply is skipped.
        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.hideLoading();
        }

        // Runs only after every attached view got the call; under OneExecutionStateStrategy the
        // command then leaves the queue, so reattaching does not hide the loader again.
        viewCommands.afterApply(hideLoadingCommand);
    }
    public class HideLoadingCommand extends ViewCommand<ExportDataManagementView>
    {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetAllAuditDataFilesFailed(String message, ErrorObj errorObj)
    {
        OnGetAllAuditDataFilesFailedCommand onGetAllAuditDataFilesFailedCommand = new OnGetAllAuditDataFilesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetAllAuditDataFilesFailedCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onGetAllAuditDataFilesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetAllAuditDataFilesFailedCommand);
    }
    /**
     * Stores the failure message and error object so a replay passes the view the same two
     * arguments.
     */
    public class OnGetAllAuditDataFilesFailedCommand extends ViewCommand<ExportDataManagementView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetAllAuditDataFilesFailedCommand(String errorMessage,ErrorObj errorObj) {
            super("onGetAllAuditDataFilesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            // Used when the queue is replayed to a newly attached view; it forwards the stored
            // fields unchanged.
            mvpView.onGetAllAuditDataFilesFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onGetAllAuditDataFilesSuccess(AuditDataFilesOutput auditDataFilesOutput)
    {
        OnGetAllAuditDataFilesSuccessCommand onGetAllAuditDataFilesSuccessCommand = new OnGetAllAuditDataFilesSuccessCommand(auditDataFilesOutput);
        viewCommands.beforeApply(onGetAllAuditDataFilesSuccessCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onGetAllAuditDataFilesSuccess(auditDataFilesOutput);
        }

        viewCommands.afterApply(onGetAllAuditDataFilesSuccessCommand);
    }
    /**
     * Carries the files output until it is applied, so the queue holds that reference while the
     * command waits for a view.
     */
    public class OnGetAllAuditDataFilesSuccessCommand extends ViewCommand<ExportDataManagementView>
    {
        public final AuditDataFilesOutput auditDataFilesOutput;
        public OnGetAllAuditDataFilesSuccessCommand(AuditDataFilesOutput auditDataFilesOutput) {
            super("onGetAllAuditDataFilesSuccess", OneExecutionStateStrategy.class);
            this.auditDataFilesOutput = auditDataFilesOutput;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onGetAllAuditDataFilesSuccess(auditDataFilesOutput);
        }
    }

    @Override
    public void onGetAuditDataFileFailed(String message, ErrorObj errorObj)
    {
        // A failed single-file fetch has its own command, separate from the file-list failure, so
        // a view can be told which request failed.
        OnGetAuditDataFileFailedCommand onGetAuditDataFileFailedCommand = new OnGetAuditDataFileFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetAuditDataFileFailedCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onGetAuditDataFileFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetAuditDataFileFailedCommand);
    }
    /**
     * Mirrors the list failure command but replays onGetAuditDataFileFailed, keeping the two
     * outcomes apart in the queue.
     */
    public class OnGetAuditDataFileFailedCommand extends ViewCommand<ExportDataManagementView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetAuditDataFileFailedCommand(String errorMessage,ErrorObj errorObj) {
            super("onGetAuditDataFileFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onGetAuditDataFileFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onGetAuditDataFileSuccess(AuditDataFile auditDataFile)
    {
        OnGetAuditDataFileSuccessCommand onGetAuditDataFileSuccessCommand = new OnGetAuditDataFileSuccessCommand(auditDataFile);
        viewCommands.beforeApply(onGetAuditDataFileSuccessCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onGetAuditDataFileSuccess(auditDataFile);
        }

        viewCommands.afterApply(onGetAuditDataFileSuccessCommand);
    }
    /**
     * Holds the single AuditDataFile so a view attaching after the fetch still gets that file
     * once.
     */
    public class OnGetAuditDataFileSuccessCommand extends ViewCommand<ExportDataManagementView>
    {
        public final AuditDataFile auditDataFile;
        public OnGetAuditDataFileSuccessCommand(AuditDataFile auditDataFile) {
            super("onGetAuditDataFileSuccess", OneExecutionStateStrategy.class);
            this.auditDataFile = auditDataFile;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onGetAuditDataFileSuccess(auditDataFile);
        }
    }

    @Override
    public void onSendDataToWorkflowFailed(String message, ErrorObj errorObj)
    {
        // Follows the same steps as the other failures: queue, check for views, deliver, then
        // afterApply.
        OnSendDataToWorkflowFailedCommand onSendDataToWorkflowFailedCommand = new OnSendDataToWorkflowFailedCommand(message, errorObj);
        viewCommands.beforeApply(onSendDataToWorkflowFailedCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onSendDataToWorkflowFailed(message, errorObj);
        }

        viewCommands.afterApply(onSendDataToWorkflowFailedCommand);
    }
    /**
     * Keeps the message and error object from a failed workflow send for replay through apply.
     */
    public class OnSendDataToWorkflowFailedCommand extends ViewCommand<ExportDataManagementView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnSendDataToWorkflowFailedCommand(String errorMessage,ErrorObj errorObj) {
            super("onSendDataToWorkflowFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onSendDataToWorkflowFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onSendDataToWorkflowSuccess(BaseTransactionOutput baseOutput)
    {
        // The parameter is named baseOutput here, while ExportDataManagementView calls it
        // baseTransactionOutput; the call passes it on unchanged.
        OnSendDataToWorkflowSuccessCommand onSendDataToWorkflowSuccessCommand = new OnSendDataToWorkflowSuccessCommand(baseOutput);
        viewCommands.beforeApply(onSendDataToWorkflowSuccessCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onSendDataToWorkflowSuccess(baseOutput);
        }

        viewCommands.afterApply(onSendDataToWorkflowSuccessCommand);
    }
    /**
     * The stored BaseTransactionOutput is what a late-attaching view receives through
     * onSendDataToWorkflowSuccess.
     */
    public class OnSendDataToWorkflowSuccessCommand extends ViewCommand<ExportDataManagementView>
    {
        public final BaseTransactionOutput baseOutput;
        public OnSendDataToWorkflowSuccessCommand(BaseTransactionOutput baseOutput) {
            super("onSendDataToWorkflowSuccess", OneExecutionStateStrategy.class);
            this.baseOutput = baseOutput;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onSendDataToWorkflowSuccess(baseOutput);
        }
    }



    /**
     * Failure to load audit data types goes through the same queue-then-deliver steps as every
     * other call in this class.
     */
    @Override
    public void onGetAuditTypesFailed(String message, ErrorObj errorObj)
    {
        OnGetAuditTypesFailedCommand onGetAuditTypesFailedCommand = new OnGetAuditTypesFailedCommand(message, errorObj);
        viewCommands.beforeApply(onGetAuditTypesFailedCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onGetAuditTypesFailed(message, errorObj);
        }

        viewCommands.afterApply(onGetAuditTypesFailedCommand);
    }
    /**
     * Stores the message and error object so replay repeats onGetAuditTypesFailed with the
     * original values.
     */
    public class OnGetAuditTypesFailedCommand extends ViewCommand<ExportDataManagementView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetAuditTypesFailedCommand(String errorMessage,ErrorObj errorObj) {
            super("onGetAuditTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onGetAuditTypesFailed(errorMessage,errorObj);
        }
    }

    @Override
    public void onGetAuditTypesSuccess(AuditDataTypesOutput auditDataTypesOutput)
    {
        OnGetAuditTypesSuccessCommand onGetAuditTypesSuccessCommand = new OnGetAuditTypesSuccessCommand(auditDataTypesOutput);
        viewCommands.beforeApply(onGetAuditTypesSuccessCommand);

        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.onGetAuditTypesSuccess(auditDataTypesOutput);
        }

        viewCommands.afterApply(onGetAuditTypesSuccessCommand);
    }
    /**
     * Holds the audit data types output; apply hands it to the view when the command runs, either
     * now or at reattach.
     */
    public class OnGetAuditTypesSuccessCommand extends ViewCommand<ExportDataManagementView>
    {
        public final AuditDataTypesOutput auditDataTypesOutput;
        public OnGetAuditTypesSuccessCommand(AuditDataTypesOutput auditDataTypesOutput) {
            super("onGetAuditTypesSuccess", OneExecutionStateStrategy.class);
            this.auditDataTypesOutput = auditDataTypesOutput;
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.onGetAuditTypesSuccess(auditDataTypesOutput);
        }
    }



    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        // Returning early keeps the show request queued, so a view that attaches during loading
        // still shows the indicator.
        if (hasNotView()) return;

        for(ExportDataManagementView view : views) {
            view.showLoading();
        }

        // Once delivered, afterApply clears the command under OneExecutionStateStrategy, so the
        // indicator is not shown again on reattach.
        viewCommands.afterApply(showLoadingCommand);
    }
    public class ShowLoadingCommand extends ViewCommand<ExportDataManagementView>
    {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportDataManagementView mvpView)
        {
            mvpView.showLoading();
        }
    }

}
