/*
 * Holds the result of an available-survey request: the survey list and the total count, next to
 * the error, status, extended properties and headers kept by the base output. It is built either
 * from those values directly or by unpacking a ResponseAvailableSurvey, and the setters let
 * callers replace the list or the count afterwards.
 */
package com.obledor.android.core.model.output.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.userEngagementHub.Survey;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AvailableSurveyOutput extends BaseOutput {

    private List<Survey> surveyList;

    private Integer totalAvailable;

    public AvailableSurveyOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedPropertieList, HashMap<String, List<String>> headers, List<Survey> surveyList,
                                 Integer totalAvailable) {
        super(error, status, extendedPropertieList, headers);
        this.surveyList = surveyList;
        this.totalAvailable = totalAvailable;
    }

    public AvailableSurveyOutput(ResponseAvailableSurvey response) {
        // Extended properties, survey list and total are all read from response.getResult(), so
        // that result must not be null; error, status and headers come from the response itself.
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(),
                response.getHeaders());
        this.surveyList = response.getResult().getSurveyList();
        this.totalAvailable = response.getResult().getTotalAvailable();
    }

    public List<Survey> getSurveyList() {
        return surveyList;
    }

    public Integer getTotalAvailable() {
        return totalAvailable;
    }

    public void setSurveyList(List<Survey> surveyList) {
        this.surveyList = surveyList;
    }

    public void setTotalAvailable(Integer totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    /**
     * Only the two survey fields are printed, and the base output fields are left out.
     */
    @Override
    public String toString() {
        return "AvailableSurveyOutput{" +
                "surveyList=" + surveyList +
                ", totalAvailable=" + totalAvailable +
                '}';
    }
}
