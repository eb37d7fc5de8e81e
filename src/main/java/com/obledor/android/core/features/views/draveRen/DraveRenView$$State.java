/*
 * Records every DraveRenView call made by a presenter and passes it on to whatever views are
 * attached, so a view that attaches later still gets calls it missed. Each interface method wraps
 * its arguments in a command and hands it to viewCommands.beforeApply, which under the
 * one-execution strategy adds it to the queue. It then calls the same method on every attached
 * view and finally calls afterApply, which removes the delivered command. When no view is attached
 * the last two steps are skipped, the command stays queued, and Moxy later replays it once through
 * apply on the next view that attaches.
 */
package com.obledor.android.core.features.views.draveRen;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for DraveRenView; each of the two requests has its own success and failure
 * commands with distinct tags.
 */
public class DraveRenView$$State extends MvpViewState<DraveRenView> implements DraveRenView {

    @Override
    public void hideLoading() {
        // The command is built and queued before anything else, because a view that is absent now
        // can only receive this call later if the queue already holds it.
        DraveRenView$$State.HideLoadingCommand hideLoadingCommand = new DraveRenView$$State.HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        // hasNotView is true when no view is attached; in that case the method ends with the
        // command still queued and afterApply is never reached.
        if (!this.hasNotView()) {
            // All attached views are walked, not just one, since the view state can hold several
            // at a time; each receives the call directly rather than through the command's apply.
            Iterator<DraveRenView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DraveRenView view = iterator.next();
                view.hideLoading();
            }

            // Reached only after every view has been called; with OneExecutionStateStrategy this
            // takes the command off the queue, so a view attaching later is not handed it again.
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * Replay form of hideLoading with no arguments; the tag given to super names it in the queue,
     * and the strategy class decides it is dropped after one delivery.
     */
    public class HideLoadingCommand extends ViewCommand<DraveRenView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        /**
         * Moxy calls this when it replays the queue to a newly attached view, repeating the
         * original call on that view.
         */
        @Override
        public void apply(DraveRenView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        // Follows the same queue, deliver, dequeue order; because commands queue in call order, a
        // showLoading and then a hideLoading made while detached are replayed in that same order.
        DraveRenView$$State.ShowLoadingCommand showLoadingCommand = new DraveRenView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!this.hasNotView()) {
            Iterator<DraveRenView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                DraveRenView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<DraveRenView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DraveRenView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void onDraveRenSuccess(ResponseDraveRen response) {
        // The response is handed to the command before delivery, so if no view is attached the
        // object stays referenced by the queue until it is replayed.
        DraveRenView$$State.OnDraveRenSuccessCommand command = new DraveRenView$$State.OnDraveRenSuccessCommand(response);
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            Iterator<DraveRenView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                DraveRenView view = iterator.next();
                // Every attached view receives the same response instance.
                view.onDraveRenSuccess(response);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Holds the response in a final field; the constructor stores the reference it is given, so
     * the replay passes the very object the presenter supplied.
     */
    public class OnDraveRenSuccessCommand extends ViewCommand<DraveRenView> {
        public final ResponseDraveRen response;

        public OnDraveRenSuccessCommand(ResponseDraveRen response) {
            super("onDraveRenSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(DraveRenView mvpView) {
            mvpView.onDraveRenSuccess(this.response);
        }
    }

    @Override
    public void onDraveRenFailed(String errorMessage, ErrorObj errorObj) {
        // Neither argument is checked, so a null errorMessage or errorObj is queued and delivered
        // unchanged.
        DraveRenView$$State.OnDraveRenFailedCommand command = new DraveRenView$$State.OnDraveRenFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator<DraveRenView> iterator = this.views.iterator();
            while(iterator.hasNext()) {
                DraveRenView view = iterator.next();
                view.onDraveRenFailed(errorMessage, errorObj);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Keeps both failure arguments so a replay calls onDraveRenFailed with exactly the pair
     * originally passed.
     */
    public class OnDraveRenFailedCommand extends ViewCommand<DraveRenView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDraveRenFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onDraveRenFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DraveRenView mvpView) {
            mvpView.onDraveRenFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onGetLoanPaymentFrequenciesSuccess(ResponseLoanPaymentFrequencies response) {
        // Delivery works the same as for onDraveRenSuccess; only the response type and the tag
        // differ.
        DraveRenView$$State.OnGetLoanPaymentFrequenciesSuccessCommand command = new DraveRenView$$State.OnGetLoanPaymentFrequenciesSuccessCommand(response);
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            Iterator<DraveRenView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                DraveRenView view = iterator.next();
                view.onGetLoanPaymentFrequenciesSuccess(response);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Stores the payment frequencies response for replay to a view that attaches after the call
     * was made.
     */
    public class OnGetLoanPaymentFrequenciesSuccessCommand extends ViewCommand<DraveRenView> {
        public final ResponseLoanPaymentFrequencies response;

        public OnGetLoanPaymentFrequenciesSuccessCommand(ResponseLoanPaymentFrequencies response) {
            super("onGetLoanPaymentFrequenciesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(DraveRenView mvpView) {
            mvpView.onGetLoanPaymentFrequenciesSuccess(this.response);
        }
    }

    @Override
    public void onGetLoanPaymentFrequenciesFailed(String errorMessage, ErrorObj errorObj) {
        DraveRenView$$State.OnGetLoanPaymentFrequenciesFailedCommand command = new DraveRenView$$State.OnGetLoanPaymentFrequenciesFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            Iterator<DraveRenView> iterator = this.views.iterator();
            while(iterator.hasNext()) {
                DraveRenView view = iterator.next();
                view.onGetLoanPaymentFrequenciesFailed(errorMessage, errorObj);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Replay form of the payment frequencies failure; its tag differs from the onDraveRenFailed
     * command's, so the two failures stay separate entries in the queue.
     */
    public class OnGetLoanPaymentFrequenciesFailedCommand extends ViewCommand<DraveRenView> {

        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetLoanPaymentFrequenciesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetLoanPaymentFrequenciesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DraveRenView mvpView) {
            mvpView.onGetLoanPaymentFrequenciesFailed(errorMessage, errorObj);
        }
    }

}
