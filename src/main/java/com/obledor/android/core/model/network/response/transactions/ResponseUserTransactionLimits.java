/*
 * Models a transaction limits reply. The outer object passes the shared fields to the longer
 * ResponseObject constructor and keeps the Result key as a LimitCollection. That collection holds
 * a TotalCount and the Limits list, where each entry is a PairLimitTimeUnit with a time unit
 * string, a limit value, an effected value and a limit type id. Both nested types are static and
 * implement Serializable themselves rather than extending ResponseResultObject, so they carry no
 * extended properties.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Limits response built with the longer ResponseObject constructor that also carries message,
 * status, progress and next security token.
 */
public class ResponseUserTransactionLimits extends ResponseObject {

    @SerializedName("Result")
    private LimitCollection result;

    /**
     * Forwards the first eight arguments to ResponseObject in the same order. Because message,
     * status and nextSecurityToken are all Strings, swapping two of them at a call site goes
     * unnoticed.
     */
    public ResponseUserTransactionLimits(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, LimitCollection result) {
        super(errorObj, apiMessages, metaInfoObj, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public LimitCollection getResult() {
        return result;
    }

    public void setResult(LimitCollection result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseUserTransactionLimits{" +
                "result=" + result +
                '}';
    }

    public static class LimitCollection implements Serializable {

        /**
         * Stored as sent and not tied to the list length; for example, a TotalCount of 3 with two
         * Limits entries stays as is.
         */
        @SerializedName("TotalCount")
        private Integer totalCount;
        @SerializedName("Limits")
        private List<PairLimitTimeUnit> pairLimitTimeUnitList;

        /**
         * Stores the list reference as given, so changes the caller makes to that list later also
         * show in this collection.
         */
        public LimitCollection(Integer totalCount, List<PairLimitTimeUnit> pairLimitTimeUnitList) {
            this.totalCount = totalCount;
            this.pairLimitTimeUnitList = pairLimitTimeUnitList;
        }

        public List<PairLimitTimeUnit> getPairLimitTimeUnitList() {
            return pairLimitTimeUnitList;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setPairLimitTimeUnitList(List<PairLimitTimeUnit> pairLimitTimeUnitList) {
            this.pairLimitTimeUnitList = pairLimitTimeUnitList;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "LimitCollection{" +
                    "totalCount=" + totalCount +
                    ", pairLimitTimeUnitList=" + pairLimitTimeUnitList +
                    '}';
        }
    }

    public static class PairLimitTimeUnit implements Serializable {

        @SerializedName("TimeUnit")
        private String timeUnit;
        /**
         * A float keeps only about seven significant digits, so a limit of 12345678.9 is held as
         * 12345679. The field is primitive and stays 0 when LimitValue is absent.
         */
        @SerializedName("LimitValue")
        private float limitValue;
        /**
         * Has the same float precision and zero default as limitValue; nothing here relates it to
         * limitValue.
         */
        @SerializedName("EffectedValue")
        private float effectedValue;
        /**
         * Boxed, so a missing LimitTypeId gives null, while the two float values default to 0.
         */
        @SerializedName("LimitTypeId")
        private Integer limitTypeId;

        public PairLimitTimeUnit(String timeUnit, float limitValue, float effectedValue, Integer limitTypeId) {
            this.timeUnit = timeUnit;
            this.limitValue = limitValue;
            this.effectedValue = effectedValue;
            this.limitTypeId = limitTypeId;
        }

        public float getEffectedValue() {
            return effectedValue;
        }

        public Integer getLimitTypeId() {
            return limitTypeId;
        }

        public float getLimitValue() {
            return limitValue;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setEffectedValue(float effectedValue) {
            this.effectedValue = effectedValue;
        }

        public void setLimitTypeId(Integer limitTypeId) {
            this.limitTypeId = limitTypeId;
        }

        public void setLimitValue(float limitValue) {
            this.limitValue = limitValue;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        @Override
        public String toString() {
            return "PairLimitTimeUnit{" +
                    "timeUnit='" + timeUnit + '\'' +
                    ", limitValue=" + limitValue +
                    ", effectedValue=" + effectedValue +
                    ", limitTypeId=" + limitTypeId +
                    '}';
        }
    }
}
