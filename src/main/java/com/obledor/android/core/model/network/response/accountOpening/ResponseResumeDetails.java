/*
 * Models a response whose Result holds a list of titled sections, each mapping detail labels to
 * values. Gson fills the inherited parts through ResponseObject and builds
 * AccountOpeningResumeDetailsOut from Result. It creates an ApiResumeDetailUserData for each
 * ResumeDetailInfo element and a HashMap for each Details object. Both nested classes implement
 * Serializable directly and keep their own serialVersionUID.
 */
package com.obledor.android.core.model.network.response.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ResponseResumeDetails extends ResponseObject {

    private static final long serialVersionUID = 5469939653242353105L;
    @SerializedName("Result")
    private AccountOpeningResumeDetailsOut result;

    public ResponseResumeDetails(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, AccountOpeningResumeDetailsOut result) {
        super(errors, messages, success, metaInfo, status);
        this.result = result;
    }

    public AccountOpeningResumeDetailsOut getResult() {
        return result;
    }

    public void setResult(AccountOpeningResumeDetailsOut result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePhoneCodes{" +
                "result=" + result +
                '}';
    }

    public static class ApiResumeDetailUserData implements Serializable {
        private static final long serialVersionUID = 5053342356436520474L;

        @SerializedName("Title")
        public String title;

        /**
         * HashMap does not keep insertion order, so iterating details can list entries in a
         * different order than they had in the JSON.
         */
        @SerializedName("Details")
        public HashMap<String, String> details;

        public ApiResumeDetailUserData(String title, HashMap<String, String> details) {
            this.title = title;
            this.details = details;
        }

        public HashMap<String, String> getDetails() {
            return details;
        }

        public String getTitle() {
            return title;
        }

        public void setDetails(HashMap<String, String> details) {
            this.details = details;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Calls details.toString() directly, so details must be non-null here or a
         * NullPointerException is thrown. With title Contact and details {k=v} it returns
         * {Title='Contact',Details={k=v}}.
         */
        @Override
        public String toString() {
            return "{" +
                    "Title='" + title + '\'' +
                    ",Details=" + details.toString() +
                    '}';
        }
    }

    public static class AccountOpeningResumeDetailsOut implements Serializable {

        private static final long serialVersionUID = 21270486171009869L;

        @SerializedName("ResumeDetailInfo")
        public List<ApiResumeDetailUserData> resumeDetailInfo;

        /**
         * Stores the given list as is; an empty list gives a Result with no sections.
         */
        public AccountOpeningResumeDetailsOut(List<ApiResumeDetailUserData> resumeDetailInfo) {
            this.resumeDetailInfo = resumeDetailInfo;
        }

        public List<ApiResumeDetailUserData> getResumeDetailInfo() {
            return resumeDetailInfo;
        }

        public void setResumeDetailInfo(List<ApiResumeDetailUserData> resumeDetailInfo) {
            this.resumeDetailInfo = resumeDetailInfo;
        }

        /**
         * Likewise needs resumeDetailInfo to be non-null, and each element prints through
         * ApiResumeDetailUserData.toString.
         */
        @Override
        public String toString() {
            return "{" +
                    ", ResumeDetailInfo=" + resumeDetailInfo.toString() +
                    '}';
        }
    }
}
