/*
 * Immutable description of one account opening flow step: its client identifier and whether the
 * user may go back from it; StepMapper builds it from server data.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.steps;

public class AccountOpeningStep {

    private String identifier;
    private boolean allowsBack;

    public AccountOpeningStep(String identifier, boolean allowsBack) {
        this.identifier = identifier;
        this.allowsBack = allowsBack;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean allowsBack() {
        return allowsBack;
    }

}
