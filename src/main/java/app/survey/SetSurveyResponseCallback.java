/*
 * Bridges a BaseModel task callback for a generic response to a SurveyModel's
 * setSurveyResponseListener. Failures pass on their tag and error, and successes pass on the full
 * response.
 */
package app.survey;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class SetSurveyResponseCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final SurveyModel model;

    public SetSurveyResponseCallback(SurveyModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        // Needs a model built with the SetSurveyResponseListener constructor, because the other
        // constructor leaves this field null.
        model.setSurveyResponseListener.onSetSurveyResponseFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        model.setSurveyResponseListener.onSetSurveyResponseSuccess(response);
    }
}
