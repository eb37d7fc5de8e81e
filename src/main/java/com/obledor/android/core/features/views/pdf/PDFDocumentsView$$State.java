/*
 * Buffers and forwards each PDFDocumentsView call through Moxy's view state, so a presenter can
 * call this object whether or not a screen is attached. Each overridden method wraps its arguments
 * in a matching nested ViewCommand and passes it to viewCommands.beforeApply. If views are
 * attached, it then calls the same method on each of them and passes the command to afterApply.
 * Every command here uses OneExecutionStateStrategy. A call made while no view is attached stays
 * queued and is applied once to the next view that attaches, and a call that reached a view is
 * dropped from the queue.
 */
package com.obledor.android.core.features.views.pdf;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Acts as the PDFDocumentsView a presenter holds. The views list and the viewCommands queue come
 * from MvpViewState, and all eight methods share that one queue, so commands from different calls
 * stay in the order they were made.
 */
public class PDFDocumentsView$$State extends MvpViewState<com.obledor.android.core.features.views.pdf.PDFDocumentsView> implements com.obledor.android.core.features.views.pdf.PDFDocumentsView
{
    /**
     * Follows the sequence every method here uses: queue the command, stop early if no view is
     * attached, otherwise call each view and then let the strategy remove the command.
     */
    @Override
    public void hideLoading()
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.HideLoadingCommand hideLoadingCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.HideLoadingCommand();
        // Queuing comes before the view check so a call made while the screen is detached is not
        // lost; with OneExecutionStateStrategy this appends the command to the queue.
        viewCommands.beforeApply(hideLoadingCommand);

        // With no attached view the method returns before afterApply, which leaves the command
        // queued so it is applied once when a view next attaches.
        if (hasNotView())
            return;

        // Several views can be attached at once, and each receives the call directly rather than
        // through the command object.
        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.hideLoading();
        }

        // Removes the just-delivered command from the queue, so a view that attaches later does
        // not receive this hideLoading again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The message and error are captured in the command, so a view attaching after the failure
     * receives the same two references it would have received directly.
     */
    @Override
    public void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj error)
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentDetailsPdfFailedCommand onGenerateDocumentDetailsPdfFailedCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentDetailsPdfFailedCommand(message, error);
        viewCommands.beforeApply(onGenerateDocumentDetailsPdfFailedCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.onGenerateDocumentDetailsPdfFailed(message, error);
        }

        viewCommands.afterApply(onGenerateDocumentDetailsPdfFailedCommand);
    }

    /**
     * The response is stored in the command by reference and handed unchanged to every attached
     * view or, if none is attached, to the next one that attaches.
     */
    @Override
    public void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 response)
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentDetailsPdfSuccessCommand onGenerateDocumentDetailsPdfSuccessCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentDetailsPdfSuccessCommand(response);
        viewCommands.beforeApply(onGenerateDocumentDetailsPdfSuccessCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.onGenerateDocumentDetailsPdfSuccess(response);
        }

        viewCommands.afterApply(onGenerateDocumentDetailsPdfSuccessCommand);
    }

    /**
     * Operation-PDF failure takes the same queue-then-dispatch path as the details variant; only
     * the command type and the view method differ.
     */
    @Override
    public void onGenerateDocumentOperationPdfFailed(String message, ErrorObj error)
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentOperationPdfFailedCommand onGenerateDocumentOperationPdfFailedCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentOperationPdfFailedCommand(message, error);
        viewCommands.beforeApply(onGenerateDocumentOperationPdfFailedCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.onGenerateDocumentOperationPdfFailed(message, error);
        }

        viewCommands.afterApply(onGenerateDocumentOperationPdfFailedCommand);
    }

    /**
     * Delivers the operation-PDF response; if no view is attached, the queued command keeps the
     * response until one attaches.
     */
    @Override
    public void onGenerateDocumentOperationPdfSuccess(ResponseBase64 response)
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentOperationPdfSuccessCommand onGenerateDocumentOperationPdfSuccessCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentOperationPdfSuccessCommand(response);
        viewCommands.beforeApply(onGenerateDocumentOperationPdfSuccessCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.onGenerateDocumentOperationPdfSuccess(response);
        }

        viewCommands.afterApply(onGenerateDocumentOperationPdfSuccessCommand);
    }

    /**
     * Message and error are passed in the same order to the command constructor and to each view.
     */
    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj error)
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentTransactionsPdfFailedCommand onGenerateDocumentTransactionsPdfFailedCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentTransactionsPdfFailedCommand(message, error);
        viewCommands.beforeApply(onGenerateDocumentTransactionsPdfFailedCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.onGenerateDocumentTransactionsPdfFailed(message, error);
        }

        viewCommands.afterApply(onGenerateDocumentTransactionsPdfFailedCommand);
    }

    /**
     * Delivers the transactions-PDF response through the same queue-then-dispatch sequence.
     */
    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 response)
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentTransactionsPdfSuccessCommand onGenerateDocumentTransactionsPdfSuccessCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.OnGenerateDocumentTransactionsPdfSuccessCommand(response);
        viewCommands.beforeApply(onGenerateDocumentTransactionsPdfSuccessCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.onGenerateDocumentTransactionsPdfSuccess(response);
        }

        viewCommands.afterApply(onGenerateDocumentTransactionsPdfSuccessCommand);
    }

    /**
     * A showLoading made while detached is queued and replayed once. If hideLoading is also called
     * before a view attaches, both stay queued and are applied in call order.
     */
    @Override
    public void showLoading()
    {
        com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.ShowLoadingCommand showLoadingCommand
                = new com.obledor.android.core.features.views.pdf.PDFDocumentsView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
            return;

        for(com.obledor.android.core.features.views.pdf.PDFDocumentsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replays hideLoading to a view that attaches after the call was made without any view
     * present.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        public HideLoadingCommand()
        {
            // The first argument is the tag the command carries in the queue, and the strategy
            // class decides how beforeApply and afterApply treat it.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Called by the view state when it replays queued commands; the hideLoading method above
         * calls the views directly instead.
         */
        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public class OnGenerateDocumentDetailsPdfFailedCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        /**
         * Public final fields keep the failure details fixed from the moment of the call until
         * replay. Their names differ from the interface parameters, but they map in the same
         * order.
         */
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGenerateDocumentDetailsPdfFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGenerateDocumentDetailsPdfFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            // Replays the failure with the values captured at call time.
            mvpView.onGenerateDocumentDetailsPdfFailed(errorMessage, errorObj);
        }
    }

    public class OnGenerateDocumentDetailsPdfSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        /**
         * Holds the details-PDF response between the call and any later replay.
         */
        public final ResponseBase64 response;

        public OnGenerateDocumentDetailsPdfSuccessCommand(ResponseBase64 response)
        {
            super("onGenerateDocumentDetailsPdfSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.onGenerateDocumentDetailsPdfSuccess(response);
        }
    }

    /**
     * Same shape as the details failure command, bound to the operation-PDF callback.
     */
    public class OnGenerateDocumentOperationPdfFailedCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGenerateDocumentOperationPdfFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGenerateDocumentOperationPdfFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.onGenerateDocumentOperationPdfFailed(errorMessage, errorObj);
        }
    }

    public class OnGenerateDocumentOperationPdfSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        /**
         * Operation-PDF response, kept until the command is applied or removed.
         */
        public final ResponseBase64 response;

        public OnGenerateDocumentOperationPdfSuccessCommand(ResponseBase64 response)
        {
            super("onGenerateDocumentOperationPdfSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.onGenerateDocumentOperationPdfSuccess(response);
        }
    }

    /**
     * Transactions-PDF failure details, captured for replay.
     */
    public class OnGenerateDocumentTransactionsPdfFailedCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGenerateDocumentTransactionsPdfFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGenerateDocumentTransactionsPdfFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.onGenerateDocumentTransactionsPdfFailed(errorMessage, errorObj);
        }
    }

    /**
     * Transactions-PDF response, captured for replay.
     */
    public class OnGenerateDocumentTransactionsPdfSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        public final ResponseBase64 response;

        public OnGenerateDocumentTransactionsPdfSuccessCommand(ResponseBase64 response)
        {
            super("onGenerateDocumentTransactionsPdfSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.onGenerateDocumentTransactionsPdfSuccess(response);
        }
    }

    /**
     * Has no arguments to capture; the command only needs to reach the view's showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.pdf.PDFDocumentsView> {
        public ShowLoadingCommand()
        {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.obledor.android.core.features.views.pdf.PDFDocumentsView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
