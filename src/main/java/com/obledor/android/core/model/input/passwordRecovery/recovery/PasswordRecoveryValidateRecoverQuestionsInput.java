/*
 * Pairs a username with the SecurityAnswer entries given for it, as a BaseInput request in the
 * password recovery flow. Both constructors set both fields; they differ only in whether a headers
 * map is passed to the parent along with the component tag and extended properties. The getters
 * and setters expose the fields without checks.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;

import java.util.HashMap;
import java.util.List;

public class PasswordRecoveryValidateRecoverQuestionsInput extends BaseInput {

    private String username;
    /**
     * Kept as the caller's list reference, with null or empty values accepted; no check ties the
     * answers to the username.
     */
    private List<SecurityAnswer> securityAnswers;

    public PasswordRecoveryValidateRecoverQuestionsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, String username, List<SecurityAnswer> securityAnswers) {
        super(componentTag, transactionExtendedPropList);
        this.username = username;
        this.securityAnswers = securityAnswers;
    }

    public PasswordRecoveryValidateRecoverQuestionsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String username, List<SecurityAnswer> securityAnswers) {
        super(componentTag, transactionExtendedPropList, headers);
        this.username = username;
        this.securityAnswers = securityAnswers;
    }

    public List<SecurityAnswer> getSecurityAnswers() {
        return securityAnswers;
    }

    public String getUsername() {
        return username;
    }

    public void setSecurityAnswers(List<SecurityAnswer> securityAnswers) {
        this.securityAnswers = securityAnswers;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // The answers are printed through the list's toString, so whatever SecurityAnswer prints
        // for each entry appears in the output.
        return "PasswordRecoveryValidateRecoverQuestionsInput{" +
                "username='" + username + '\'' +
                ", securityAnswers=" + securityAnswers +
                '}';
    }
}
