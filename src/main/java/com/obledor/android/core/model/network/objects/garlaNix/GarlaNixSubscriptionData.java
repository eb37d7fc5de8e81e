/*
 * Gson-mapped result that says whether subscribing is possible, gives a numeric reason code when
 * it is not, and holds a list of SubscriptionValues entries. The reason stays as the raw Integer
 * from the JSON, and getNoAvailableReason turns it into a NoAccessCode on each call through the
 * enum's lookup. The outer class and the nested entry class implement Serializable, and enums are
 * serializable by the language. For Java serialization of the whole object to work, the list held
 * in values must itself be a serializable list type.
 */
package com.obledor.android.core.model.network.objects.garlaNix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GarlaNixSubscriptionData implements Serializable {

    @SerializedName("AvailableForSubscribe")
    private Boolean availableForSubscribe;
    @SerializedName("noAvailableReason")
    private Integer noAvailableReason;
    @SerializedName("GarlaNixSubscriptionValues")
    private List<GarlaNixSubscriptionData.SubscriptionValues> values;

    public GarlaNixSubscriptionData(Boolean availableForSubscribe, Integer noAvailableReason, List<GarlaNixSubscriptionData.SubscriptionValues> values) {
        this.availableForSubscribe = availableForSubscribe;
        this.noAvailableReason = noAvailableReason;
        this.values = values;
    }

    public Boolean getAvailableForSubscribe() {
        return availableForSubscribe;
    }

    /**
     * Runs the lookup on every call, so a null field and a number with no matching constant both
     * give null. For example, a stored 2 yields IS_ADHERENT and a stored 9 yields null.
     */
    public NoAccessCode getNoAvailableReason() {
        return NoAccessCode.getCodeFromInt(noAvailableReason);
    }

    public List<SubscriptionValues> getValues() {
        return values;
    }

    public void setAvailableForSubscribe(Boolean availableForSubscribe) {
        this.availableForSubscribe = availableForSubscribe;
    }

    public void setValues(List<SubscriptionValues> values) {
        this.values = values;
    }


    /**
     * One entry of the values list. Its JSON keys start with capitals, unlike noAvailableReason in
     * the outer class.
     */
    public static class SubscriptionValues implements Serializable {
        @SerializedName("CustomerDataID")
        private String customerDataId;
        @SerializedName("Account")
        private String account;
        @SerializedName("AuthorizeSensibleData")
        private Boolean authorizeSensibleData;
        @SerializedName("ContactNumber")
        private String contactNumber;
        @SerializedName("SubscriptionDate")
        private String date;

        /**
         * Leaves contactNumber and date null. The five-argument constructor below also sets those
         * two, taking contactNumber first and date fourth, so the argument order differs between
         * the two constructors.
         */
        public SubscriptionValues(String customerDataId, String account, Boolean authorizeSensibleData) {
            this.customerDataId = customerDataId;
            this.account = account;
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public SubscriptionValues(String contactNumber, String customerDataId, String account, String date, Boolean authorizeSensibleData) {
            this.contactNumber = contactNumber;
            this.customerDataId = customerDataId;
            this.account = account;
            this.date = date;
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public String getAccount() {
            return account;
        }

        public Boolean getAuthorizeSensibleData() {
            return authorizeSensibleData;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCustomerDataId() {
            return customerDataId;
        }

        public String getDate() {
            return date;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAuthorizeSensibleData(Boolean authorizeSensibleData) {
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setCustomerDataId(String customerDataId) {
            this.customerDataId = customerDataId;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public enum NoAccessCode {
        IS_CORPORATE(1),
        IS_ADHERENT(2),
        NO_CONTACT(3),
        MODULE_DISABLED(4);

        /**
         * The number matched against the raw reason field. The four constants use 1 to 4.
         */
        private int code;

        NoAccessCode(int number) {
            code = number;
        }

        /**
         * Linear search over the constants. The comparison unboxes integer, so the null check must
         * come first or a null argument would throw NullPointerException.
         */
        public static GarlaNixSubscriptionData.NoAccessCode getCodeFromInt(Integer integer) {
            if (integer == null) return null;
            for (GarlaNixSubscriptionData.NoAccessCode e : GarlaNixSubscriptionData.NoAccessCode.values()) {
                if (e.code == integer) return e;
            }
            return null;
        }

    }
}
