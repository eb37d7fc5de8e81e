/*
 * Callbacks for a release-notes screen: the output on success, or a message and error object on
 * failure, with no loading calls.
 */
package com.obledor.android.core.features.views.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import moxy.MvpView;

public interface ReleaseNotesView extends MvpView {
    void onGetReleaseNotesSuccess(ReleaseNotesOutput result);

    void onGetReleaseNotesFailed(String errorMessage, ErrorObj error);
}
