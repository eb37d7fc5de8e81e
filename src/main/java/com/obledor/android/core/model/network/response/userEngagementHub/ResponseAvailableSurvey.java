/*
 * Wraps the list of surveys available to the user, returned under the JSON "Result" key. The
 * envelope fields go to ResponseObject through its eight-argument constructor, which also carries
 * a next security token. The nested result adds a SurveyList array and a TotalAvailable count to
 * the extended properties held by ResponseResultObject. Gson's SerializedName annotations map
 * these JSON keys onto the fields.
 */
package com.obledor.android.core.model.network.response.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.Survey;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAvailableSurvey extends ResponseObject {

    @SerializedName("Result")
    private ResponseAvailableSurveyResult result;

    /**
     * Uses the longer ResponseObject constructor that also takes message, status and progress,
     * unlike the other responses shown, which use the five-argument form.
     */
    public ResponseAvailableSurvey(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseAvailableSurveyResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseAvailableSurveyResult getResult() {
        return result;
    }

    public void setResult(ResponseAvailableSurveyResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAvailableSurvey{" +
                "result=" + result +
                '}';
    }

    /**
     * This is an inner (non-static) class, so building one in code needs an enclosing
     * ResponseAvailableSurvey instance.
     */
    public class ResponseAvailableSurveyResult extends ResponseResultObject {

        /**
         * The field is typed as ArrayList rather than List, so the constructor and setter accept
         * only that concrete type. It has no initializer, so it holds whatever the constructor
         * receives, including null.
         */
        @SerializedName("SurveyList")
        private ArrayList<Survey> surveyList;

        /**
         * TotalAvailable is its own field and is not derived from the list, so it can differ from
         * surveyList.size(); for example, a count of 5 can sit beside 3 surveys in the list, and
         * getTotalAvailable() still returns 5.
         */
        @SerializedName("TotalAvailable")
        private Integer totalAvailable;

        public ResponseAvailableSurveyResult(List<ExtendedPropertie> extendedProperties, ArrayList<Survey> surveyList, Integer totalAvailable) {
            super(extendedProperties);
            this.surveyList = surveyList;
            this.totalAvailable = totalAvailable;
        }

        public ArrayList<Survey> getSurveyList() {
            return surveyList;
        }

        public Integer getTotalAvailable() {
            return totalAvailable;
        }

        public void setSurveyList(ArrayList<Survey> surveyList) {
            this.surveyList = surveyList;
        }

        public void setTotalAvailable(Integer totalAvailable) {
            this.totalAvailable = totalAvailable;
        }

        /**
         * Only the survey list and the total are printed; the extended properties from the
         * superclass are left out.
         */
        @Override
        public String toString() {
            return "ResponseAvailableSurveyResult{" +
                    "surveyList=" + surveyList +
                    ", totalAvailable=" + totalAvailable +
                    '}';
        }
    }
}
