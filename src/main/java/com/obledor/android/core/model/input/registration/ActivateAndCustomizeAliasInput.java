/*
 * Holds what an alias activation request sends besides BaseInput's component tag and extended
 * properties: the chosen alias, a new access code, a list of security answers and a security
 * image. The two constructors differ only in whether customExtraHeaders is forwarded to BaseInput.
 * Both set all four fields, and the setters can replace any of them afterwards.
 */
package com.obledor.android.core.model.input.registration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityImage;

import java.util.HashMap;
import java.util.List;

public class ActivateAndCustomizeAliasInput extends BaseInput {


    private String alias;
    private String newAccessCode;
    /**
     * Kept as the caller's List reference, not a copy, and both null and empty lists are accepted.
     */
    private List<SecurityAnswer> securityAnswers;
    private SecurityImage securityImage;

    /**
     * Sets every field of this class while leaving BaseInput's custom headers to whatever its
     * two-argument constructor gives.
     */
    public ActivateAndCustomizeAliasInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String alias, String newAccessCode, List<SecurityAnswer> securityAnswers, SecurityImage securityImage) {
        super(componentTag, extendedProperties);
        this.alias = alias;
        this.newAccessCode = newAccessCode;
        this.securityAnswers = securityAnswers;
        this.securityImage = securityImage;
    }

    public ActivateAndCustomizeAliasInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String alias, String newAccessCode, List<SecurityAnswer> securityAnswers, SecurityImage securityImage) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.alias = alias;
        this.newAccessCode = newAccessCode;
        this.securityAnswers = securityAnswers;
        this.securityImage = securityImage;
    }


    public String getAlias() {
        return alias;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public SecurityImage getSecurityImage() {
        return securityImage;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    public void setSecurityImage(SecurityImage securityImage) {
        this.securityImage = securityImage;
    }

    @Override
    public String toString() {
        // Quotes the two string fields, so a null alias prints as alias='null', and uses the
        // toString of the answer list and of SecurityImage for the rest.
        return "ActivateAndCustomizeAliasInput{" +
                "alias='" + alias + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", securityAnswers=" + securityAnswers +
                ", securityImage=" + securityImage +

                '}';
    }
}
