/*
 * Relays each loyalty-card view call from the presenter to every attached view, and keeps the
 * calls that have not yet been delivered. Each interface method wraps its arguments in a matching
 * command object and passes it to the inherited viewCommands queue through beforeApply. It then
 * calls the same method on each view in views and finally passes the command to afterApply. Under
 * OneExecutionStateStrategy a command joins the queue before delivery and leaves it once
 * delivered. A call made while no view is attached therefore waits, and is replayed once through
 * the command's apply method when a view attaches. Commands keep the caller's objects by
 * reference, not copies.
 */
package com.obledor.android.core.features.views.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.ArrayList;
import java.util.UUID;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements LoyaltyCardsView itself, so the presenter can call it as if it were the view; views
 * and viewCommands are inherited from MvpViewState.
 */
public class LoyaltyCardsView$$State extends MvpViewState<com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView> implements com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView {
    @Override
    public void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList, LoyaltyCardsPresenter.Filters filters) {
        // Captures both arguments so the same list and filters can be replayed later; only the
        // reference is stored, so changes made to the list after this call are what a later replay
        // sees.
        OnGetLoyaltyCardCategoriesSuccessCommand onGetLoyaltyCardCategoriesSuccessCommand = new OnGetLoyaltyCardCategoriesSuccessCommand(loyaltyCardCategoriesList, filters);
        // Must come before the view check: this appends the command to the queue, which is what
        // lets a call made while detached still reach a view that attaches afterwards.
        viewCommands.beforeApply(onGetLoyaltyCardCategoriesSuccessCommand);
        // True when no view is attached; returning here skips afterApply, so the queued command
        // stays in place instead of the call being lost.
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the same arguments, in the order views iterates; the live path
        // calls the view method directly rather than going through the command's apply.
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onGetLoyaltyCardCategoriesSuccess(loyaltyCardCategoriesList, filters);
        }
        // Removes the command from the queue now that the views have it, so the next attach does
        // not replay it; if a view throws inside the loop this line is not reached and the command
        // stays queued.
        viewCommands.afterApply(onGetLoyaltyCardCategoriesSuccessCommand);
    }

    /**
     * Failure calls follow the same queue-then-deliver order, so a failure reported while the
     * screen is detached is shown once, to the next view that attaches, and then dropped.
     */
    @Override
    public void onGetLoyaltyCardCategoriesFailed(String tag, ErrorObj errorObj) {
        // The tag and errorObj are stored as given; neither is checked, so null values reach the
        // views unchanged.
        OnGetLoyaltyCardCategoriesFailedCommand onGetLoyaltyCardCategoriesFailedCommand = new OnGetLoyaltyCardCategoriesFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onGetLoyaltyCardCategoriesFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onGetLoyaltyCardCategoriesFailed(tag, errorObj);
        }
        viewCommands.afterApply(onGetLoyaltyCardCategoriesFailedCommand);
    }

    /**
     * Carries one category and no filters; a null category is passed on to views without any
     * check, both live and on replay.
     */
    @Override
    public void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory loyaltyCardCategory) {
        OnGetLoyaltyCardCategoryByCategoryIdCommand onGetLoyaltyCardCategoryByCategoryIdCommand = new OnGetLoyaltyCardCategoryByCategoryIdCommand(loyaltyCardCategory);
        viewCommands.beforeApply(onGetLoyaltyCardCategoryByCategoryIdCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategory);
        }
        viewCommands.afterApply(onGetLoyaltyCardCategoryByCategoryIdCommand);
    }

    @Override
    public void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> loyaltyCardsList, LoyaltyCardsPresenter.Filters filters, UUID categoryId) {
        // Keeps the cards, the filters and the category id in one command, so a replay delivers
        // the three values exactly as they were passed together in this call.
        OnGetLoyaltyCardsSuccessCommand onGetLoyaltyCardsSuccessCommand = new OnGetLoyaltyCardsSuccessCommand(loyaltyCardsList, filters, categoryId);
        viewCommands.beforeApply(onGetLoyaltyCardsSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onGetLoyaltyCardsSuccess(loyaltyCardsList, filters, categoryId);
        }
        viewCommands.afterApply(onGetLoyaltyCardsSuccessCommand);
    }

    @Override
    public void onGetLoyaltyCardsFailed(String tag, ErrorObj errorObj) {
        // Same pattern as the other failure calls: queued first, delivered to each view, then
        // removed only if at least one view was attached.
        OnGetLoyaltyCardsFailedCommand onGetLoyaltyCardsFailedCommand = new OnGetLoyaltyCardsFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onGetLoyaltyCardsFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onGetLoyaltyCardsFailed(tag, errorObj);
        }
        viewCommands.afterApply(onGetLoyaltyCardsFailedCommand);
    }

    /**
     * The add, update and delete success calls below pass only the resulting list, with no filters
     * or category id.
     */
    @Override
    public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
        // The list reference is held until delivery; with no view attached it stays reachable from
        // the queue until the next attach replays it.
        OnAddLoyaltyCardCategorySuccessCommand onAddLoyaltyCardCategorySuccessCommand = new OnAddLoyaltyCardCategorySuccessCommand(loyaltyCardCategoriesList);
        viewCommands.beforeApply(onAddLoyaltyCardCategorySuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onAddLoyaltyCardCategorySuccess(loyaltyCardCategoriesList);
        }
        viewCommands.afterApply(onAddLoyaltyCardCategorySuccessCommand);
    }

    @Override
    public void onAddLoyaltyCardCategoryFailed(String tag, ErrorObj errorObj) {
        // Worked case: if this fails twice while detached, the queue holds two separate commands,
        // and the next view receives both calls in order, not just the latest one.
        OnAddLoyaltyCardCategoryFailedCommand onAddLoyaltyCardCategoryFailedCommand = new OnAddLoyaltyCardCategoryFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onAddLoyaltyCardCategoryFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onAddLoyaltyCardCategoryFailed(tag, errorObj);
        }
        viewCommands.afterApply(onAddLoyaltyCardCategoryFailedCommand);
    }

    @Override
    public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList) {
        // Worked case: showLoading, onAddLoyaltyCardSuccess(list) and hideLoading called while
        // detached leave three commands queued; the next attaching view receives them in that
        // order, and each is removed after it runs, leaving the queue empty.
        OnAddLoyaltyCardSuccessCommand onAddLoyaltyCardSuccessCommand = new OnAddLoyaltyCardSuccessCommand(loyaltyCardsList);
        viewCommands.beforeApply(onAddLoyaltyCardSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onAddLoyaltyCardSuccess(loyaltyCardsList);
        }
        viewCommands.afterApply(onAddLoyaltyCardSuccessCommand);
    }

    @Override
    public void onAddLoyaltyCardFailed(String tag, ErrorObj errorObj) {
        // An empty tag or a null errorObj is queued and delivered like any other value.
        OnAddLoyaltyCardFailedCommand onAddLoyaltyCardFailedCommand = new OnAddLoyaltyCardFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onAddLoyaltyCardFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onAddLoyaltyCardFailed(tag, errorObj);
        }
        viewCommands.afterApply(onAddLoyaltyCardFailedCommand);
    }

    @Override
    public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
        // Update results follow the same path as add results; only the command type and the view
        // method differ.
        OnUpdateLoyaltyCardCategorySuccessCommand onUpdateLoyaltyCardCategorySuccessCommand = new OnUpdateLoyaltyCardCategorySuccessCommand(loyaltyCardCategoriesList);
        viewCommands.beforeApply(onUpdateLoyaltyCardCategorySuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategoriesList);
        }
        viewCommands.afterApply(onUpdateLoyaltyCardCategorySuccessCommand);
    }

    @Override
    public void onUpdateLoyaltyCardCategoryFailed(String tag, ErrorObj errorObj) {
        // Delivered to every attached view in one pass; with two views attached, both receive this
        // failure before the command leaves the queue.
        OnUpdateLoyaltyCardCategoryFailedCommand onUpdateLoyaltyCardCategoryFailedCommand = new OnUpdateLoyaltyCardCategoryFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onUpdateLoyaltyCardCategoryFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onUpdateLoyaltyCardCategoryFailed(tag, errorObj);
        }
        viewCommands.afterApply(onUpdateLoyaltyCardCategoryFailedCommand);
    }

    @Override
    public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList) {
        // The list passed here is the one every view receives, so a view that changes it affects
        // what the views after it in the loop see.
        OnUpdateLoyaltyCardSuccessCommand onUpdateLoyaltyCardSuccessCommand = new OnUpdateLoyaltyCardSuccessCommand(loyaltyCardsList);
        viewCommands.beforeApply(onUpdateLoyaltyCardSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onUpdateLoyaltyCardSuccess(loyaltyCardsList);
        }
        viewCommands.afterApply(onUpdateLoyaltyCardSuccessCommand);
    }

    @Override
    public void onUpdateLoyaltyCardFailed(String tag, ErrorObj errorObj) {
        // If no view is attached the method returns after queuing; the caller gets no signal that
        // delivery was deferred.
        OnUpdateLoyaltyCardFailedCommand onUpdateLoyaltyCardFailedCommand = new OnUpdateLoyaltyCardFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onUpdateLoyaltyCardFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onUpdateLoyaltyCardFailed(tag, errorObj);
        }
        viewCommands.afterApply(onUpdateLoyaltyCardFailedCommand);
    }

    @Override
    public void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
        // Delete results follow the same queue-then-deliver sequence as add and update.
        OnDeleteLoyaltyCardCategorySuccessCommand onDeleteLoyaltyCardCategorySuccessCommand = new OnDeleteLoyaltyCardCategorySuccessCommand(loyaltyCardCategoriesList);
        viewCommands.beforeApply(onDeleteLoyaltyCardCategorySuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategoriesList);
        }
        viewCommands.afterApply(onDeleteLoyaltyCardCategorySuccessCommand);
    }

    @Override
    public void onDeleteLoyaltyCardCategoryFailed(String tag, ErrorObj errorObj) {
        // Queued even when detached, so a delete failure is not missed by a screen that attaches
        // later.
        OnDeleteLoyaltyCardCategoryFailedCommand onDeleteLoyaltyCardCategoryFailedCommand = new OnDeleteLoyaltyCardCategoryFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onDeleteLoyaltyCardCategoryFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onDeleteLoyaltyCardCategoryFailed(tag, errorObj);
        }
        viewCommands.afterApply(onDeleteLoyaltyCardCategoryFailedCommand);
    }

    @Override
    public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList) {
        // Holds the resulting card list for replay; nothing here checks that the list is non-null
        // or non-empty.
        OnDeleteLoyaltyCardSuccessCommand onDeleteLoyaltyCardSuccessCommand = new OnDeleteLoyaltyCardSuccessCommand(loyaltyCardsList);
        viewCommands.beforeApply(onDeleteLoyaltyCardSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onDeleteLoyaltyCardSuccess(loyaltyCardsList);
        }
        viewCommands.afterApply(onDeleteLoyaltyCardSuccessCommand);
    }

    @Override
    public void onDeleteLoyaltyCardFailed(String tag, ErrorObj errorObj) {
        // Last of the failure calls; like the others, its tag is carried under the field name
        // errorMessage in the command.
        OnDeleteLoyaltyCardFailedCommand onDeleteLoyaltyCardFailedCommand = new OnDeleteLoyaltyCardFailedCommand(tag, errorObj);
        viewCommands.beforeApply(onDeleteLoyaltyCardFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.onDeleteLoyaltyCardFailed(tag, errorObj);
        }
        viewCommands.afterApply(onDeleteLoyaltyCardFailedCommand);
    }

    /**
     * showLoading and hideLoading are declared on a supertype reached through BaseView rather than
     * in LoyaltyCardsView; they take no arguments, so their commands hold no data.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoading() {
        // Each call is queued on its own: showLoading then hideLoading while detached replays as
        // both calls in order, not as a net no-op.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Stores the arguments of onGetLoyaltyCardCategoriesSuccess; apply replays them onto one view
     * when the queue is restored.
     */
    public class OnGetLoyaltyCardCategoriesSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList;

        /**
         * Holds the filters argument under a different name; apply passes it back in the filters
         * position.
         */
        public final LoyaltyCardsPresenter.Filters categoriesFilter;

        public OnGetLoyaltyCardCategoriesSuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList, LoyaltyCardsPresenter.Filters filters) {
            // The first argument is the command's tag, the view method name; the second selects
            // the strategy that queues the command and removes it after one delivery.
            super("onGetLoyaltyCardCategoriesSuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategoriesList = loyaltyCardCategoriesList;

            this.categoriesFilter = filters;
        }

        /**
         * Used on replay to a newly attached view, making the same call the live path makes in its
         * loop.
         */
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardCategoriesSuccess(loyaltyCardCategoriesList, categoriesFilter);
        }
    }

    public class OnGetLoyaltyCardCategoriesFailedCommand extends ViewCommand<LoyaltyCardsView> {
        /**
         * Holds the tag argument, not a message built from errorObj; apply passes it back
         * unchanged as the first argument.
         */
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetLoyaltyCardCategoriesFailedCommand(String tag, ErrorObj errorObj) {
            super("onGetLoyaltyCardCategoriesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardCategoriesFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays a single fetched category; it has no failure counterpart in this class.
     */
    public class OnGetLoyaltyCardCategoryByCategoryIdCommand extends ViewCommand<LoyaltyCardsView> {
        public final LoyaltyCardCategory loyaltyCardCategory;

        public OnGetLoyaltyCardCategoryByCategoryIdCommand(LoyaltyCardCategory loyaltyCardCategory) {
            super("onGetLoyaltyCardCategoryByCategoryId", OneExecutionStateStrategy.class);
            this.loyaltyCardCategory = loyaltyCardCategory;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategory);
        }
    }

    public class OnGetLoyaltyCardsSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> loyaltyCardsList;

        public final LoyaltyCardsPresenter.Filters loyaltyCardsFilter;

        /**
         * Stays null if the caller passed null; no check is made before replay.
         */
        public final UUID categoryId;

        public OnGetLoyaltyCardsSuccessCommand(ArrayList<LoyaltyCard> loyaltyCardsList, LoyaltyCardsPresenter.Filters filters, UUID categoryId) {
            super("onGetLoyaltyCardsSuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardsList = loyaltyCardsList;

            this.loyaltyCardsFilter = filters;

            this.categoryId = categoryId;
        }

        /**
         * Argument order matches the view method: cards, then filters, then category id.
         */
        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardsSuccess(loyaltyCardsList, loyaltyCardsFilter, categoryId);
        }
    }

    /**
     * Replays a card-fetch failure, with the tag held in errorMessage.
     */
    public class OnGetLoyaltyCardsFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnGetLoyaltyCardsFailedCommand(String tag, ErrorObj errorObj) {
            super("onGetLoyaltyCardsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onGetLoyaltyCardsFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays the category list returned by an add; it holds a single field.
     */
    public class OnAddLoyaltyCardCategorySuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList;

        public OnAddLoyaltyCardCategorySuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
            super("onAddLoyaltyCardCategorySuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategoriesList = loyaltyCardCategoriesList;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardCategorySuccess(loyaltyCardCategoriesList);
        }
    }

    /**
     * Replays a category-add failure on attach; both fields are final, so the values cannot change
     * after queuing.
     */
    public class OnAddLoyaltyCardCategoryFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnAddLoyaltyCardCategoryFailedCommand(String tag, ErrorObj errorObj) {
            super("onAddLoyaltyCardCategoryFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardCategoryFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays the card list returned by an add.
     */
    public class OnAddLoyaltyCardSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> loyaltyCardsList;

        public OnAddLoyaltyCardSuccessCommand(ArrayList<LoyaltyCard> loyaltyCardsList) {
            super("onAddLoyaltyCardSuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardsList = loyaltyCardsList;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardSuccess(loyaltyCardsList);
        }
    }

    /**
     * Replays a card-add failure.
     */
    public class OnAddLoyaltyCardFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnAddLoyaltyCardFailedCommand(String tag, ErrorObj errorObj) {
            super("onAddLoyaltyCardFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onAddLoyaltyCardFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays the category list returned by an update.
     */
    public class OnUpdateLoyaltyCardCategorySuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList;

        public OnUpdateLoyaltyCardCategorySuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
            super("onUpdateLoyaltyCardCategorySuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategoriesList = loyaltyCardCategoriesList;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategoriesList);
        }
    }

    /**
     * Replays a category-update failure.
     */
    public class OnUpdateLoyaltyCardCategoryFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnUpdateLoyaltyCardCategoryFailedCommand(String tag, ErrorObj errorObj) {
            super("onUpdateLoyaltyCardCategoryFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardCategoryFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays the card list returned by an update.
     */
    public class OnUpdateLoyaltyCardSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> loyaltyCardsList;

        public OnUpdateLoyaltyCardSuccessCommand(ArrayList<LoyaltyCard> loyaltyCardsList) {
            super("onUpdateLoyaltyCardSuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardsList = loyaltyCardsList;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardSuccess(loyaltyCardsList);
        }
    }

    /**
     * Replays a card-update failure.
     */
    public class OnUpdateLoyaltyCardFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnUpdateLoyaltyCardFailedCommand(String tag, ErrorObj errorObj) {
            super("onUpdateLoyaltyCardFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onUpdateLoyaltyCardFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays the category list returned by a delete.
     */
    public class OnDeleteLoyaltyCardCategorySuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList;

        public OnDeleteLoyaltyCardCategorySuccessCommand(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList) {
            super("onDeleteLoyaltyCardCategorySuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardCategoriesList = loyaltyCardCategoriesList;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategoriesList);
        }
    }

    /**
     * Replays a category-delete failure.
     */
    public class OnDeleteLoyaltyCardCategoryFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnDeleteLoyaltyCardCategoryFailedCommand(String tag, ErrorObj errorObj) {
            super("onDeleteLoyaltyCardCategoryFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardCategoryFailed(errorMessage, errorObj);
        }
    }

    /**
     * Replays the card list returned by a delete.
     */
    public class OnDeleteLoyaltyCardSuccessCommand extends ViewCommand<LoyaltyCardsView> {
        public final ArrayList<LoyaltyCard> loyaltyCardsList;

        public OnDeleteLoyaltyCardSuccessCommand(ArrayList<LoyaltyCard> loyaltyCardsList) {
            super("onDeleteLoyaltyCardSuccess", OneExecutionStateStrategy.class);
            this.loyaltyCardsList = loyaltyCardsList;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardSuccess(loyaltyCardsList);
        }
    }

    /**
     * Replays a card-delete failure.
     */
    public class OnDeleteLoyaltyCardFailedCommand extends ViewCommand<LoyaltyCardsView> {
        public final String errorMessage;

        public final ErrorObj errorObj;

        public OnDeleteLoyaltyCardFailedCommand(String tag, ErrorObj errorObj) {
            super("onDeleteLoyaltyCardFailed", OneExecutionStateStrategy.class);
            this.errorMessage = tag;

            this.errorObj = errorObj;
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.onDeleteLoyaltyCardFailed(errorMessage, errorObj);
        }
    }

    /**
     * Holds no data; replay just calls showLoading once on the attaching view.
     */
    public class ShowLoadingCommand extends ViewCommand<LoyaltyCardsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Holds no data; its tag differs from ShowLoadingCommand's, but both use the same one-delivery
     * strategy.
     */
    public class HideLoadingCommand extends ViewCommand<LoyaltyCardsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(LoyaltyCardsView mvpView) {
            mvpView.hideLoading();
        }
    }
}
