/*
 * Mutable holder for the data describing a user after a dashboard login step: access code types,
 * accounts, configuration and operation ids, names, message counters, user type, subscriptions,
 * KYC data and extended properties. Only the 22-argument constructor creates instances, so every
 * value must be supplied up front. After that, each field can be read or replaced on its own.
 * Apart from toString, the class has no behaviour, so any checks on these values must happen in
 * the code that builds or reads them.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.kyc.Kyc;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserType;

import java.util.ArrayList;
import java.util.List;

/**
 * The output model object class for login dashboard workflow
 * All necessary data about the user
 */
public class LoginDashboardOutput {

    /**
     * The empty ArrayList defaults on this and the other list fields never survive construction,
     * because the only constructor assigns each list from its argument; passing null leaves the
     * field null and the getter returns null.
     */
    private List<AccessCodeTypes> accessCodeTypes = new ArrayList<>();
    private LoginAccounts accounts;
    /**
     * Integer lists hold boxed values, so entries may be null and unboxing one into an int throws
     * a NullPointerException.
     */
    private List<Integer> configIds = new ArrayList<>();
    private List<Integer> operationsIds = new ArrayList<>();
    private String corporateName;
    private String customerId;
    private String defaultAccount;
    private String defaultAccountCurrency;
    private String interactionId;
    private String lastSignonData;
    private String name;
    private String shortName;
    private String token;
    /**
     * Boxed Integer counters start as null unless given a value, so callers that unbox them, for
     * example int n = getTotalMessages(), fail when the value was never set.
     */
    private Integer totalMessages;
    private Integer unreadMessages;
    private UserType userType;
    /**
     * Boxed Boolean has three states: null, true and false; an unset value is null rather than
     * false.
     */
    private Boolean wasMigrated;
    private String profileType;
    private List<SubscriptionObject> subscriptionObjects;
    private Kyc kyc;
    private List<ExtendedProperty> extendedProperties = new ArrayList<>();
    /**
     * Primitive boolean, so unlike wasMigrated it cannot be null and has a definite true or false
     * value.
     */
    private boolean needResetUserInfo;

    /**
     * Arguments are positional and many neighbours share a type, for example eight consecutive
     * String parameters from customerId to token. Swapping two of them still compiles and silently
     * stores values in the wrong fields, so keep call sites in this exact order.
     */
    public LoginDashboardOutput(List<AccessCodeTypes> accessCodeTypes, LoginAccounts accounts, List<Integer> configIds, List<Integer> operationsIds, String corporateName, String customerId
            , String defaultAccount, String defaultAccountCurrency, String interactionId, String lastSignonData, String name, String shortName, String token, Integer totalMessages
            , Integer unreadMessages, UserType userType, Boolean wasMigrated, String profileType, List<SubscriptionObject> subscriptionObjects, Kyc kyc, List<ExtendedProperty> extendedProperties
    , boolean needResetUserInfo) {
        // Each assignment stores the reference as given, so a list the caller changes later shows
        // the change here too, and the reverse also holds.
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
        this.needResetUserInfo = needResetUserInfo;
    }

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

    /**
     * May return null, as explained at the field.
     */
    public Integer getTotalMessages() {
        return totalMessages;
    }

    /**
     * May return null, as explained at the field.
     */
    public Integer getUnreadMessages() {
        return unreadMessages;
    }

    public UserType getUserType() {
        return userType;
    }

    /**
     * Returns null when the migration state was never provided.
     */
    public Boolean getWasMigrated() {
        return wasMigrated;
    }

    public boolean isNeedResetUserInfo() {
        return needResetUserInfo;
    }

    /**
     * Replaces the whole list reference rather than adding to the current list, and accepts null.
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

    public void setNeedResetUserInfo(boolean needResetUserInfo) {
        this.needResetUserInfo = needResetUserInfo;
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

    /**
     * Builds the text by concatenating every field in declaration order. Null values appear as the
     * word null, and nested objects and lists are rendered through their own toString.
     */
    @Override
    public String toString() {
        return "LoginDashboardOutput{" +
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
                ", needResetUserInfo=" + needResetUserInfo +
                '}';
    }
}
