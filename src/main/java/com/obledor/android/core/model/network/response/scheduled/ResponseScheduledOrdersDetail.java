/*
 * Models the reply that describes one scheduled order in detail. The envelope values go to
 * ResponseObject, and the "Result" object maps onto the inner ResponseScheduledOrdersDetailResult.
 * That result holds the schedule id, begin and end dates, recurrence data, created and changed
 * dates, account and customer identifiers, the operation type, amount and currency, an alias value
 * and a status. Each field is stored and returned unchanged. No method here derives one field from
 * another or checks them against each other.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ResponseScheduledOrdersDetail extends ResponseObject {

    /**
     * Null when the reply has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseScheduledOrdersDetailResult result;

    public ResponseScheduledOrdersDetail(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseScheduledOrdersDetailResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseScheduledOrdersDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseScheduledOrdersDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseScheduledOrdersDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so building one in Java needs an enclosing instance, as in outer.new
     * ResponseScheduledOrdersDetailResult(...).
     */
    public class ResponseScheduledOrdersDetailResult extends ResponseResultObject {

        /**
         * An exact-digit BigDecimal id; compare with compareTo, since equals also compares scale.
         */
        @SerializedName("ScheduleId")
        private BigDecimal scheduleId;
        @SerializedName("OperationReference")
        private String operationReference;
        /**
         * Gson has to turn the JSON value into a java.util.Date, and a value it cannot parse fails
         * the whole read of the reply, not just this field.
         */
        @SerializedName("BeginDate")
        private Date beginDate;
        /**
         * Nullable; nothing here checks that it falls after beginDate.
         */
        @SerializedName("EndDate")
        private Date endDate;
        /**
         * Boxed count kept apart from the dates; nothing checks it against the span from beginDate
         * to endDate, and it is null when the key is absent.
         */
        @SerializedName("TotalRecurrences")
        private Integer totalRecurrences;
        @SerializedName("Periodicity")
        private String periodicity;
        @SerializedName("UserId")
        private String userId;
        /**
         * Created and changed are independent Date objects, and nothing enforces changed being on
         * or after created.
         */
        @SerializedName("Created")
        private Date created;
        @SerializedName("Changed")
        private Date changed;
        @SerializedName("Application")
        private String application;
        @SerializedName("Language")
        private String language;
        @SerializedName("AccountNumber")
        private String accountNumber;
        @SerializedName("CustomerNumber")
        private String customerNumber;
        @SerializedName("CustomerName")
        private String customerName;
        /**
         * Integer values are read from the JSON number, so a value outside the int range, such as
         * 3000000000, fails the read.
         */
        @SerializedName("Segment")
        private Integer segment;
        @SerializedName("ContractNumber")
        private Integer contractNumber;
        /**
         * Boxed code; unboxing a missing one, as in int t = getOperationType(), throws
         * NullPointerException.
         */
        @SerializedName("OperationType")
        private Integer operationType;
        /**
         * Kept as text, so no rounding or parsing happens here; convert with new
         * BigDecimal(amount) rather than a double before doing arithmetic, since 0.1 + 0.2 as
         * doubles gives 0.30000000000000004, and expect NumberFormatException on non-numeric text.
         */
        @SerializedName("Amount")
        private String amount;
        /**
         * A plain String paired with amount; nothing here checks its form.
         */
        @SerializedName("Currency")
        private String currency;
        @SerializedName("AliasValue")
        private String aliasValue;
        /**
         * Read from the result's own "Status" key, which is separate from the status String the
         * outer constructor passes to ResponseObject.
         */
        @SerializedName("Status")
        private String status;

        /**
         * Extended properties go to ResponseResultObject, and the other twenty-one arguments are
         * assigned by reference with no null checks; several neighbouring parameters share a type,
         * such as accountNumber and customerNumber, so swapping them still compiles.
         */
        public ResponseScheduledOrdersDetailResult(List<ExtendedPropertie> extendedProperties,BigDecimal scheduleId, String operationReference, Date beginDate, Date endDate, Integer totalRecurrences, String periodicity, String userId, Date created, Date changed, String application, String language, String accountNumber, String customerNumber, String customerName, Integer segment, Integer contractNumber, Integer operationType, String amount, String currency, String aliasValue, String status) {
            super(extendedProperties);
            this.scheduleId = scheduleId;
            this.operationReference = operationReference;
            this.beginDate = beginDate;
            this.endDate = endDate;
            this.totalRecurrences = totalRecurrences;
            this.periodicity = periodicity;
            this.userId = userId;
            this.created = created;
            this.changed = changed;
            this.application = application;
            this.language = language;
            this.accountNumber = accountNumber;
            this.customerNumber = customerNumber;
            this.customerName = customerName;
            this.segment = segment;
            this.contractNumber = contractNumber;
            this.operationType = operationType;
            this.amount = amount;
            this.currency = currency;
            this.aliasValue = aliasValue;
            this.status = status;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAliasValue() {
            return aliasValue;
        }

        public String getAmount() {
            return amount;
        }

        public String getApplication() {
            return application;
        }

        /**
         * Returns the stored Date object itself, so calling setTime on it changes this result's
         * begin date too.
         */
        public Date getBeginDate() {
            return beginDate;
        }

        public Date getChanged() {
            return changed;
        }

        public Integer getContractNumber() {
            return contractNumber;
        }

        public Date getCreated() {
            return created;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public Date getEndDate() {
            return endDate;
        }

        public String getLanguage() {
            return language;
        }

        public String getOperationReference() {
            return operationReference;
        }

        public Integer getOperationType() {
            return operationType;
        }

        public String getPeriodicity() {
            return periodicity;
        }

        public BigDecimal getScheduleId() {
            return scheduleId;
        }

        public Integer getSegment() {
            return segment;
        }

        public String getStatus() {
            return status;
        }

        public Integer getTotalRecurrences() {
            return totalRecurrences;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAliasValue(String aliasValue) {
            this.aliasValue = aliasValue;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        /**
         * Stores the given Date by reference, so later changes the caller makes to that object
         * show up here.
         */
        public void setBeginDate(Date beginDate) {
            this.beginDate = beginDate;
        }

        public void setChanged(Date changed) {
            this.changed = changed;
        }

        public void setContractNumber(Integer contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setCreated(Date created) {
            this.created = created;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerNumber(String customerNumber) {
            this.customerNumber = customerNumber;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setOperationReference(String operationReference) {
            this.operationReference = operationReference;
        }

        public void setOperationType(Integer operationType) {
            this.operationType = operationType;
        }

        public void setPeriodicity(String periodicity) {
            this.periodicity = periodicity;
        }

        public void setScheduleId(BigDecimal scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setSegment(Integer segment) {
            this.segment = segment;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalRecurrences(Integer totalRecurrences) {
            this.totalRecurrences = totalRecurrences;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Dates print through Date.toString in the JVM's default time zone, and strings are
            // single-quoted, so a null amount shows as amount='null' while a null date shows as
            // beginDate=null.
            return "ResponseScheduledOrdersDetailResult{" +
                    "scheduleId=" + scheduleId +
                    ", operationReference='" + operationReference + '\'' +
                    ", beginDate=" + beginDate +
                    ", endDate=" + endDate +
                    ", totalRecurrences=" + totalRecurrences +
                    ", periodicity='" + periodicity + '\'' +
                    ", userId='" + userId + '\'' +
                    ", created=" + created +
                    ", changed=" + changed +
                    ", application='" + application + '\'' +
                    ", language='" + language + '\'' +
                    ", accountNumber='" + accountNumber + '\'' +
                    ", customerNumber='" + customerNumber + '\'' +
                    ", customerName='" + customerName + '\'' +
                    ", segment=" + segment +
                    ", contractNumber=" + contractNumber +
                    ", operationType=" + operationType +
                    ", amount='" + amount + '\'' +
                    ", currency='" + currency + '\'' +
                    ", aliasValue='" + aliasValue + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }

}
