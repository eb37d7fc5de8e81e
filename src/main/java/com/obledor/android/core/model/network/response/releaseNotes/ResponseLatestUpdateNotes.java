/*
 * Models the JSON reply that describes the latest app update. The five envelope values go to
 * ResponseObject, and Gson maps the "Result" object onto the inner
 * ResponseLatestUpdateNotesResult. That result holds the update's title, date, number, mandatory
 * flag, note list, one download link per platform and a count. Callers read getResult() first and
 * then its getters; the result is null when the reply has no "Result" key. The two toString
 * methods nest, so logging the outer object prints the inner fields as well.
 */
package com.obledor.android.core.model.network.response.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLatestUpdateNotes extends ResponseObject {

    /**
     * Serialization version id for this class; if instances are stored with Java serialization,
     * changing it makes earlier stored copies unreadable.
     */
    private static final long serialVersionUID = -4039614348485455777L;
    /**
     * Gson matches the key "Result" exactly, case included; a reply that spells the key
     * differently leaves this field null.
     */
    @SerializedName("Result")
    private ResponseLatestUpdateNotesResult result;

    /**
     * Passes the five envelope values straight to ResponseObject and keeps the given result as it
     * is, with no null check, so a null result stays null.
     */
    public ResponseLatestUpdateNotes(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseLatestUpdateNotesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseLatestUpdateNotesResult getResult() {
        return result;
    }

    public void setResult(ResponseLatestUpdateNotesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLatestUpdateNotes{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so Java code that builds one with new needs an enclosing instance,
     * as in outer.new ResponseLatestUpdateNotesResult(...).
     */
    public class ResponseLatestUpdateNotesResult extends ResponseResultObject {

        private static final long serialVersionUID = 3612144261098973824L;
        @SerializedName("Title")
        private String title;
        @SerializedName("Date")
        private String date;
        @SerializedName("Number")
        private String number;
        /**
         * Boxed Boolean, so it is null when "IsMandatory" is absent from the reply.
         */
        @SerializedName("IsMandatory")
        private Boolean isMandatory;
        /**
         * The constructor assigns its argument here, so this list is whatever the caller or Gson
         * supplies and can be null.
         */
        @SerializedName("ReleaseNotes")
        private List<ReleaseNote> releaseNotes = null;
        @SerializedName("AndroidDownloadLink")
        private String androidDownloadLink;
        @SerializedName("IosDownloadLink")
        private String iosDownloadLink;
        @SerializedName("Count")
        private Integer count;


        /**
         * Extended properties go to ResponseResultObject; every other argument is stored by
         * reference with no copying or null checks.
         */
        public ResponseLatestUpdateNotesResult(List<ExtendedPropertie> extendedProperties,String title, String date, String number, Boolean isMandatory, List<ReleaseNote> releaseNotes, String androidDownloadLink, String iosDownloadLink, Integer count) {
            super(extendedProperties);
            this.title = title;
            this.date = date;
            this.number = number;
            this.isMandatory = isMandatory;
            this.releaseNotes = releaseNotes;
            this.androidDownloadLink = androidDownloadLink;
            this.iosDownloadLink = iosDownloadLink;
            this.count = count;
        }

        public String getAndroidDownloadLink() {
            return androidDownloadLink;
        }

        public Integer getCount() {
            return count;
        }

        public String getDate() {
            return date;
        }

        public String getIosDownloadLink() {
            return iosDownloadLink;
        }

        /**
         * Returns the boxed flag unchanged; writing if (result.getMandatory()) throws
         * NullPointerException when the flag is null, so use Boolean.TRUE.equals(...) where a
         * missing flag must count as false.
         */
        public Boolean getMandatory() {
            return isMandatory;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing notes through it
         * changes this result.
         */
        public List<ReleaseNote> getReleaseNotes() {
            return releaseNotes;
        }

        public String getTitle() {
            return title;
        }

        public void setAndroidDownloadLink(String androidDownloadLink) {
            this.androidDownloadLink = androidDownloadLink;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIosDownloadLink(String iosDownloadLink) {
            this.iosDownloadLink = iosDownloadLink;
        }

        public void setMandatory(Boolean mandatory) {
            isMandatory = mandatory;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setReleaseNotes(List<ReleaseNote> releaseNotes) {
            this.releaseNotes = releaseNotes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and nulls print as the word null, so a null
            // title yields title='null'; the note list prints through its own toString.
            return "ResponseLatestUpdateNotesResult{" +
                    "title='" + title + '\'' +
                    ", date='" + date + '\'' +
                    ", number='" + number + '\'' +
                    ", isMandatory=" + isMandatory +
                    ", releaseNotes=" + releaseNotes +
                    ", androidDownloadLink='" + androidDownloadLink + '\'' +
                    ", iosDownloadLink='" + iosDownloadLink + '\'' +
                    ", count=" + count +
                    '}';
        }
    }
}
