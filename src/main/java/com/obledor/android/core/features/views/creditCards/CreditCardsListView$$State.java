/*
 * Implements CreditCardsListView as a Moxy view state for a screen listing credit cards. Each call
 * becomes a command that is queued through viewCommands before the attach check, forwarded to
 * every attached view, and marked applied afterwards. All four commands use
 * OneExecutionStateStrategy, so a result that arrives while no screen is attached waits in the
 * queue and is delivered once on the next attach.
 */
package com.obledor.android.core.features.views.creditCards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CreditCardsListView$$State extends MvpViewState<CreditCardsListView> implements CreditCardsListView {
    @Override
    public void hideLoading() {
        CreditCardsListView$$State.HideLoadingCommand hideLoadingCommand = new CreditCardsListView$$State.HideLoadingCommand();
        // Queuing must precede the hasNotView check; otherwise a hideLoading sent while detached
        // would never reach a screen that attaches later.
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        // The loop covers every attached view; afterApply below then removes the command under its
        // one-execution strategy.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreditCardsListView view = (CreditCardsListView) iterator.next();
            view.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj) {
        CreditCardsListView$$State.OnGetCreditCardsFailedCommand onGetCreditCardsFailedCommand = new CreditCardsListView$$State.OnGetCreditCardsFailedCommand(errorMessage, errorObj);
        this.viewCommands.beforeApply(onGetCreditCardsFailedCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreditCardsListView view = (CreditCardsListView) iterator.next();
            view.onGetCreditCardsFailed(errorMessage, errorObj);
        }
        this.viewCommands.afterApply(onGetCreditCardsFailedCommand);
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> responseCreditCards) {
        // The list reference itself goes into the command, not a copy, so a replay shows the list
        // as it is at replay time if the presenter changed it in between.
        CreditCardsListView$$State.OnGetCreditCardsSuccessCommand onGetCreditCardsSuccessCommand = new CreditCardsListView$$State.OnGetCreditCardsSuccessCommand(responseCreditCards);
        this.viewCommands.beforeApply(onGetCreditCardsSuccessCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreditCardsListView view = (CreditCardsListView) iterator.next();
            view.onGetCreditCardsSuccess(responseCreditCards);
        }
        this.viewCommands.afterApply(onGetCreditCardsSuccessCommand);
    }

    @Override
    public void showLoading() {
        CreditCardsListView$$State.ShowLoadingCommand showLoadingCommand = new CreditCardsListView$$State.ShowLoadingCommand();
        // For example, showLoading, then onGetCreditCardsSuccess, then hideLoading sent while
        // detached queue three commands, and the attaching screen receives all three in that order
        // before they are removed.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CreditCardsListView view = (CreditCardsListView) iterator.next();
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<CreditCardsListView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Stores the message and ErrorObj in final fields so apply can replay the failure unchanged on
     * a view attached later.
     */
    public class OnGetCreditCardsFailedCommand extends ViewCommand<CreditCardsListView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetCreditCardsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetCreditCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.onGetCreditCardsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Holds the card list for replay; it is an inner (non-static) class, so each queued instance
     * also references the enclosing state.
     */
    public class OnGetCreditCardsSuccessCommand extends ViewCommand<CreditCardsListView> {
        public final List<Card> responseCreditCards;

        public OnGetCreditCardsSuccessCommand(List<Card> responseCreditCards) {
            super("onGetCreditCardsSuccess", OneExecutionStateStrategy.class);
            this.responseCreditCards = responseCreditCards;
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.onGetCreditCardsSuccess(this.responseCreditCards);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<CreditCardsListView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreditCardsListView mvpView) {
            mvpView.showLoading();
        }
    }
}
