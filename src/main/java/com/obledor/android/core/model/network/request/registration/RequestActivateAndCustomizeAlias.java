/*
 * Collects what is needed to activate an alias and customize it: the new alias, a new access code
 * with its type id, the answered security questions, a chosen security image and an alias type id.
 * Gson writes them under the keys NewAlias, NewAccessCode, AccessCodeTypeId, SecurityQuestions,
 * SecurityImage and AliasTypeId, together with the fields RequestObject serializes. The
 * constructor stores each argument as given and forwards the extended properties. The getters and
 * setters only read or replace single fields.
 */
package com.obledor.android.core.model.network.request.registration;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityImage;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestActivateAndCustomizeAlias extends RequestObject {

    /**
     * The Java field is alias but the JSON key is NewAlias, so searching the payload for "alias"
     * will not find it.
     */
    @SerializedName(value = "NewAlias")
    private String alias;
    @SerializedName(value = "NewAccessCode")
    private String newAccessCode;
    /**
     * Boxed Integer, as is aliasTypeId, so either may be null. RequestRegistration uses a
     * primitive int for the same key.
     */
    @SerializedName(value = "AccessCodeTypeId")
    private Integer accessCodeTypeId;
    /**
     * Holds SecurityAnswer objects although the key is SecurityQuestions. The list is stored by
     * reference, and Gson serializes it element by element.
     */
    @SerializedName(value = "SecurityQuestions")
    private List<SecurityAnswer> securityQuestions;
    @SerializedName(value = "SecurityImage")
    private SecurityImage securityImage;
    @SerializedName(value = "AliasTypeId")
    private Integer aliasTypeId;

    public RequestActivateAndCustomizeAlias(List<ExtendedPropertie> extendedProperties,
                                            String alias, String newAccessCode, Integer accessCodeTypeId, List<SecurityAnswer> securityQuestions,
                                            SecurityImage securityImage, Integer aliasTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
        this.securityQuestions = securityQuestions;
        this.securityImage = securityImage;
        this.aliasTypeId = aliasTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getAlias() {
        return alias;
    }

    public Integer getAliasTypeId() {
        return aliasTypeId;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public SecurityImage getSecurityImage() {
        return securityImage;
    }

    public List<SecurityAnswer> getSecurityQuestions() {
        return securityQuestions;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasTypeId(Integer aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setSecurityImage(SecurityImage securityImage) {
        this.securityImage = securityImage;
    }

    public void setSecurityQuestions(List<SecurityAnswer> securityQuestions) {
        this.securityQuestions = securityQuestions;
    }

    /**
     * Quotes only the two strings. The list and the image print through their own toString
     * methods, and the two ids print bare.
     */
    @Override
    public String toString() {
        return "RequestActivateAndCustomizeAlias{" +
                "alias='" + alias + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", securityQuestions=" + securityQuestions +
                ", securityImage=" + securityImage +
                ", aliasTypeId=" + aliasTypeId +
                '}';
    }
}
