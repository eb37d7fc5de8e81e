/*
 * Turns the password recovery response into one primitive flag, alongside the envelope data that
 * BaseOutput keeps.
 */
package com.obledor.android.core.model.output.passwordRecovery;

import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Outcome of the password recovery: whether the new password was accepted.
 */
public class PasswordRecoveryOutput extends BaseOutput {
    private boolean ok;

    public PasswordRecoveryOutput(ResponsePasswordRecovery response) {
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        // Counts as accepted only when the result exists and isOk() is exactly TRUE: a null
        // result, a null flag or false all give ok = false.
        this.ok = response.getResult() != null && Boolean.TRUE.equals(response.getResult().isOk());
    }

    public boolean isOk() {
        return ok;
    }

    @Override
    public String toString() {
        return "PasswordRecoveryOutput{" +
                "ok=" + ok +
                '}';
    }
}
