/*
 * Stands between a caller and its widget-management screens: each ManageWidgetsView call is
 * wrapped in a command that stores the call's arguments, offered to the inherited viewCommands
 * queue, delivered to every view in the inherited views set, and then removed from the queue.
 * Every command uses OneExecutionStateStrategy, so a call made while no screen is attached is held
 * and delivered once to the next view that attaches, in the order the calls were made. A screen
 * attached after delivery does not see the call again. All fourteen public methods touch that
 * shared queue and set in the same order: queue, check, deliver, remove.
 */
package com.obledor.android.core.features.views.widgets;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The command classes are inner, non-static classes, so each command instance keeps a reference to
 * this state object for as long as it sits in the queue.
 */
public class ManageWidgetsView$$State extends MvpViewState<ManageWidgetsView> implements ManageWidgetsView
{

    @Override
    public void areFavouritesWidgetsEnabled(boolean result)
    {
        AreFavouritesWidgetsEnabledCommand areFavouritesWidgetsEnabledCommand
                = new AreFavouritesWidgetsEnabledCommand(result);
        // Queuing must come before the view check: if the check returned first, a call made with
        // no screen would be lost instead of replayed. Example: areFavouritesWidgetsEnabled(true)
        // with no view attached stays queued, and the next view to attach gets
        // areFavouritesWidgetsEnabled(true) once.
        viewCommands.beforeApply(areFavouritesWidgetsEnabledCommand);

        // An empty views set ends the call here, and the command stays queued for the next view to
        // attach.
        if (hasNotView())
        {
            return;
        }

        // Direct delivery passes the method argument itself; the command's enabled field is read
        // only when the queue replays it through apply.
        for (ManageWidgetsView view : views)
        {
            view.areFavouritesWidgetsEnabled(result);
        }

        // Removing the delivered command keeps a later attach from seeing this result a second
        // time.
        viewCommands.afterApply(areFavouritesWidgetsEnabledCommand);
    }

    @Override
    public void areProductsWidgetsEnabled(boolean result)
    {
        // The products flag follows the same path with its own command type, so a favourites flag
        // and a products flag can both wait in the queue at once.
        AreProductsWidgetsEnabledCommand areProductsWidgetsEnabledCommand
                = new AreProductsWidgetsEnabledCommand(result);
        viewCommands.beforeApply(areProductsWidgetsEnabledCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.areProductsWidgetsEnabled(result);
        }

        viewCommands.afterApply(areProductsWidgetsEnabledCommand);
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        // A hideLoading queued behind an undelivered showLoading is replayed after it, so a newly
        // attached view ends with loading hidden.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj error)
    {
        // The message and error object are captured together so a replay hands the view the same
        // pair; neither is checked for null here.
        OnDeleteWidgetFailedCommand onDeleteWidgetFailedCommand
                = new OnDeleteWidgetFailedCommand(message, error);
        viewCommands.beforeApply(onDeleteWidgetFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onDeleteWidgetFailed(message, error);
        }

        viewCommands.afterApply(onDeleteWidgetFailedCommand);
    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets response)
    {
        // The command stores the response reference itself, so if that object is changed before a
        // replay, the view receives the changed object.
        OnDeleteWidgetSuccessCommand onDeleteWidgetSuccessCommand
                = new OnDeleteWidgetSuccessCommand(response);
        viewCommands.beforeApply(onDeleteWidgetSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onDeleteWidgetSuccess(response);
        }

        viewCommands.afterApply(onDeleteWidgetSuccessCommand);
    }

    @Override
    public void onGetWidgetsFailed(String errorMessage, ErrorObj errorObj) {
        // A failure to get widgets is queued and delivered the same way as the delete, insert and
        // modify failures, with the message passed first and the error second.
        OnGetWidgetsFailedCommand onGetWidgetsFailedCommand
                = new OnGetWidgetsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetWidgetsFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (ManageWidgetsView view : views) {
            view.onGetWidgetsFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetWidgetsFailedCommand);
    }

    @Override
    public void onInsertWidgetFailed(String message, ErrorObj error)
    {
        // Insert failures use their own command, so a queued insert failure and a queued delete
        // failure are replayed as two separate calls.
        OnInsertWidgetFailedCommand onInsertWidgetFailedCommand
                = new OnInsertWidgetFailedCommand(message, error);
        viewCommands.beforeApply(onInsertWidgetFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onInsertWidgetFailed(message, error);
        }

        viewCommands.afterApply(onInsertWidgetFailedCommand);
    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets response)
    {
        // The insert result is held by reference until it is delivered or replayed, just like the
        // delete and modify results.
        OnInsertWidgetSuccessCommand onInsertWidgetSuccessCommand
                = new OnInsertWidgetSuccessCommand(response);
        viewCommands.beforeApply(onInsertWidgetSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onInsertWidgetSuccess(response);
        }

        viewCommands.afterApply(onInsertWidgetSuccessCommand);
    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj error)
    {
        // Modify failures carry the same message and error pair as the other failure calls,
        // forwarded unchanged.
        OnModifyWidgetFailedCommand onModifyWidgetFailedCommand
                = new OnModifyWidgetFailedCommand(message, error);
        viewCommands.beforeApply(onModifyWidgetFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onModifyWidgetFailed(message, error);
        }

        viewCommands.afterApply(onModifyWidgetFailedCommand);
    }

    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets response)
    {
        // A modify success made while no screen is attached is replayed once to the next view,
        // then dropped.
        OnModifyWidgetSuccessCommand onModifyWidgetSuccessCommand
                = new OnModifyWidgetSuccessCommand(response);
        viewCommands.beforeApply(onModifyWidgetSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onModifyWidgetSuccess(response);
        }

        viewCommands.afterApply(onModifyWidgetSuccessCommand);
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean storedProductsIdSuccess)
    {
        // storedProductsIdSuccess is a boxed Boolean, so null can arrive here; it is stored and
        // forwarded unchanged, and handling it is left to the view.
        OnStoredProductsIdWidgetsInDatabaseResultCommand onStoredProductsIdWidgetsInDatabaseResultCommand
                = new OnStoredProductsIdWidgetsInDatabaseResultCommand(storedProductsIdSuccess);
        viewCommands.beforeApply(onStoredProductsIdWidgetsInDatabaseResultCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onStoredProductsIdWidgetsInDatabaseResult(storedProductsIdSuccess);
        }

        viewCommands.afterApply(onStoredProductsIdWidgetsInDatabaseResultCommand);
    }

    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean isSuccess)
    {
        // As with the product-id result, a null isSuccess reaches the view unchanged, both on
        // direct delivery and on replay.
        OnStoredWidgetsInDatabaseResultCommand onStoredWidgetsInDatabaseResultCommand
                = new OnStoredWidgetsInDatabaseResultCommand(isSuccess);
        viewCommands.beforeApply(onStoredWidgetsInDatabaseResultCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.onStoredWidgetsInDatabaseResult(isSuccess);
        }

        viewCommands.afterApply(onStoredWidgetsInDatabaseResultCommand);
    }

    @Override
    public void setWidgetsEnabledResult(boolean result)
    {
        // Nothing merges repeated calls: two setWidgetsEnabledResult calls made before any view
        // attaches are both replayed, in order, rather than only the last one.
        SetWidgetsEnabledResultCommand setWidgetsEnabledResultCommand
                = new SetWidgetsEnabledResultCommand(result);
        viewCommands.beforeApply(setWidgetsEnabledResultCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.setWidgetsEnabledResult(result);
        }

        viewCommands.afterApply(setWidgetsEnabledResultCommand);
    }

    @Override
    public void showLoading()
    {
        // If a view attaches while a showLoading is queued with no later hideLoading, the view
        // stays in the loading state until hideLoading is called.
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        for (ManageWidgetsView view : views)
        {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Holds the favourites flag so apply can replay areFavouritesWidgetsEnabled on a view that
     * attaches after the call.
     */
    public class AreFavouritesWidgetsEnabledCommand extends ViewCommand<ManageWidgetsView>
    {
        public final boolean enabled;

        public AreFavouritesWidgetsEnabledCommand(boolean enabled)
        {
            // The tag is the view method name; under OneExecutionStateStrategy the command is
            // added on beforeApply and removed on afterApply, including after a replay.
            super("areFavouritesWidgetsEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.areFavouritesWidgetsEnabled(enabled);
        }
    }

    public class AreProductsWidgetsEnabledCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * A primitive boolean here, so the replayed products flag is never null.
         */
        public final boolean enabled;

        public AreProductsWidgetsEnabledCommand(boolean enabled)
        {
            super("areProductsWidgetsEnabled", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.areProductsWidgetsEnabled(enabled);
        }
    }

    public class HideLoadingCommand extends ViewCommand<ManageWidgetsView>
    {
        public HideLoadingCommand()
        {
            // This command carries no data; replaying it only calls hideLoading.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    public class OnDeleteWidgetFailedCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * Public final fields are set once in the constructor and can be read off a queued command
         * without applying it.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDeleteWidgetFailedCommand(String message, ErrorObj error)
        {
            super("onDeleteWidgetFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
                        this.errorObj = error;
                    }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onDeleteWidgetFailed(errorMessage, errorObj);
        }
    }

    public class OnDeleteWidgetSuccessCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * The delete response is kept only so a later view can be handed it through apply.
         */
        public final ResponsePreLoginWidgets response;

        public OnDeleteWidgetSuccessCommand(ResponsePreLoginWidgets response)
        {
            super("onDeleteWidgetSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onDeleteWidgetSuccess(response);
        }
    }

    public class OnGetWidgetsFailedCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * Same message and error layout as the other failure commands, kept for replay of a failed
         * widget fetch.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetWidgetsFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGetWidgetsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
                        this.errorObj = errorObj;
                    }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onGetWidgetsFailed(errorMessage, errorObj);
        }
    }

    public class OnInsertWidgetFailedCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * The insert failure message, kept alongside its error object for replay.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnInsertWidgetFailedCommand(String message, ErrorObj error)
        {
            super("onInsertWidgetFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
                        this.errorObj = error;
                    }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onInsertWidgetFailed(errorMessage, errorObj);
        }
    }

    public class OnInsertWidgetSuccessCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * The insert response, replayed to a later view if none was attached at call time.
         */
        public final ResponsePreLoginWidgets response;

        public OnInsertWidgetSuccessCommand(ResponsePreLoginWidgets response)
        {
            super("onInsertWidgetSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onInsertWidgetSuccess(response);
        }
    }

    public class OnModifyWidgetFailedCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * The modify failure message and error, replayed together.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnModifyWidgetFailedCommand(String message, ErrorObj error)
        {
            super("onModifyWidgetFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
                        this.errorObj = error;
                    }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onModifyWidgetFailed(errorMessage, errorObj);
        }
    }

    public class OnModifyWidgetSuccessCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * The modify response, kept until the queue applies or drops the command.
         */
        public final ResponsePreLoginWidgets response;

        public OnModifyWidgetSuccessCommand(ResponsePreLoginWidgets response)
        {
            super("onModifyWidgetSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onModifyWidgetSuccess(response);
        }
    }

    public class OnStoredProductsIdWidgetsInDatabaseResultCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * Declared as Boolean to match the view method, so a null argument survives queuing and
         * replay without being unboxed.
         */
        public final Boolean result;

        public OnStoredProductsIdWidgetsInDatabaseResultCommand(Boolean storedProductsIdSuccess)
        {
            super("onStoredProductsIdWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
            this.result = storedProductsIdSuccess;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onStoredProductsIdWidgetsInDatabaseResult(result);
        }
    }

    public class OnStoredWidgetsInDatabaseResultCommand extends ViewCommand<ManageWidgetsView>
    {
        public final Boolean result;

        /**
         * Stores isSuccess as a Boolean; a null value passes through to the view the same way as
         * in the product-id command.
         */
        public OnStoredWidgetsInDatabaseResultCommand(Boolean isSuccess)
        {
            super("onStoredWidgetsInDatabaseResult", OneExecutionStateStrategy.class);
            this.result = isSuccess;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.onStoredWidgetsInDatabaseResult(result);
        }
    }

    public class SetWidgetsEnabledResultCommand extends ViewCommand<ManageWidgetsView>
    {
        /**
         * A primitive boolean, so unlike the two database-result commands this value cannot be
         * null.
         */
        public final boolean result;

        public SetWidgetsEnabledResultCommand(boolean result)
        {
            super("setWidgetsEnabledResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.setWidgetsEnabledResult(result);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ManageWidgetsView>
    {
        public ShowLoadingCommand()
        {
            // apply below is what the queue calls on replay; direct calls reach the views through
            // showLoading above instead.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ManageWidgetsView mvpView)
        {
            mvpView.showLoading();
        }
    }
}
