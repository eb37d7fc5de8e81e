/*
 * Holds the listeners that the survey callbacks notify. AvailableSurveyCallback reads
 * availableSurveyListener from this model, and SetSurveyResponseCallback reads
 * setSurveyResponseListener.
 */
package app.survey;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;

import retrofit2.Response;

public class SurveyModel extends BaseModel {
    public AvailableSurveyListener availableSurveyListener;
    public SetSurveyResponseListener setSurveyResponseListener;

    /**
     * Each constructor sets exactly one listener and leaves the other null. A model therefore
     * serves either available-survey results or set-response results, unless the other public
     * field is assigned later.
     */
    public SurveyModel(AvailableSurveyListener availableSurveyListener) {
        this.availableSurveyListener = availableSurveyListener;
    }

    public SurveyModel(SetSurveyResponseListener setSurveyResponseListener) {
        this.setSurveyResponseListener = setSurveyResponseListener;
    }

    public interface AvailableSurveyListener {
        void onGetAvailableSurveyFailed(String tag, ErrorObj errorObj);
        void onGetAvailableSurveySuccess(Response<ResponseAvailableSurvey> response);
    }

    public interface SetSurveyResponseListener {
        void onSetSurveyResponseFailed(String tag, ErrorObj errorObj);
        void onSetSurveyResponseSuccess(Response<ResponseGeneric> response);
    }
}
