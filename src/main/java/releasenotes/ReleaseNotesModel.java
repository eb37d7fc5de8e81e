/*
 * Holds the single listener for latest-update-notes results, plus a public callback slot.
 * ReleaseNotesCallback reads the listener from this model when a result arrives.
 */
package releasenotes;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;

import retrofit2.Response;

public class ReleaseNotesModel extends BaseModel {

    public ReleaseNotesListener listener;
    /**
     * Public and not set by the constructor; it starts null.
     */
    public BaseModelInterface<ResponseLatestUpdateNotes> callback;

    public ReleaseNotesModel(ReleaseNotesListener listener) {
        this.listener = listener;
    }

    public interface ReleaseNotesListener {
        void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> response);

        void onGetReleaseNotesFailed(String message, ErrorObj error);
    }
}
