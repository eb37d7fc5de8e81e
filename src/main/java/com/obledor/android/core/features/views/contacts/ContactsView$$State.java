/*
 * Relays presenter calls to every attached ContactsView and keeps each call as a one-shot command
 * for a view that is not attached yet. Each method wraps its arguments in a nested ViewCommand and
 * queues it through beforeApply. If no view is present, the method stops there. Otherwise it calls
 * each view in views and then removes the command with afterApply. Queued commands reach the next
 * attaching view through their apply methods, in the order the calls were made.
 */
package com.obledor.android.core.features.views.contacts;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ContactsView$$State extends MvpViewState<ContactsView> implements ContactsView {
    /**
     * Stores the contacts response group so a later view can receive the exact object the
     * presenter passed.
     */
    public class OnGetContactsSuccessCommand extends ViewCommand<ContactsView> {
        public final ResponseContentGroup response;

        public OnGetContactsSuccessCommand(ResponseContentGroup responseContentGroup) {
            // The constructor argument is stored in the field named response.
            super("onGetContactsSuccess", OneExecutionStateStrategy.class);
            this.response = responseContentGroup;
        }

        @Override
        public void apply(ContactsView contactsView) {
            contactsView.onGetContactsSuccess(this.response);
        }
    }

    @Override
    public void onGetContactsSuccess(ResponseContentGroup responseContentGroup) {
        // Every call creates its own command, so two contact responses arriving while detached
        // both replay, the older first.
        ViewCommand onGetContactsSuccessCommand = new OnGetContactsSuccessCommand(responseContentGroup);
        this.viewCommands.beforeApply(onGetContactsSuccessCommand);
        // Leaving before afterApply keeps the command queued; this is the path for a presenter
        // call made while no view is attached.
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ContactsView) it.next()).onGetContactsSuccess(responseContentGroup);
        }
        // Runs only after each attached view was called, and removes the command so that
        // re-attaching does not repeat it.
        this.viewCommands.afterApply(onGetContactsSuccessCommand);
    }

    /**
     * Failure command for loading contacts; message and error object are replayed in the
     * interface's argument order.
     */
    public class OnGetContactsFailedCommand extends ViewCommand<ContactsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetContactsFailedCommand(String str, ErrorObj errorObj) {
            super("onGetContactsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = str;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ContactsView contactsView) {
            contactsView.onGetContactsFailed(this.errorMessage, this.errorObj);
        }
    }

    @Override
    public void onGetContactsFailed(String str, ErrorObj errorObj) {
        // Follows the same order as the success path, so a detached failure is shown once on the
        // next attach.
        ViewCommand onGetContactsFailedCommand = new OnGetContactsFailedCommand(str, errorObj);
        this.viewCommands.beforeApply(onGetContactsFailedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ContactsView) it.next()).onGetContactsFailed(str, errorObj);
        }
        this.viewCommands.afterApply(onGetContactsFailedCommand);
    }

    /**
     * Has no fields; replay only calls showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<ContactsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView contactsView) {
            contactsView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        // Queued like any result, so a detached show followed by a hide replays in that order.
        ViewCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ContactsView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Does not cancel a queued showLoading command; both replay in turn.
     */
    public class HideLoadingCommand extends ViewCommand<ContactsView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactsView contactsView) {
            contactsView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Queued after any pending show, so the view ends its replay with loading hidden.
        ViewCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<?> it = this.views.iterator();

        while (it.hasNext()) {
            ((ContactsView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }
}
