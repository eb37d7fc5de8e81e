/*
 * Models the reply to a sign-in request. The outer class pairs the shared ResponseObject values
 * with one Result object, and the inner ResponseLoginResult holds the session data read from that
 * key, such as session id, token, user type, profiles, menus, pending tasks and account flags.
 * Gson maps each JSON key named in @SerializedName onto its field, and code can build the same
 * shape by hand through the two constructors. Neither class checks or transforms values, and every
 * accessor returns the stored reference as is.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.PendingTasks;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.login.UserType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseLogin extends ResponseObject {

    /**
     * A fixed serialVersionUID keeps Java serialization of stored instances compatible after
     * fields are added or reordered. Changing it makes previously serialized objects fail to load
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2509015583903397239L;

    /**
     * This is null when the JSON has no Result key or sets it to null, so check it before reading
     * session data.
     */
    @SerializedName("Result")
    private ResponseLoginResult result;

    /**
     * The Result classes of ResponseListGroupCredential and ResponseSecurityConfigurations extend
     * ResponseResultObject, but this one implements Serializable directly and keeps its own
     * extendedProperties list. As a non-static inner class it carries a hidden reference to its
     * enclosing ResponseLogin. Serializing it therefore also tries to write that outer object, and
     * constructing it needs outer.new ResponseLoginResult(...).
     */
    public class ResponseLoginResult implements Serializable {

        private static final long serialVersionUID = -7656822165287247292L;
        @SerializedName("AccessCodeTypes")
        private List<AccessCodeTypes> accessCodeTypes;

        @SerializedName("SessionId")
        private String sessionId;

        @SerializedName("CustomerId")
        private String customerId;

        @SerializedName("LastSignInData")
        private String lastSignInData;

        @SerializedName("Name")
        private String name;

        /**
         * The flags are boxed Booleans, so a key missing from the JSON leaves null. Unboxing null
         * in a condition such as if (getNeedApproval()) throws NullPointerException, while
         * Boolean.TRUE.equals(...) handles all three states.
         */
        @SerializedName("NeedApproval")
        private Boolean needApproval;

        @SerializedName("NeedsActivation")
        private Boolean needsActivation;

        @SerializedName("Token")
        private String token;

        @SerializedName("UserType")
        private UserType userType;

        @SerializedName("WasMigrated")
        private Boolean wasMigrated;

        @SerializedName("HasSecurityQuestions")
        private Boolean hasSecurityQuestions;

        @SerializedName("UserProfiles")
        private List<UserProfile> userProfiles;

        @SerializedName("Menus")
        private List<MobileMenu> menus;

        @SerializedName("PendingTasks")
        private PendingTasks pendingTasks;

        /**
         * The element type is ExtendedProperty, a different type from the ExtendedPropertie used
         * by the ResponseResultObject subclasses, so lists from the two kinds of result cannot be
         * passed to each other.
         */
        @SerializedName("ExtendedProperties")
        private List<ExtendedProperty> extendedProperties;

        /**
         * The constructor takes the values in field declaration order and stores each reference as
         * given, with no null checks or copies. Lists passed in stay shared with the caller.
         */
        public ResponseLoginResult(
                List<AccessCodeTypes> accessCodeTypes,
                String sessionId,
                String customerId,
                String lastSignInData,
                String name,
                Boolean needApproval,
                Boolean needsActivation,
                String token,
                UserType userType,
                Boolean wasMigrated,
                Boolean hasSecurityQuestions,
                List<UserProfile> userProfiles,
                List<MobileMenu> menus,
                PendingTasks pendingTasks,
                List<ExtendedProperty> extendedProperties) {
            this.accessCodeTypes = accessCodeTypes;
            this.sessionId = sessionId;
            this.customerId = customerId;
            this.lastSignInData = lastSignInData;
            this.name = name;
            this.needApproval = needApproval;
            this.needsActivation = needsActivation;
            this.token = token;
            this.userType = userType;
            this.wasMigrated = wasMigrated;
            this.hasSecurityQuestions = hasSecurityQuestions;
            this.userProfiles = userProfiles;
            this.menus = menus;
            this.pendingTasks = pendingTasks;
            this.extendedProperties = extendedProperties;
        }

        /**
         * The getters return the stored lists themselves, so changes made through them alter this
         * object.
         */
        public List<AccessCodeTypes> getAccessCodeTypes() {
            return accessCodeTypes;
        }

        public String getCustomerId() {
            return customerId;
        }

        public List<ExtendedProperty> getExtendedProperties() {
            return extendedProperties;
        }

        public Boolean getHasSecurityQuestions() {
            return hasSecurityQuestions;
        }

        public String getLastSignInData() {
            return lastSignInData;
        }

        public List<MobileMenu> getMenus() {
            return menus;
        }

        public String getName() {
            return name;
        }

        public Boolean getNeedApproval() {
            return needApproval;
        }

        public Boolean getNeedsActivation() {
            return needsActivation;
        }

        public PendingTasks getPendingTasks() {
            return pendingTasks;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getToken() {
            return token;
        }

        public List<UserProfile> getUserProfiles() {
            return userProfiles;
        }

        public UserType getUserType() {
            return userType;
        }

        public Boolean getWasMigrated() {
            return wasMigrated;
        }

        public void setAccessCodeTypes(List<AccessCodeTypes> accessCodeTypes) {
            this.accessCodeTypes = accessCodeTypes;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public void setHasSecurityQuestions(Boolean hasSecurityQuestions) {
            this.hasSecurityQuestions = hasSecurityQuestions;
        }

        public void setLastSignInData(String lastSignInData) {
            this.lastSignInData = lastSignInData;
        }

        public void setMenus(List<MobileMenu> menus) {
            this.menus = menus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedApproval(Boolean needApproval) {
            this.needApproval = needApproval;
        }

        public void setNeedsActivation(Boolean needsActivation) {
            this.needsActivation = needsActivation;
        }

        public void setPendingTasks(PendingTasks pendingTasks) {
            this.pendingTasks = pendingTasks;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserProfiles(List<UserProfile> userProfiles) {
            this.userProfiles = userProfiles;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }

        public void setWasMigrated(Boolean wasMigrated) {
            this.wasMigrated = wasMigrated;
        }

        @Override
        public String toString() {
            // Every field is listed in declaration order, with String values in quotes. A null
            // String prints as sessionId='null', which looks like the text "null" rather than an
            // absent value.
            return "ResponseLoginResult{" +
                    "accessCodeTypes=" + accessCodeTypes +
                    ", sessionId='" + sessionId + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", lastSignInData='" + lastSignInData + '\'' +
                    ", name='" + name + '\'' +
                    ", needApproval=" + needApproval +
                    ", needsActivation=" + needsActivation +
                    ", token='" + token + '\'' +
                    ", userType=" + userType +
                    ", wasMigrated=" + wasMigrated +
                    ", hasSecurityQuestions=" + hasSecurityQuestions +
                    ", userProfiles=" + userProfiles +
                    ", menus=" + menus +
                    ", pendingTasks=" + pendingTasks +
                    ", extendedProperties=" + extendedProperties +
                    '}';
        }
    }


    /**
     * Only result is stored here. The other five values go to the ResponseObject constructor, and
     * their order (error, messages, success, metaInfo, status) must match that constructor.
     */
    public ResponseLogin(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseLoginResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseLoginResult getResult() {
        return result;
    }

    public void setResult(ResponseLoginResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only result is printed, and the values handed to the super constructor do not appear, so
        // a reply with a null result shows as ResponseLogin{result=null}.
        return "ResponseLogin{" +
                "result=" + result +
                '}';
    }
}
