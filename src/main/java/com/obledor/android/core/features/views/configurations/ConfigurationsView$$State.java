/*
 * Buffers calls aimed at a ConfigurationsView so that a presenter can issue them whether or not a
 * screen is attached. Each of the three view methods wraps its call in a command object, records
 * it in the inherited command queue, forwards it to every attached view and then marks it applied.
 * All three commands use the one-execution strategy. A command issued while no view is attached
 * therefore waits in the queue, runs once on the next view that attaches, and is then dropped.
 */
package com.obledor.android.core.features.views.configurations;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ConfigurationsView$$State extends MvpViewState<ConfigurationsView> implements ConfigurationsView {

    @Override
    public void hideLoading() {
        ConfigurationsView$$State.HideLoadingCommand hideLoadingCommand = new ConfigurationsView$$State.HideLoadingCommand();
        // Queuing comes before the view check so that the call is not lost when no view is
        // attached; the queued command is later replayed through its apply method.
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfigurationsView view : views) {
            view.hideLoading();
        }

        // Reached only after live delivery; under the one-execution strategy this removes the
        // command, so a view that attaches later does not see the loading change again.
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void setConfigurationsResult() {
        ConfigurationsView$$State.SetConfigurationsResultCommand setConfigurationsResultCommand = new ConfigurationsView$$State.SetConfigurationsResultCommand();
        viewCommands.beforeApply(setConfigurationsResultCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfigurationsView view : views) {
            view.setConfigurationsResult();
        }

        viewCommands.afterApply(setConfigurationsResultCommand);
    }

    @Override
    public void showLoading() {
        ConfigurationsView$$State.ShowLoadingCommand showLoadingCommand = new ConfigurationsView$$State.ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (ConfigurationsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Replay form of hideLoading, used when the queue restores pending commands into a view that
     * attached after the call.
     */
    public class HideLoadingCommand extends ViewCommand<ConfigurationsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class SetConfigurationsResultCommand extends ViewCommand<ConfigurationsView> {
        public SetConfigurationsResultCommand() {
            super("setConfigurationsResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurationsView mvpView) {
            mvpView.setConfigurationsResult();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ConfigurationsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurationsView mvpView) {
            mvpView.showLoading();
        }
    }
}
