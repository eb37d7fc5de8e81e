/*
 * Queues and forwards calls meant for a ConfigurablePaymentsView through Moxy's view-state layer.
 * Each interface method wraps its arguments in a matching ViewCommand and passes it to
 * viewCommands.beforeApply. If any view is attached, it then calls the same method on every
 * attached view and reports delivery with afterApply. Every command uses
 * OneExecutionStateStrategy, so a call made while no view is attached stays queued and is replayed
 * once to a view that attaches later.
 */
package com.obledor.android.core.features.views.payments.configurablePayments;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object in place of a real view, and the attached views held in the
 * inherited views collection receive the calls. showLoading and hideLoading are overridden here
 * although ConfigurablePaymentsView does not declare them, so they are inherited from BaseView.
 */
public class ConfigurablePaymentsView$$State extends MvpViewState<ConfigurablePaymentsView> implements ConfigurablePaymentsView {


    @Override
    public void onConfigurablePaymentSuccess(BaseTransactionOutput transactionOutput) {
        // The command keeps a reference to transactionOutput, not a copy made here, so a later
        // replay passes whatever state that object has at that point.
        OnConfigurablePaymentSuccessCommand onConfigurablePaymentSuccessCommand = new OnConfigurablePaymentSuccessCommand(transactionOutput);
        // beforeApply must run before the view check, because that is where
        // OneExecutionStateStrategy stores the command; without it a call made with no view
        // attached would be lost.
        this.viewCommands.beforeApply(onConfigurablePaymentSuccessCommand);

        // Returning here skips afterApply, so the command stays in the queue. For example, if a
        // payment succeeds while the screen is detached, the success is applied when the next view
        // attaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view gets one direct call here rather than going through the command's
        // apply.
        for(ConfigurablePaymentsView view : this.views) {
            view.onConfigurablePaymentSuccess(transactionOutput);
        }

        // afterApply lets the strategy remove the delivered command, so reattaching a view does
        // not show the same result a second time.
        this.viewCommands.afterApply(onConfigurablePaymentSuccessCommand);
    }

    @Override
    public void onConfigurablePaymentFailed(String message, ErrorObj error) {
        // The command stores message and error as errorMessage and errorObj so that a replay can
        // pass them back in the same order.
        OnConfigurablePaymentFailedCommand onConfigurablePaymentFailedCommand = new OnConfigurablePaymentFailedCommand(message, error);
        this.viewCommands.beforeApply(onConfigurablePaymentFailedCommand);

        // The same rule as for the success path applies: with no view attached the failure stays
        // queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onConfigurablePaymentFailed(message, error);
        }

        this.viewCommands.afterApply(onConfigurablePaymentFailedCommand);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response) {
        // The entities response is captured for replay in the same way as the other results; its
        // shape is defined elsewhere.
        OnGetPaymentEntitiesSuccessCommand onGetPaymentEntitiesSuccessCommand = new OnGetPaymentEntitiesSuccessCommand(response);
        this.viewCommands.beforeApply(onGetPaymentEntitiesSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesSuccess(response);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesSuccessCommand);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj error) {
        // A failure to load entities follows the same store, deliver and release sequence, with a
        // message and an ErrorObj.
        OnGetPaymentEntitiesFailedCommand onGetPaymentEntitiesFailedCommand = new OnGetPaymentEntitiesFailedCommand(message, error);
        this.viewCommands.beforeApply(onGetPaymentEntitiesFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesFailed(message, error);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesFailedCommand);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts response) {
        // The products result is queued separately from the entities result, so both can wait in
        // the queue and be replayed in call order.
        OnGetPaymentEntitiesProductsSuccessCommand onGetPaymentEntitiesProductsSuccessCommand = new OnGetPaymentEntitiesProductsSuccessCommand(response);
        this.viewCommands.beforeApply(onGetPaymentEntitiesProductsSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesProductsSuccess(response);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesProductsSuccessCommand);
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj error) {
        // This failure uses its own command class, so a replayed failure reaches
        // onGetPaymentEntitiesProductsFailed and not a different callback.
        OnGetPaymentEntitiesProductsFailedCommand onGetPaymentEntitiesProductsFailedCommand = new OnGetPaymentEntitiesProductsFailedCommand(message, error);
        this.viewCommands.beforeApply(onGetPaymentEntitiesProductsFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesProductsFailed(message, error);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesProductsFailedCommand);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response) {
        // The options result uses the same pattern; nothing here orders it relative to the
        // entities or products calls beyond the order in which they are made.
        OnGetPaymentEntitiesOptionsSuccessCommand onGetPaymentEntitiesOptionsSuccessCommand = new OnGetPaymentEntitiesOptionsSuccessCommand(response);
        this.viewCommands.beforeApply(onGetPaymentEntitiesOptionsSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesOptionsSuccess(response);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesOptionsSuccessCommand);
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj error) {
        OnGetPaymentEntitiesOptionsFailedCommand onGetPaymentEntitiesOptionsFailedCommand = new OnGetPaymentEntitiesOptionsFailedCommand(message, error);
        this.viewCommands.beforeApply(onGetPaymentEntitiesOptionsFailedCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.onGetPaymentEntitiesOptionsFailed(message, error);
        }

        this.viewCommands.afterApply(onGetPaymentEntitiesOptionsFailedCommand);
    }

    @Override
    public void showLoading() {
        // Loading toggles are queued like the results. If showLoading and then hideLoading are
        // both called while detached, both commands stay queued and a newly attached view receives
        // show followed by hide, ending hidden.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Because hideLoading is queued and not dropped, a view that attaches after a request
        // finishes still receives it.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);

        if (this.hasNotView()) {
            return;
        }

        for(ConfigurablePaymentsView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The command classes mirror the interface methods one to one. Each stores its arguments and
     * repeats the call in apply when the view state replays a queued command.
     */
    public class OnConfigurablePaymentSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final BaseTransactionOutput transactionOutput;

        public OnConfigurablePaymentSuccessCommand(BaseTransactionOutput transactionOutput) {
            // The first argument is the tag, equal to the method name. OneExecutionStateStrategy
            // adds every command to the queue without replacing earlier ones by tag, so two queued
            // successes are both replayed.
            super("onConfigurablePaymentSuccess", OneExecutionStateStrategy.class);
            this.transactionOutput = transactionOutput;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            // apply does exactly what the outer method's loop does for a single view.
            view.onConfigurablePaymentSuccess(transactionOutput);
        }
    }

    public class OnConfigurablePaymentFailedCommand extends ViewCommand<ConfigurablePaymentsView> {

        /**
         * The field names differ from the constructor parameters, but errorMessage holds message
         * and errorObj holds error.
         */
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnConfigurablePaymentFailedCommand(String message, ErrorObj error) {
            super("onConfigurablePaymentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onConfigurablePaymentFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetPaymentEntitiesSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final ResponsePaymentEntities response;

        public OnGetPaymentEntitiesSuccessCommand(ResponsePaymentEntities response) {
            super("onGetPaymentEntitiesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onGetPaymentEntitiesSuccess(response);
        }
    }

    public class OnGetPaymentEntitiesFailedCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesFailedCommand(String message, ErrorObj error) {
            super("onGetPaymentEntitiesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onGetPaymentEntitiesFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * The products success command carries its own response type, so replay stays type-checked per
     * callback.
     */
    public class OnGetPaymentEntitiesProductsSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final ResponsePaymentEntitiesProducts response;

        public OnGetPaymentEntitiesProductsSuccessCommand(ResponsePaymentEntitiesProducts response) {
            super("onGetPaymentEntitiesProductsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onGetPaymentEntitiesProductsSuccess(response);
        }
    }

    public class OnGetPaymentEntitiesProductsFailedCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesProductsFailedCommand(String message, ErrorObj error) {
            super("onGetPaymentEntitiesProductsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onGetPaymentEntitiesProductsFailed(this.errorMessage, this.errorObj);
        }
    }

    public class OnGetPaymentEntitiesOptionsSuccessCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final ResponsePaymentEntitiesOptions response;

        public OnGetPaymentEntitiesOptionsSuccessCommand(ResponsePaymentEntitiesOptions response) {
            super("onGetPaymentEntitiesOptionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onGetPaymentEntitiesOptionsSuccess(response);
        }
    }

    public class OnGetPaymentEntitiesOptionsFailedCommand extends ViewCommand<ConfigurablePaymentsView> {

        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetPaymentEntitiesOptionsFailedCommand(String message, ErrorObj error) {
            super("onGetPaymentEntitiesOptionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = message;
            this.errorObj = error;
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.onGetPaymentEntitiesOptionsFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * There is no payload to capture; the command only records that showLoading was requested.
     */
    public class ShowLoadingCommand extends ViewCommand<ConfigurablePaymentsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.showLoading();
        }
    }

    /**
     * hideLoading shares showLoading's strategy, so the two are replayed in the order they were
     * called, with neither replacing the other.
     */
    public class HideLoadingCommand extends ViewCommand<ConfigurablePaymentsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfigurablePaymentsView view) {
            view.hideLoading();
        }
    }
}
