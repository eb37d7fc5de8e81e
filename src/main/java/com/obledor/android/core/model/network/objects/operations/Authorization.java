/*
 * Holds one authorization record as it travels to and from the server. It covers the user it
 * concerns, the alias used, contact ids, the authorizer's name and number, a flag, a profile id
 * and value, a creation date and an optional reason. Gson fills every field from the JSON key in
 * its @SerializedName, and Java serialization can hand the object between components. The two
 * constructors differ only in whether the reason is set. Everything else can be changed through
 * setters, which apply no validation.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Authorization  implements Serializable {
    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized
     * Authorization objects fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 8583797695589081402L;

    @SerializedName("AuthorizationUserName")
    private String authorizationUserName;
    @SerializedName("AuthorizationUserId")
    private String authorizationUserId;
    @SerializedName("AuthorizationCustomerId")
    private String authorizationCustomerId;
    @SerializedName("AuthorizationAliasId")
    private String authorizationAliasId;
    /**
     * Integer fields here are boxed, so a key absent from the JSON leaves them null rather than 0,
     * and callers that unbox them must check for null first.
     */
    @SerializedName("AuthorizationAliasTypeId")
    private Integer authorizationAliasTypeId;
    @SerializedName("AuthorizerNumber")
    private String authorizerNumber;
    @SerializedName("AuthorizationAliasTypeDescription")
    private String authorizationAliasTypeDescription;
    @SerializedName("AuthorizationAliasValue")
    private String authorizationAliasValue;
    @SerializedName("AuthorizationContactId")
    private String authorizationContactId;
    /**
     * Unlike authorizationContactId, this contact detail id is numeric, so passing one in place of
     * the other in a constructor call is a compile error.
     */
    @SerializedName("AuthorizationContactDetailId")
    private Integer authorizationContactDetailId ;
    @SerializedName("AuthorizerName")
    private String authorizerName;
    /**
     * Boxed Boolean: besides true and false it is null when the JSON lacks "IsAnAuthorization",
     * and getAnAuthorization returns that null unchanged.
     */
    @SerializedName("IsAnAuthorization")
    private Boolean isAnAuthorization;
    @SerializedName("AuthorizationProfileId")
    private Integer authorizationProfileId;
    @SerializedName("AuthorizationProfileValue")
    private String authorizationProfileValue;
    @SerializedName("AuthorizationCreationDate")
    private String authorizationCreationDate;
    /**
     * The only field whose Java name does not echo its key. Renaming the field keeps the JSON
     * mapping, but changing the annotation breaks it.
     */
    @SerializedName("AuthorizationReason")
    private String reason;


    /**
     * Leaves reason null and assigns the other fifteen fields from the parameters in declaration
     * order. Many neighbouring parameters share the String type, so a misordered call still
     * compiles and silently puts values in the wrong fields.
     */
    public Authorization(String authorizationUserName, String authorizationUserId, String authorizationCustomerId, String authorizationAliasId, Integer authorizationAliasTypeId, String authorizerNumber, String authorizationAliasTypeDescription, String authorizationAliasValue, String authorizationContactId, Integer authorizationContactDetailId, String authorizerName, Boolean isAnAuthorization, Integer authorizationProfileId, String authorizationProfileValue, String authorizationCreationDate) {
        this.authorizationUserName = authorizationUserName;
        this.authorizationUserId = authorizationUserId;
        this.authorizationCustomerId = authorizationCustomerId;
        this.authorizationAliasId = authorizationAliasId;
        this.authorizationAliasTypeId = authorizationAliasTypeId;
        this.authorizerNumber = authorizerNumber;
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
        this.authorizationAliasValue = authorizationAliasValue;
        this.authorizationContactId = authorizationContactId;
        this.authorizationContactDetailId = authorizationContactDetailId;
        this.authorizerName = authorizerName;
        this.isAnAuthorization = isAnAuthorization;
        this.authorizationProfileId = authorizationProfileId;
        this.authorizationProfileValue = authorizationProfileValue;
        this.authorizationCreationDate = authorizationCreationDate;
    }

    /**
     * Makes the same assignments as the fifteen-argument constructor, plus the reason as the last
     * parameter. Any change to the field list has to be made in both constructors.
     */
    public Authorization(String authorizationUserName, String authorizationUserId, String authorizationCustomerId, String authorizationAliasId, Integer authorizationAliasTypeId, String authorizerNumber, String authorizationAliasTypeDescription, String authorizationAliasValue, String authorizationContactId, Integer authorizationContactDetailId, String authorizerName, Boolean isAnAuthorization, Integer authorizationProfileId, String authorizationProfileValue, String authorizationCreationDate, String reason) {
        this.authorizationUserName = authorizationUserName;
        this.authorizationUserId = authorizationUserId;
        this.authorizationCustomerId = authorizationCustomerId;
        this.authorizationAliasId = authorizationAliasId;
        this.authorizationAliasTypeId = authorizationAliasTypeId;
        this.authorizerNumber = authorizerNumber;
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
        this.authorizationAliasValue = authorizationAliasValue;
        this.authorizationContactId = authorizationContactId;
        this.authorizationContactDetailId = authorizationContactDetailId;
        this.authorizerName = authorizerName;
        this.isAnAuthorization = isAnAuthorization;
        this.authorizationProfileId = authorizationProfileId;
        this.authorizationProfileValue = authorizationProfileValue;
        this.authorizationCreationDate = authorizationCreationDate;
        this.reason = reason;
    }

    /**
     * Static getter for the serialization constant; it returns the same value as the field and
     * reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * The field's "is" prefix is dropped in this accessor name, hence getAnAuthorization; the
     * result may be null.
     */
    public Boolean getAnAuthorization() {
        return isAnAuthorization;
    }

    public String getAuthorizationAliasId() {
        return authorizationAliasId;
    }

    public String getAuthorizationAliasTypeDescription() {
        return authorizationAliasTypeDescription;
    }

    public Integer getAuthorizationAliasTypeId() {
        return authorizationAliasTypeId;
    }

    public String getAuthorizationAliasValue() {
        return authorizationAliasValue;
    }

    public Integer getAuthorizationContactDetailId() {
        return authorizationContactDetailId;
    }

    public String getAuthorizationContactId() {
        return authorizationContactId;
    }

    public String getAuthorizationCreationDate() {
        return authorizationCreationDate;
    }

    public String getAuthorizationCustomerId() {
        return authorizationCustomerId;
    }

    /**
     * Profile id and profile value are separate fields that nothing here keeps in step; setting
     * one leaves the other unchanged.
     */
    public Integer getAuthorizationProfileId() {
        return authorizationProfileId;
    }

    public String getAuthorizationProfileValue() {
        return authorizationProfileValue;
    }

    public String getAuthorizationUserId() {
        return authorizationUserId;
    }

    public String getAuthorizationUserName() {
        return authorizationUserName;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public String getAuthorizerNumber() {
        return authorizerNumber;
    }

    /**
     * Null when the instance came from the fifteen-argument constructor or when the JSON carried
     * no "AuthorizationReason".
     */
    public String getReason() {
        return reason;
    }

    /**
     * Assigns without this because the parameter name anAuthorization differs from the field name
     * isAnAuthorization.
     */
    public void setAnAuthorization(Boolean anAuthorization) {
        isAnAuthorization = anAuthorization;
    }

    public void setAuthorizationAliasId(String authorizationAliasId) {
        this.authorizationAliasId = authorizationAliasId;
    }

    public void setAuthorizationAliasTypeDescription(String authorizationAliasTypeDescription) {
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
    }

    public void setAuthorizationAliasTypeId(Integer authorizationAliasTypeId) {
        this.authorizationAliasTypeId = authorizationAliasTypeId;
    }

    public void setAuthorizationAliasValue(String authorizationAliasValue) {
        this.authorizationAliasValue = authorizationAliasValue;
    }

    public void setAuthorizationContactDetailId(Integer authorizationContactDetailId) {
        this.authorizationContactDetailId = authorizationContactDetailId;
    }

    public void setAuthorizationContactId(String authorizationContactId) {
        this.authorizationContactId = authorizationContactId;
    }

    public void setAuthorizationCreationDate(String authorizationCreationDate) {
        this.authorizationCreationDate = authorizationCreationDate;
    }

    public void setAuthorizationCustomerId(String authorizationCustomerId) {
        this.authorizationCustomerId = authorizationCustomerId;
    }

    public void setAuthorizationProfileId(Integer authorizationProfileId) {
        this.authorizationProfileId = authorizationProfileId;
    }

    public void setAuthorizationProfileValue(String authorizationProfileValue) {
        this.authorizationProfileValue = authorizationProfileValue;
    }

    public void setAuthorizationUserId(String authorizationUserId) {
        this.authorizationUserId = authorizationUserId;
    }

    public void setAuthorizationUserName(String authorizationUserName) {
        this.authorizationUserName = authorizationUserName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public void setAuthorizerNumber(String authorizerNumber) {
        this.authorizerNumber = authorizerNumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Lists all sixteen fields with reason last. String fields appear quoted, so a null one
        // prints as 'null', while a null Integer or Boolean prints bare, e.g.
        // authorizationAliasTypeId=null.
        return "Authorization{" +
                "authorizationUserName='" + authorizationUserName + '\'' +
                ", authorizationUserId='" + authorizationUserId + '\'' +
                ", authorizationCustomerId='" + authorizationCustomerId + '\'' +
                ", authorizationAliasId='" + authorizationAliasId + '\'' +
                ", authorizationAliasTypeId=" + authorizationAliasTypeId +
                ", authorizerNumber='" + authorizerNumber + '\'' +
                ", authorizationAliasTypeDescription='" + authorizationAliasTypeDescription + '\'' +
                ", authorizationAliasValue='" + authorizationAliasValue + '\'' +
                ", authorizationContactId='" + authorizationContactId + '\'' +
                ", authorizationContactDetailId=" + authorizationContactDetailId +
                ", authorizerName='" + authorizerName + '\'' +
                ", isAnAuthorization=" + isAnAuthorization +
                ", authorizationProfileId=" + authorizationProfileId +
                ", authorizationProfileValue='" + authorizationProfileValue + '\'' +
                ", authorizationCreationDate='" + authorizationCreationDate + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
