/*
 * Queues release-notes results for attached screens. Each override records a command, forwards the
 * call to every attached view, then marks the command applied. It has no loading commands, because
 * its view interface extends MvpView directly.
 */
package com.obledor.android.core.features.views.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReleaseNotesView$$State extends MvpViewState<ReleaseNotesView> implements ReleaseNotesView {
    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput result) {
        OnGetReleaseNotesSuccessCommand onGetReleaseNotesSuccessCommand = new OnGetReleaseNotesSuccessCommand(result);
        // Queued before the view check, so a result arriving while detached is replayed to the
        // next view that attaches.
        viewCommands.beforeApply(onGetReleaseNotesSuccessCommand);

        // The early return leaves the command queued; afterApply is reached only when views were
        // present.
        if (hasNotView()) return;

        for (ReleaseNotesView view : views) {
            view.onGetReleaseNotesSuccess(result);
        }

        viewCommands.afterApply(onGetReleaseNotesSuccessCommand);
    }

    @Override
    public void onGetReleaseNotesFailed(String errorMessage, ErrorObj error) {
        OnGetReleaseNotesFailedCommand onGetReleaseNotesFailedCommand = new OnGetReleaseNotesFailedCommand(errorMessage, error);
        viewCommands.beforeApply(onGetReleaseNotesFailedCommand);

        if (hasNotView()) return;

        for (ReleaseNotesView view : views) {
            view.onGetReleaseNotesFailed(errorMessage, error);
        }

        viewCommands.afterApply(onGetReleaseNotesFailedCommand);
    }

    /**
     * Replays the success call with the stored output; the one-execution strategy runs it once and
     * then drops it.
     */
    public class OnGetReleaseNotesSuccessCommand extends ViewCommand<ReleaseNotesView> {
        public final ReleaseNotesOutput response;

        public OnGetReleaseNotesSuccessCommand(ReleaseNotesOutput response) {
            super("onGetReleaseNotesSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(ReleaseNotesView mvpView) {
            mvpView.onGetReleaseNotesSuccess(response);
        }
    }

    /**
     * Captures both failure arguments so the replayed call matches the direct one.
     */
    public class OnGetReleaseNotesFailedCommand extends ViewCommand<ReleaseNotesView> {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetReleaseNotesFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetReleaseNotesFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(ReleaseNotesView mvpView) {
            mvpView.onGetReleaseNotesFailed(errorMessage, errorObj);
        }
    }
}
