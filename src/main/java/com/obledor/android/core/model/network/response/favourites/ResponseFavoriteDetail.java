/*
 * Models the reply that describes one saved favourite in detail. ResponseObject holds the
 * envelope, and the JSON "Result" object maps into the inner ResponseFavoriteDetailResult: a flat
 * record of the favourite's accounts, amount, entity, reference, dates, operation type, email,
 * periodicity, currency, beneficiary and urgency flag. Every value except the urgency flag is a
 * String exactly as the server sent it. Nothing here parses amounts or dates or checks that fields
 * agree. Callers get the record through getResult() and its getters, and can overwrite any field
 * through the matching setter.
 */
package com.obledor.android.core.model.network.response.favourites;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseFavoriteDetail extends ResponseObject {

    private static final long serialVersionUID = -5752973546853366520L;

    /**
     * Uses the eight-argument ResponseObject constructor, which also carries message, progress and
     * next security token.
     */
    public ResponseFavoriteDetail(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccessful, String nextSecurityToken, ResponseFavoriteDetailResult result) {
        super(error, messages, metaInfo, message, status, progress, isSuccessful, nextSecurityToken);
        this.result = result;
    }

    @SerializedName("Result")
    private ResponseFavoriteDetailResult result;

    public ResponseFavoriteDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseFavoriteDetailResult result) {
        this.result = result;
    }

    /**
     * Prints only the inner result, not the envelope fields inherited from ResponseObject.
     */
    @Override
    public String toString() {
        return "ResponseFavoriteDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so direct construction needs an enclosing
     * ResponseFavoriteDetail, written outer.new ResponseFavoriteDetailResult(...). Its
     * serialVersionUID is separate from the outer class's one.
     */
    public class ResponseFavoriteDetailResult extends ResponseResultObject {

        private static final long serialVersionUID = -516270025609967749L;

        /**
         * After the extended properties, sixteen of the seventeen values are Strings passed by
         * position. Swapping two of them, such as originAccount and destinationAccount, still
         * compiles and silently stores each in the other's field. The parameter order follows the
         * order of the field declarations below.
         */
        public ResponseFavoriteDetailResult(List<ExtendedPropertie> extendedPropertieList, String originAccount, String destinationAccount, String amount, String amountID, String entity, String reference, String entityProductID, String description, String date, String expirationDate, String operType, String email, String periodicity, String currency, String beneficiaryName, String beneficiaryAdress, Boolean isUrgentTransfer) {
            super(extendedPropertieList);
            this.originAccount = originAccount;
            this.destinationAccount = destinationAccount;
            this.amount = amount;
            this.amountID = amountID;
            this.entity = entity;
            this.reference = reference;
            this.entityProductID = entityProductID;
            this.description = description;
            this.date = date;
            this.expirationDate = expirationDate;
            this.operType = operType;
            this.email = email;
            this.periodicity = periodicity;
            this.currency = currency;
            this.beneficiaryName = beneficiaryName;
            this.beneficiaryAdress = beneficiaryAdress;
            this.isUrgentTransfer = isUrgentTransfer;
        }

        @SerializedName("OriginAccount")
        private String originAccount;

        @SerializedName("DestinationAccount")
        private String destinationAccount;

        /**
         * The amount is kept as text, so "Amount" arrives with whatever formatting the server
         * used. Any arithmetic needs a parse step outside this class.
         */
        @SerializedName("Amount")
        private String amount;

        /**
         * This is held separately from amount, and nothing in this class ties the two together or
         * checks one against the other.
         */
        @SerializedName("AmountID")
        private String amountID;

        @SerializedName("Entity")
        private String entity;

        @SerializedName("Reference")
        private String reference;

        @SerializedName("EntityProductID")
        private String entityProductID;

        @SerializedName("Description")
        private String description;

        /**
         * Both date and expirationDate are plain strings with no format enforced here, so the
         * caller must parse them before comparing or sorting.
         */
        @SerializedName("Date")
        private String date;

        @SerializedName("ExpirationDate")
        private String expirationDate;

        @SerializedName("OperType")
        private String operType;

        @SerializedName("Email")
        private String email;

        @SerializedName("Periodicity")
        private String periodicity;

        @SerializedName("Currency")
        private String currency;

        @SerializedName("BeneficiaryName")
        private String beneficiaryName;

        /**
         * The JSON key must stay spelled exactly as the server sends it, because Gson matches it
         * character for character. The getter and setter names use the same spelling.
         */
        @SerializedName("BeneficiaryAdress")
        private String beneficiaryAdress;

        /**
         * This is a boxed Boolean, so it is null when "IsUrgentTransfer" is absent from the JSON,
         * which is not the same as false.
         */
        @SerializedName("IsUrgentTransfer")
        private Boolean isUrgentTransfer;

        /**
         * Getters return the stored references as they are. String is immutable, so these values
         * can change only through the setters, not through what the getters return.
         */
        public String getAmount() {
            return amount;
        }

        public String getAmountID() {
            return amountID;
        }

        public String getBeneficiaryAdress() {
            return beneficiaryAdress;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getDestinationAccount() {
            return destinationAccount;
        }

        public String getEmail() {
            return email;
        }

        public String getEntity() {
            return entity;
        }

        public String getEntityProductID() {
            return entityProductID;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getOperType() {
            return operType;
        }

        public String getOriginAccount() {
            return originAccount;
        }

        public String getPeriodicity() {
            return periodicity;
        }

        public String getReference() {
            return reference;
        }

        /**
         * The accessor name drops the field's "is" prefix. It returns the boxed value, and
         * unboxing a null result into a boolean throws NullPointerException.
         */
        public Boolean getUrgentTransfer() {
            return isUrgentTransfer;
        }

        /**
         * Each setter replaces one field and checks nothing, null included. No other field, such
         * as amountID for amount, is updated alongside it.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountID(String amountID) {
            this.amountID = amountID;
        }

        public void setBeneficiaryAdress(String beneficiaryAdress) {
            this.beneficiaryAdress = beneficiaryAdress;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDestinationAccount(String destinationAccount) {
            this.destinationAccount = destinationAccount;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntity(String entity) {
            this.entity = entity;
        }

        public void setEntityProductID(String entityProductID) {
            this.entityProductID = entityProductID;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public void setOriginAccount(String originAccount) {
            this.originAccount = originAccount;
        }

        public void setPeriodicity(String periodicity) {
            this.periodicity = periodicity;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        /**
         * No "this." is needed here because the parameter urgentTransfer has a different name from
         * the field isUrgentTransfer, so it does not shadow the field.
         */
        public void setUrgentTransfer(Boolean urgentTransfer) {
            isUrgentTransfer = urgentTransfer;
        }

        /**
         * Strings are wrapped in single quotes and the Boolean is not. An amount of "25.00" shows
         * as amount='25.00', a null amount prints as amount='null', and a null flag prints as
         * isUrgentTransfer=null.
         */
        @Override
        public String toString() {
            return "ResponseFavoriteDetailResult{" +
                    "originAccount='" + originAccount + '\'' +
                    ", destinationAccount='" + destinationAccount + '\'' +
                    ", amount='" + amount + '\'' +
                    ", amountID='" + amountID + '\'' +
                    ", entity='" + entity + '\'' +
                    ", reference='" + reference + '\'' +
                    ", entityProductID='" + entityProductID + '\'' +
                    ", description='" + description + '\'' +
                    ", date='" + date + '\'' +
                    ", expirationDate='" + expirationDate + '\'' +
                    ", operType='" + operType + '\'' +
                    ", email='" + email + '\'' +
                    ", periodicity='" + periodicity + '\'' +
                    ", currency='" + currency + '\'' +
                    ", beneficiaryName='" + beneficiaryName + '\'' +
                    ", beneficiaryAdress='" + beneficiaryAdress + '\'' +
                    ", isUrgentTransfer=" + isUrgentTransfer +
                    '}';
        }
    }

}
