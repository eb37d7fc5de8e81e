/*
 * Queues and forwards the callbacks of a screen that gets results for branches, related customers,
 * cheque types and a MelleMex operation. Each of the ten methods wraps its arguments in a command,
 * passes it to viewCommands.beforeApply, calls the same method on every attached view and then
 * calls afterApply. Under the one-execution strategy a command waits in the queue only until a
 * view has received it. Results that arrive while no view is attached are replayed once, in call
 * order, on the next attach. The four success and failure pairs are independent: nothing here
 * orders them or clears one when its partner arrives.
 */
package com.obledor.android.core.features.views.cheques.melleMex;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.output.transactions.MelleMexOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MelleMexView$$State extends MvpViewState<MelleMexView> implements MelleMexView {
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Queued before the attach check so that a hideLoading issued while no view is attached
        // still reaches the next view that attaches.
        viewCommands.beforeApply(hideLoadingCommand);

        // No attached view: return without afterApply, leaving the command queued for replay.
        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.hideLoading();
        }

        // Dequeued only after every attached view has run it, which stops it from replaying on a
        // later attach.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onBranchesFailed(String responseErrorMessage, ErrorObj error) {
        OnBranchesFailedCommand onBranchesFailedCommand = new OnBranchesFailedCommand(responseErrorMessage, error);
        // The command stores both arguments in its fields; if the view is detached, they are what
        // a later replay passes to onBranchesFailed.
        viewCommands.beforeApply(onBranchesFailedCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onBranchesFailed(responseErrorMessage, error);
        }

        viewCommands.afterApply(onBranchesFailedCommand);
    }

    @Override
    public void onBranchesSuccess(ResponseBranches response) {
        OnBranchesSuccessCommand onBranchesSuccessCommand = new OnBranchesSuccessCommand(response);
        // A success may sit in the queue beside an earlier failure, and both are kept. For
        // example, if onBranchesFailed and then onBranchesSuccess arrive while no view is
        // attached, the attaching view sees the failure first, then the success, and both leave
        // the queue.
        viewCommands.beforeApply(onBranchesSuccessCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onBranchesSuccess(response);
        }

        viewCommands.afterApply(onBranchesSuccessCommand);
    }

    @Override
    public void onGetChequeTypesFailed(String responseErrorMessage, ErrorObj error) {
        OnGetChequeTypesFailedCommand onGetChequeTypesFailedCommand = new OnGetChequeTypesFailedCommand(responseErrorMessage, error);
        // Cheque-type failures follow the same path; with several attached views, each one
        // receives the call before the command is removed.
        viewCommands.beforeApply(onGetChequeTypesFailedCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onGetChequeTypesFailed(responseErrorMessage, error);
        }

        viewCommands.afterApply(onGetChequeTypesFailedCommand);
    }

    @Override
    public void onGetChequeTypesSuccess(ResponseChequeTypes response) {
        OnGetChequeTypesSuccessCommand onGetChequeTypesSuccessCommand = new OnGetChequeTypesSuccessCommand(response);
        // The cheque-type response is held by the command until delivery; the loop below reaches
        // every attached view with the same object.
        viewCommands.beforeApply(onGetChequeTypesSuccessCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onGetChequeTypesSuccess(response);
        }

        viewCommands.afterApply(onGetChequeTypesSuccessCommand);
    }

    @Override
    public void onGetRelatedCustomersFailed(String responseErrorMessage, ErrorObj error) {
        OnGetRelatedCustomersFailedCommand onGetRelatedCustomersFailedCommand = new OnGetRelatedCustomersFailedCommand(responseErrorMessage, error);
        // If no view is attached, this failure waits in the queue alongside any earlier commands
        // and replays after them.
        viewCommands.beforeApply(onGetRelatedCustomersFailedCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onGetRelatedCustomersFailed(responseErrorMessage, error);
        }

        viewCommands.afterApply(onGetRelatedCustomersFailedCommand);
    }

    @Override
    public void onGetRelatedCustomersSuccess(ResponseRelatedCustomers response) {
        OnGetRelatedCustomersSuccessCommand onGetRelatedCustomersSuccessCommand = new OnGetRelatedCustomersSuccessCommand(response);
        // Queue first, then deliver; if the order were swapped, a related-customers result
        // arriving with no view attached would never be shown.
        viewCommands.beforeApply(onGetRelatedCustomersSuccessCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onGetRelatedCustomersSuccess(response);
        }

        viewCommands.afterApply(onGetRelatedCustomersSuccessCommand);
    }

    @Override
    public void onMelleMexFailed(String responseErrorMessage, ErrorObj error) {
        OnMelleMexFailedCommand onMelleMexFailedCommand = new OnMelleMexFailedCommand(responseErrorMessage, error);
        // The message and error captured here are the ones the attaching view will see if delivery
        // is delayed.
        viewCommands.beforeApply(onMelleMexFailedCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onMelleMexFailed(responseErrorMessage, error);
        }

        viewCommands.afterApply(onMelleMexFailedCommand);
    }

    @Override
    public void onMelleMexSuccess(MelleMexOutput response) {
        OnMelleMexSuccessCommand onMelleMexSuccessCommand = new OnMelleMexSuccessCommand(response);
        // This success callback takes an output-model object rather than a network response; it is
        // queued and replayed the same way as the others.
        viewCommands.beforeApply(onMelleMexSuccessCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.onMelleMexSuccess(response);
        }

        viewCommands.afterApply(onMelleMexSuccessCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // A showLoading queued while no view is attached replays before any result commands issued
        // after it, because the queue keeps call order.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (MelleMexView $$view : views) {
            $$view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay wrapper for hideLoading: apply is what the queue runs when it delivers the command to
     * a view that attaches later.
     */
    public class HideLoadingCommand extends ViewCommand<MelleMexView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Carries a branches failure; its fields are final, so the replayed message and error cannot
     * change while the command waits.
     */
    public class OnBranchesFailedCommand extends ViewCommand<MelleMexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnBranchesFailedCommand(String responseErrorMessage, ErrorObj error) {
            super("onBranchesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = responseErrorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onBranchesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the branches response until apply hands it to an attaching view.
     */
    public class OnBranchesSuccessCommand extends ViewCommand<MelleMexView> {
        public final ResponseBranches response;

        public OnBranchesSuccessCommand(ResponseBranches response) {
            super("onBranchesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onBranchesSuccess(response);
        }
    }

    public class OnGetChequeTypesFailedCommand extends ViewCommand<MelleMexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetChequeTypesFailedCommand(String responseErrorMessage, ErrorObj error) {
            super("onGetChequeTypesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = responseErrorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onGetChequeTypesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Keeps the cheque-types response for replay; the same pattern is used by the other success
     * commands.
     */
    public class OnGetChequeTypesSuccessCommand extends ViewCommand<MelleMexView> {
        public final ResponseChequeTypes response;

        public OnGetChequeTypesSuccessCommand(ResponseChequeTypes response) {
            super("onGetChequeTypesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onGetChequeTypesSuccess(response);
        }
    }

    public class OnGetRelatedCustomersFailedCommand extends ViewCommand<MelleMexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetRelatedCustomersFailedCommand(String responseErrorMessage, ErrorObj error) {
            super("onGetRelatedCustomersFailed", OneExecutionStateStrategy.class);
            this.errorMessage = responseErrorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onGetRelatedCustomersFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the related-customers response so apply can deliver it to a view that was not attached
     * when the result arrived.
     */
    public class OnGetRelatedCustomersSuccessCommand extends ViewCommand<MelleMexView> {
        public final ResponseRelatedCustomers response;

        public OnGetRelatedCustomersSuccessCommand(ResponseRelatedCustomers response) {
            super("onGetRelatedCustomersSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onGetRelatedCustomersSuccess(response);
        }
    }

    public class OnMelleMexFailedCommand extends ViewCommand<MelleMexView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnMelleMexFailedCommand(String responseErrorMessage, ErrorObj error) {
            super("onMelleMexFailed", OneExecutionStateStrategy.class);
            this.errorMessage = responseErrorMessage;
            this.errorObj = error;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onMelleMexFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds the MelleMexOutput passed to onMelleMexSuccess, so replay gives the view the same
     * object as the original call.
     */
    public class OnMelleMexSuccessCommand extends ViewCommand<MelleMexView> {
        public final MelleMexOutput response;

        public OnMelleMexSuccessCommand(MelleMexOutput response) {
            super("onMelleMexSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.onMelleMexSuccess(response);
        }
    }

    /**
     * Replay wrapper for showLoading, queued with the same one-execution strategy as every other
     * command here.
     */
    public class ShowLoadingCommand extends ViewCommand<MelleMexView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MelleMexView mvpView) {
            mvpView.showLoading();
        }
    }
}
