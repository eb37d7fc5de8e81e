/*
 * Forwards a latest-update-notes result, success or failure, to the listener of the
 * ReleaseNotesModel it wraps. It reads model.listener at the moment each result arrives.
 */
package releasenotes;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;

import retrofit2.Call;
import retrofit2.Response;

public class ReleaseNotesCallback implements BaseModel.BaseModelInterface<ResponseLatestUpdateNotes> {

    public final ReleaseNotesModel model;

    public ReleaseNotesCallback(ReleaseNotesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // A null listener on the model makes either call throw.
        model.listener.onGetReleaseNotesFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseLatestUpdateNotes> call, Response<ResponseLatestUpdateNotes> response) {
        model.listener.onGetReleaseNotesSuccess(response);
    }
}
