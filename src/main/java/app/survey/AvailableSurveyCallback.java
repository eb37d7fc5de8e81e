/*
 * Bridges a BaseModel task callback for available-survey responses to a SurveyModel's
 * availableSurveyListener. Failures pass on their tag and error, and successes pass on the whole
 * response.
 */
package app.survey;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;

import retrofit2.Call;
import retrofit2.Response;

public class AvailableSurveyCallback implements BaseModel.BaseModelInterface<ResponseAvailableSurvey> {
    public final SurveyModel model;

    public AvailableSurveyCallback(SurveyModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        // Needs a model built with the AvailableSurveyListener constructor, since the other
        // constructor leaves this field null.
        model.availableSurveyListener.onGetAvailableSurveyFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAvailableSurvey> call, Response<ResponseAvailableSurvey> response) {
        model.availableSurveyListener.onGetAvailableSurveySuccess(response);
    }
}
