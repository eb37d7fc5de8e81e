/*
 * Flags returned at login that mark steps the user still has to complete: activation, approval,
 * security question setup, credential update and consent approval. Each flag is a boxed Boolean
 * that stays null when its key is absent. Testing one directly in a condition unboxes it and
 * throws NullPointerException on null, so Boolean.TRUE.equals(...) is the null-tolerant check. The
 * class only stores and returns these values and decides nothing itself. It has no explicit
 * serialVersionUID, so adding or removing members stops older serialized instances from being
 * read.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingTasks implements Serializable {
    @SerializedName("RequiresActivation")
    private Boolean requiresActivation;
    @SerializedName("RequiresApproval")
    private Boolean requiresApproval;
    @SerializedName("RequiresSecurityQuestionsDefinition")
    private Boolean requiresSecurityQuestionsDefinition;
    @SerializedName("RequiresCredentialUpdate")
    private Boolean requiresCredentialUpdate;
    @SerializedName("RequiresConsentsApproval")
    private Boolean requiresConsentsApproval;

    /**
     * Arguments are stored in the order given, and all five share one type. Swapping two arguments
     * compiles without error but sets the wrong flags.
     */
    public PendingTasks(Boolean requiresActivation, Boolean requiresApproval, Boolean requiresSecurityQuestionsDefinition, Boolean requiresCredentialUpdate, Boolean requiresConsentsApproval) {
        this.requiresActivation = requiresActivation;
        this.requiresApproval = requiresApproval;
        this.requiresSecurityQuestionsDefinition = requiresSecurityQuestionsDefinition;
        this.requiresCredentialUpdate = requiresCredentialUpdate;
        this.requiresConsentsApproval = requiresConsentsApproval;
    }

    public Boolean getRequiresActivation() {
        return requiresActivation;
    }

    public Boolean getRequiresApproval() {
        return requiresApproval;
    }

    public Boolean getRequiresConsentsApproval() {
        return requiresConsentsApproval;
    }

    public Boolean getRequiresCredentialUpdate() {
        return requiresCredentialUpdate;
    }

    /**
     * The getters and setters are listed alphabetically, not in field order, but each one reads or
     * writes only the field it names.
     */
    public Boolean getRequiresSecurityQuestionsDefinition() {
        return requiresSecurityQuestionsDefinition;
    }

    public void setRequiresActivation(Boolean requiresActivation) {
        this.requiresActivation = requiresActivation;
    }

    public void setRequiresApproval(Boolean requiresApproval) {
        this.requiresApproval = requiresApproval;
    }

    public void setRequiresConsentsApproval(Boolean requiresConsentsApproval) {
        this.requiresConsentsApproval = requiresConsentsApproval;
    }

    public void setRequiresCredentialUpdate(Boolean requiresCredentialUpdate) {
        this.requiresCredentialUpdate = requiresCredentialUpdate;
    }

    public void setRequiresSecurityQuestionsDefinition(Boolean requiresSecurityQuestionsDefinition) {
        this.requiresSecurityQuestionsDefinition = requiresSecurityQuestionsDefinition;
    }

    @Override
    public String toString() {
        // Prints every flag, including nulls, in field order, which makes it easy to see which
        // keys were missing from the payload.
        return "PendingTasks{" +
                "requiresActivation=" + requiresActivation +
                ", requiresApproval=" + requiresApproval +
                ", requiresSecurityQuestionsDefinition=" + requiresSecurityQuestionsDefinition +
                ", requiresCredentialUpdate=" + requiresCredentialUpdate +
                ", requiresConsentsApproval=" + requiresConsentsApproval +
                '}';
    }
}
