/*
 * Carries a registration request made of an alias, an SMS token, old and new access codes and an
 * access code type id. Gson writes them under the keys alias, smsToken, oldAcessCode, NewAcessCode
 * and AccessCodeTypeId beside the RequestObject fields. These key spellings and casings differ
 * from the field names and must match what the server reads, so change the JSON by editing the
 * annotation values, not the field names. The constructor stores every argument as given, and the
 * accessors only read or replace one field.
 */
package com.obledor.android.core.model.network.request.registration;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRegistration extends RequestObject {

    @SerializedName(value = "alias")
    private String alias;
    @SerializedName(value = "smsToken")
    private String smsToken;
    @SerializedName(value = "oldAcessCode")
    private String oldAccessCode;
    @SerializedName(value = "NewAcessCode")
    private String newAccessCode;
    /**
     * A primitive int, so it can never be null and Gson always writes it, unlike the boxed Integer
     * fields in the other requests.
     */
    @SerializedName(value = "AccessCodeTypeId")
    private int accessCodeTypeId;

    public RequestRegistration(List<ExtendedPropertie> extendedProperties, String alias, String smsToken, String oldAccessCode, String newAccessCode, int accTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accTypeId;
    }

    public int getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getAlias() {
        return alias;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setAccessCodeTypeId(int accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    /**
     * Quotes the four strings and prints the int bare, so an accTypeId of 1 ends the string with
     * accessCodeTypeId=1}.
     */
    @Override
    public String toString() {
        return "RequestRegistration{" +
                "alias='" + alias + '\'' +
                ", smsToken='" + smsToken + '\'' +
                ", oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }

}
