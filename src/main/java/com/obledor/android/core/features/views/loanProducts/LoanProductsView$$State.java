/*
 * Forwards LoanProductsView calls from a presenter to the attached views and queues each one as a
 * command so a view attaching later receives it. Every method builds its command, queues it with
 * beforeApply, calls every attached view, then calls afterApply to remove the delivered command.
 * If no view is attached, afterApply is skipped and the queued command is replayed once through
 * apply on the next view.
 */
package com.obledor.android.core.features.views.loanProducts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoanProductsView$$State extends MvpViewState<LoanProductsView> implements LoanProductsView {
    @Override
    public void hideLoading() {
        LoanProductsView$$State.HideLoadingCommand hideLoadingCommand = new LoanProductsView$$State.HideLoadingCommand();
        // The command goes into the queue before the view check so it survives a period with no
        // view attached.
        this.viewCommands.beforeApply(hideLoadingCommand);
        // Only when at least one view is attached does delivery happen and the command leave the
        // queue.
        if (!this.hasNotView()) {
            Iterator<LoanProductsView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanProductsView view = iterator.next();
                view.hideLoading();
            }

            // Runs after every view has been called; under the one-execution strategy this removes
            // the command from the queue.
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    public class HideLoadingCommand extends ViewCommand<LoanProductsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        LoanProductsView$$State.ShowLoadingCommand showLoadingCommand = new LoanProductsView$$State.ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!this.hasNotView()) {
            Iterator<LoanProductsView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanProductsView view = iterator.next();
                view.showLoading();
            }

            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LoanProductsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void onGetLoanProductListSuccess(List<LoanProduct> loanProductList) {
        // Captures the list reference as it is given, so an empty list or null is queued and
        // delivered unchanged.
        LoanProductsView$$State.OnGetLoanProductListSuccessCommand onKycGetDataSuccessCommand = new LoanProductsView$$State.OnGetLoanProductListSuccessCommand(loanProductList);
        this.viewCommands.beforeApply(onKycGetDataSuccessCommand);
        if (!this.hasNotView()) {
            Iterator<LoanProductsView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanProductsView view = iterator.next();
                // Each attached view receives the same list instance.
                view.onGetLoanProductListSuccess(loanProductList);
            }

            this.viewCommands.afterApply(onKycGetDataSuccessCommand);
        }
    }

    public class OnGetLoanProductListSuccessCommand extends ViewCommand<LoanProductsView> {
        public final List<LoanProduct> loanProductList;

        /**
         * Stores the list reference, not a copy, so changes the caller makes to that list before a
         * replay show up in what the late view receives.
         */
        public OnGetLoanProductListSuccessCommand(List<LoanProduct> loanProductList) {
            super("onGetLoanProductListSuccess", OneExecutionStateStrategy.class);
            this.loanProductList = loanProductList;
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.onGetLoanProductListSuccess(loanProductList);
        }
    }

    @Override
    public void onGetLoanProductListFailed(String errorMessage, ErrorObj errorObj) {
        // Failure calls follow the same order as the success path, with both error arguments
        // stored in the command.
        LoanProductsView$$State.OnGetLoanProductListFailedCommand onKycGetDataFailedCommand = new LoanProductsView$$State.OnGetLoanProductListFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onKycGetDataFailedCommand);
        if (!this.hasNotView()) {
            Iterator<LoanProductsView> iterator = this.views.iterator();

            while (iterator.hasNext()) {
                LoanProductsView view = iterator.next();
                view.onGetLoanProductListFailed(errorMessage, errorObj);
            }

            this.viewCommands.afterApply(onKycGetDataFailedCommand);
        }
    }

    /**
     * Replay form of the list failure, tagged separately from the success command so the two
     * occupy distinct queue entries.
     */
    public class OnGetLoanProductListFailedCommand extends ViewCommand<LoanProductsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetLoanProductListFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetLoanProductListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(LoanProductsView mvpView) {
            mvpView.onGetLoanProductListFailed(errorMessage, errorObj);
        }
    }
}
