/*
 * Stands between a presenter and any attached debit card list screens. Each view method wraps its
 * arguments in a command object, hands it to the Moxy command queue, then forwards the call to
 * every attached view. Under OneExecutionStateStrategy, a command queued while no view is attached
 * is kept and replayed once on the next attach, then dropped. A command delivered to live views is
 * removed again right after. The loading toggles and the result or failure of the card fetch all
 * follow this same path.
 */
package com.obledor.android.core.features.views.debitCards;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DebitCardsListView$$State extends MvpViewState<DebitCardsListView> implements DebitCardsListView
{

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queuing happens before the view check so that a call made while no screen is attached is
        // not lost.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            // Returning here skips afterApply, which is what leaves the command waiting in the
            // queue for the next view that attaches.
            return;
        }

        for (DebitCardsListView view : views)
        {
            view.showLoading();
        }

        // Only reached after live views handled the call; for this strategy it removes the command
        // so it is not replayed a second time.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<DebitCardsListView>
    {
        public ShowLoadingCommand()
        {
            // The first argument is the tag naming the command; the strategy class decides how the
            // command is kept in the queue and when it is removed.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebitCardsListView mvpView)
        {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (DebitCardsListView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<DebitCardsListView>
    {
        public HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DebitCardsListView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetDebitCardsSuccess(ResponseGenericCards response)
    {
        OnGetDebitCardsSuccessCommand onGetDebitCardsSuccessCommand = new OnGetDebitCardsSuccessCommand(response);
        viewCommands.beforeApply(onGetDebitCardsSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (DebitCardsListView view : views)
        {
            view.onGetDebitCardsSuccess(response);
        }

        viewCommands.afterApply(onGetDebitCardsSuccessCommand);
    }

    public class OnGetDebitCardsSuccessCommand extends ViewCommand<DebitCardsListView>
    {
        /**
         * Kept so that apply can pass the same response to a view that attaches later.
         */
        public final ResponseGenericCards response;

        public OnGetDebitCardsSuccessCommand(ResponseGenericCards response)
        {
            super("onGetDebitCardsSuccess", OneExecutionStateStrategy.class);

            this.response = response;
        }

        @Override
        public void apply(DebitCardsListView mvpView)
        {
            mvpView.onGetDebitCardsSuccess(response);
        }
    }

    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj error)
    {
        OnGetDebitCardsFailedCommand onGetDebitCardsFailedCommand = new OnGetDebitCardsFailedCommand(message, error);
        viewCommands.beforeApply(onGetDebitCardsFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (DebitCardsListView view : views)
        {
            view.onGetDebitCardsFailed(message, error);
        }

        viewCommands.afterApply(onGetDebitCardsFailedCommand);
    }

    public class OnGetDebitCardsFailedCommand extends ViewCommand<DebitCardsListView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetDebitCardsFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGetDebitCardsFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DebitCardsListView mvpView)
        {
            mvpView.onGetDebitCardsFailed(errorMessage, errorObj);
        }
    }
}
