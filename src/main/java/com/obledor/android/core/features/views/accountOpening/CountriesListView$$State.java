/*
 * Passes each CountriesListView call through Moxy's view state, so it reaches every attached view
 * now or, if none is attached, the next view that attaches. Every method follows one order: wrap
 * the arguments in a ViewCommand, hand it to viewCommands.beforeApply, return early when no view
 * is attached, otherwise call the method on each view, then call afterApply. All four commands use
 * OneExecutionStateStrategy, so a command stays queued only until it has been delivered once.
 */
package com.obledor.android.core.features.views.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CountriesListView$$State extends MvpViewState<CountriesListView> implements CountriesListView {
    @Override
    public void onCountriesListSuccess(GetCountriesOutput response) {
        OnCountriesListSuccessCommand onCountriesListSuccessCommand = new OnCountriesListSuccessCommand(response);
        // beforeApply lets OneExecutionStateStrategy queue the command first, so the command is
        // kept even if the method returns below.
        viewCommands.beforeApply(onCountriesListSuccessCommand);

        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued and its apply delivers it when a view attaches; a null response is queued and
        // passed on unchanged.
        if (hasNotView()) {
            return;
        }

        for (CountriesListView view : views) {
            view.onCountriesListSuccess(response);
        }

        // afterApply drops the delivered command, so a view that attaches later does not receive
        // the same success a second time.
        viewCommands.afterApply(onCountriesListSuccessCommand);
    }

    @Override
    public void onCountriesListFailed(String message, ErrorObj error) {
        OnCountriesListFailedCommand onCountriesListFailedCommand = new OnCountriesListFailedCommand(message, error);
        viewCommands.beforeApply(onCountriesListFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (CountriesListView view : views) {
            view.onCountriesListFailed(message, error);
        }

        viewCommands.afterApply(onCountriesListFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CountriesListView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (CountriesListView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }
    /**
     * Queued form of a success call; it holds the output so that apply can hand it to a view
     * restored later.
     */
    public class OnCountriesListSuccessCommand extends ViewCommand<CountriesListView> {

        public final GetCountriesOutput output;

        public OnCountriesListSuccessCommand(final GetCountriesOutput output) {
            // The first argument is the command's tag, and the strategy class decides how long the
            // queue keeps the command.
            super("onCountriesListSuccess", OneExecutionStateStrategy.class);
            this.output = output;
        }

        @Override
        public void apply(final CountriesListView view) {
            view.onCountriesListSuccess(output);
        }
    }

    public class OnCountriesListFailedCommand extends ViewCommand<CountriesListView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnCountriesListFailedCommand(final String errorMessage, final ErrorObj errorObj) {
            super("onCountriesListFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(final CountriesListView view) {
            view.onCountriesListFailed(errorMessage, errorObj);
        }
    }

    /**
     * This command carries no data, so two showLoading calls made while no view is attached queue
     * as two commands and both run in order.
     */
    public class ShowLoadingCommand extends ViewCommand<CountriesListView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final CountriesListView view) {
            view.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<CountriesListView> {

        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final CountriesListView view) {
            view.hideLoading();
        }
    }
}
