/*
 * Holds the three strings a registration step sends, an SMS token plus the old and new access
 * codes, alongside BaseInput's component tag and extended properties. The second constructor also
 * forwards customExtraHeaders to BaseInput. Otherwise both constructors just store their
 * arguments, and any of the three fields may be null.
 */
package com.obledor.android.core.model.input.registration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class RegistrationInput extends BaseInput {

    private String smsToken;
    private String oldAccessCode;
    private String newAccessCode;


    /**
     * Stores the strings as given, with no check that oldAccessCode and newAccessCode differ or
     * are non-empty.
     */
    public RegistrationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String smsToken, String oldAccessCode, String newAccessCode) {
        super(componentTag, extendedProperties);
        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
    }

    public RegistrationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String smsToken, String oldAccessCode, String newAccessCode) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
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

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    @Override
    public String toString() {
        // Wraps each string in single quotes, so an empty smsToken prints as smsToken='' and a
        // null one as smsToken='null'.
        return "RegistrationInput{" +
                "smsToken='" + smsToken + '\'' +
                ", oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                '}';
    }
}
