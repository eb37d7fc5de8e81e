/*
 * Loads the latest release notes and forwards the result or error to the Moxy view state.
 * getReleaseNotes builds the request itself. It wires a ReleaseNotesCallback to a new
 * ReleaseNotesModel, merges the input's custom extra headers, creates the latest-update-notes call
 * through NetworkService, and runs it under the input's component tag. The model then answers
 * through onGetReleaseNotesSuccess or onGetReleaseNotesFailed. No loading state is shown or hidden
 * in this flow.
 */
package com.obledor.android.core.features.presenters.releaseNotes;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import java.util.HashMap;

import moxy.InjectViewState;
import retrofit2.Call;
import retrofit2.Response;

import releasenotes.ReleaseNotesCallback;
import releasenotes.ReleaseNotesModel;

@InjectViewState
public class ReleaseNotesPresenter<T extends ReleaseNotesView> extends BasePresenter<T> implements ReleaseNotesModel.ReleaseNotesListener {

    /**
     * Holds the model of the most recent request; each call to getReleaseNotes replaces it.
     */
    private ReleaseNotesModel releaseNotesModel;

    public void getReleaseNotes(BaseInput input) {

        // Null input fails at once with the invalid-input error code and a localized message, and
        // no call is built.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetReleaseNotesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        ReleaseNotesModel model = new ReleaseNotesModel(this);
        releaseNotesModel = model;
        model.callback = new ReleaseNotesCallback(model);
        HashMap map = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseLatestUpdateNotes> call = NetworkService.getInstance().create(map, false).getLatestUpdateNotes();
        // The component tag is unboxed with intValue, so the input must carry a non-null tag.
        model.executeTask(input.getComponentTag().intValue(), call, model.callback);

    }

    public void cleanCacheReleaseNotes() {
        NetworkService.cleanResponseFromCache("public/latestUpdateNotes");
    }

    @Override
    public void onGetReleaseNotesFailed(String message, ErrorObj error) {
        getViewState().onGetReleaseNotesFailed(message, error);
    }

    @Override
    public void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> data) {
        if(data!=null){
            // The body is wrapped in a ReleaseNotesOutput before it reaches the view; a null
            // response is passed on as null.
            getViewState().onGetReleaseNotesSuccess(new ReleaseNotesOutput(data.body()));
        } else{
            getViewState().onGetReleaseNotesSuccess(null);
        }
    }

}
