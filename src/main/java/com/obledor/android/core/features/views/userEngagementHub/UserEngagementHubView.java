/*
 * Declares the callbacks for the two survey requests, loading the available survey and submitting
 * a response, each with a success and a failure form; failures carry a message plus an ErrorObj,
 * and the loading calls come through BaseView.
 */
package com.obledor.android.core.features.views.userEngagementHub;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.userEngagementHub.AvailableSurveyOutput;

public interface UserEngagementHubView extends BaseView {

    void onGetAvailableSurveySuccess(AvailableSurveyOutput availableSurveyOutput);

    void onGetAvailableSurveyFailed(String errorMessage, ErrorObj errorObj);

    void onSetSurveyResponseSuccess(GenericOutput genericOutput);

    void onSetSurveyResponseFailed(String errorMessage, ErrorObj errorObj);

}
