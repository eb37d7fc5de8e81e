/*
 * Holds the Gson-mapped reply to a profile selection. The outer class passes the shared response
 * envelope to ResponseObject and keeps a single result, and the nested ResponseSelectProfileResult
 * holds the chosen profile's data. Each field is bound to its JSON key by @SerializedName, so when
 * a key changes only that annotation needs editing, not the Java name. No method here validates or
 * derives anything: values come in through the constructors or setters and go out through the
 * getters as the same references. Unlike the result types that extend ResponseResultObject, this
 * result keeps its own extended-properties list of ExtendedProperty.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.kyc.Kyc;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseSelectProfile extends ResponseObject {

    /**
     * Gson matches this field to the JSON key "Result" by exact, case-sensitive name.
     */
    @SerializedName("Result")
    private ResponseSelectProfileResult result;

    /**
     * Only the result is set here. The error, messages, success flag, meta info and status
     * are handed to ResponseObject unchanged.
     */
    public ResponseSelectProfile(ErrorObj errorObj, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseSelectProfileResult result) {
        super(errorObj, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseSelectProfileResult getResult() {
        return result;
    }

    public void setResult(ResponseSelectProfileResult result) {
        this.result = result;
    }

    /**
     * Prints only the result, so the envelope fields kept by ResponseObject, such as error and
     * status, do not appear in this output.
     */
    @Override
    public String toString() {
        return "ResponseSelectProfile{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * ResponseSelectProfile, written outer.new ResponseSelectProfileResult(...). It implements
     * Serializable itself rather than inheriting from ResponseResultObject.
     */
    public class ResponseSelectProfileResult implements Serializable {
        /**
         * The constructor overwrites the empty-list initializers on this field and the other list
         * fields with whatever it receives. A list passed as null therefore stays null, and code
         * that relies on an empty list must pass one.
         */
        @SerializedName("AccessCodeTypes")
        private List<AccessCodeTypes> accessCodeTypes = new ArrayList<>();
        /**
         * The key Accounts maps to a single LoginAccounts object, not to a list.
         */
        @SerializedName("Accounts")
        private LoginAccounts accounts;
        /**
         * Config and operation ids are boxed into Integer. A null element inside either list is
         * possible, so unboxing while iterating can throw NullPointerException.
         */
        @SerializedName("ConfigIds")
        private List<Integer> configIds = new ArrayList<>();
        @SerializedName("OperationsIds")
        private List<Integer> operationsIds = new ArrayList<>();
        @SerializedName("CorporateName")
        private String corporateName;
        @SerializedName("CustomerId")
        private String customerId;
        /**
         * The default account and its currency are two independent strings. Nothing here ties them
         * together or checks that the account appears in accounts.
         */
        @SerializedName("DefaultAccount")
        private String defaultAccount;
        @SerializedName("DefaultAccountCurrency")
        private String defaultAccountCurrency;
        @SerializedName("InteractionId")
        private String interactionId;
        @SerializedName("LastSignonData")
        private String lastSignonData;
        @SerializedName("Name")
        private String name;
        @SerializedName("ShortName")
        private String shortName;
        @SerializedName("Token")
        private String token;
        /**
         * Both counters are boxed Integers and may be null. Nothing here checks that
         * unreadMessages stays at or below totalMessages.
         */
        @SerializedName("TotalMessages")
        private Integer totalMessages;
        @SerializedName("UnreadMessages")
        private Integer unreadMessages;
        @SerializedName("UserType")
        private UserType userType;
        /**
         * This is a boxed Boolean, so it can be null as well as true or false. A check like if
         * (getWasMigrated()) unboxes it and throws NullPointerException when it is null.
         */
        @SerializedName("WasMigrated")
        private Boolean wasMigrated;
        @SerializedName("ProfileType")
        private String profileType;
        /**
         * This list has no empty-list default, unlike the lists above. The constructor assigns
         * whatever it is given.
         */
        @SerializedName("ProductSubscriptions")
        private List<SubscriptionObject> subscriptionObjects;
        @SerializedName("Kyc")
        private Kyc kyc;

        /**
         * This list is typed as ExtendedProperty, which is a different type from the
         * ExtendedPropertie list that ResponseResultObject takes in the other responses.
         */
        @SerializedName("ExtendedProperties")
        private List<ExtendedProperty> extendedProperties = new ArrayList<>();

        /**
         * Stores every argument as given, with no null checks and no copies. Lists passed in are
         * shared with the caller, so later changes made on either side are seen by both.
         * Parameters follow the field declaration order. There are 21 of them and ten are String,
         * so swapping two of those, such as name and shortName, still compiles.
         */
        public ResponseSelectProfileResult(List<AccessCodeTypes> accessCodeTypes, LoginAccounts accounts, List<Integer> configIds, List<Integer> operationsIds, String corporateName, String customerId, String defaultAccount, String defaultAccountCurrency, String interactionId, String lastSignonData, String name, String shortName, String token, Integer totalMessages, Integer unreadMessages, UserType userType, Boolean wasMigrated, String profileType, List<SubscriptionObject> subscriptionObjects , Kyc kyc, List<ExtendedProperty> extendedProperties) {
            this.accessCodeTypes = accessCodeTypes;
            this.accounts = accounts;
            this.configIds = configIds;
            this.operationsIds = operationsIds;
            this.corporateName = corporateName;
            this.customerId = customerId;
            this.defaultAccount = defaultAccount;
            this.defaultAccountCurrency = defaultAccountCurrency;
            this.interactionId = interactionId;
            this.lastSignonData = lastSignonData;
            this.name = name;
            this.shortName = shortName;
            this.token = token;
            this.totalMessages = totalMessages;
            this.unreadMessages = unreadMessages;
            this.userType = userType;
            this.wasMigrated = wasMigrated;
            this.profileType = profileType;
            this.subscriptionObjects = subscriptionObjects;
            this.kyc = kyc;
            this.extendedProperties = extendedProperties;
        }


        /**
         * Getters return the stored reference itself, so a caller that adds to a returned list
         * changes this result.
         */
        public List<AccessCodeTypes> getAccessCodeTypes() {
            return accessCodeTypes;
        }

        public LoginAccounts getAccounts() {
            return accounts;
        }

        public List<Integer> getConfigIds() {
            return configIds;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDefaultAccount() {
            return defaultAccount;
        }

        public String getDefaultAccountCurrency() {
            return defaultAccountCurrency;
        }

        public List<ExtendedProperty> getExtendedProperties() {
            return extendedProperties;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public Kyc getKyc() {
            return kyc;
        }

        public String getLastSignonData() {
            return lastSignonData;
        }

        public String getName() {
            return name;
        }

        public List<Integer> getOperationsIds() {
            return operationsIds;
        }

        public String getProfileType() {
            return profileType;
        }

        public String getShortName() {
            return shortName;
        }

        public List<SubscriptionObject> getSubscriptionObjects() {
            return subscriptionObjects;
        }

        public String getToken() {
            return token;
        }

        public Integer getTotalMessages() {
            return totalMessages;
        }

        public Integer getUnreadMessages() {
            return unreadMessages;
        }

        public UserType getUserType() {
            return userType;
        }

        public Boolean getWasMigrated() {
            return wasMigrated;
        }

        /**
         * Setters replace the reference without copying it. Setting a list field to null removes
         * its empty-list default.
         */
        public void setAccessCodeTypes(List<AccessCodeTypes> accessCodeTypes) {
            this.accessCodeTypes = accessCodeTypes;
        }

        public void setAccounts(LoginAccounts accounts) {
            this.accounts = accounts;
        }

        public void setConfigIds(List<Integer> configIds) {
            this.configIds = configIds;
        }

        public void setCorporateName(String corporateName) {
            this.corporateName = corporateName;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDefaultAccount(String defaultAccount) {
            this.defaultAccount = defaultAccount;
        }

        public void setDefaultAccountCurrency(String defaultAccountCurrency) {
            this.defaultAccountCurrency = defaultAccountCurrency;
        }

        public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setKyc(Kyc kyc) {
            this.kyc = kyc;
        }

        public void setLastSignonData(String lastSignonData) {
            this.lastSignonData = lastSignonData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperationsIds(List<Integer> operationsIds) {
            this.operationsIds = operationsIds;
        }

        public void setProfileType(String profileType) {
            this.profileType = profileType;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSubscriptionObjects(List<SubscriptionObject> subscriptionObjects) {
            this.subscriptionObjects = subscriptionObjects;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotalMessages(Integer totalMessages) {
            this.totalMessages = totalMessages;
        }

        public void setUnreadMessages(Integer unreadMessages) {
            this.unreadMessages = unreadMessages;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }

        public void setWasMigrated(Boolean wasMigrated) {
            this.wasMigrated = wasMigrated;
        }

        @Override
        public String toString() {
            // Wraps each String field in single quotes, so a null name prints as name='null' while
            // a null Integer prints as totalMessages=null. Nested objects and lists rely on their
            // own toString.
            return "ResponseSelectProfileResult{" +
                    "accessCodeTypes=" + accessCodeTypes +
                    ", accounts=" + accounts +
                    ", configIds=" + configIds +
                    ", operationsIds=" + operationsIds +
                    ", corporateName='" + corporateName + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", defaultAccount='" + defaultAccount + '\'' +
                    ", defaultAccountCurrency='" + defaultAccountCurrency + '\'' +
                    ", interactionId='" + interactionId + '\'' +
                    ", lastSignonData='" + lastSignonData + '\'' +
                    ", name='" + name + '\'' +
                    ", shortName='" + shortName + '\'' +
                    ", token='" + token + '\'' +
                    ", totalMessages=" + totalMessages +
                    ", unreadMessages=" + unreadMessages +
                    ", userType=" + userType +
                    ", wasMigrated=" + wasMigrated +
                    ", profileType='" + profileType + '\'' +
                    ", subscriptionObjects=" + subscriptionObjects +
                    ", kyc=" + kyc +
                    ", extendedProperties=" + extendedProperties +
                    '}';
        }
    }

}
