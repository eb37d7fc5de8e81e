/*
 * Holds the JSON body for changing an access code: an alias, the old and new codes and a numeric
 * code type, plus the extended properties kept by RequestObject. Gson writes each field under the
 * key in its @SerializedName annotation, so the keys shown, spelling included, are what go on the
 * wire, whatever the Java field is called. Callers pick a constructor, may adjust fields through
 * the setters, then pass the object on for serialization.
 */
package com.obledor.android.core.model.network.request.changeAccessCode;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestChangeAccessCode extends RequestObject {

    @SerializedName("Alias")
    private String alias;

    /**
     * The key comes from the annotation, so renaming the Java field leaves "OldAcessCode"
     * unchanged in the JSON.
     */
    @SerializedName("OldAcessCode")
    private String oldAccessCode;
    @SerializedName("NewAcessCode")

    private String newAccessCode;

    /**
     * A primitive int is never absent from the JSON: a value that was never set is sent as 0.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    /**
     * Calls RequestObject's no-argument constructor implicitly, so the extended properties are
     * whatever that constructor leaves them as.
     */
    public RequestChangeAccessCode(String alias, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        this.alias = alias;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    /**
     * Same fields as the other constructor, with the extended properties handed to RequestObject
     * first.
     */
    public RequestChangeAccessCode(List<ExtendedPropertie> extendedProperties, String alias, String oldAccessCode, String newAccessCode, int accessCodeTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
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

    @Override
    public String toString() {
        return "RequestChangeAccessCode{" +
                "alias='" + alias + '\'' +
                ", oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
