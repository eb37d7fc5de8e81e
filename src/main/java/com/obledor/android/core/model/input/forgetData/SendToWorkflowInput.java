/*
 * Wraps a ForgetReason in a transaction input, so the reason travels with the parent's schedule.
 * In the long form it also travels with credential, token, favourite, edit cart, progressive
 * number and date values. The reason is the only field added here and can be replaced through
 * setReason after construction.
 */
package com.obledor.android.core.model.input.forgetData;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SendToWorkflowInput extends BaseTransactionInput {

    private ForgetReason reason;

    /**
     * Short form passes only component tag, extended properties and schedule to the parent; the
     * credential, token, favourite, edit cart, operation and date fields stay at whatever the parent
     * defaults them to.
     */
    public SendToWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ScheduleInput scheduleInput,
                               ForgetReason reason) {
        super(componentTag, extendedProperties, scheduleInput);
        this.reason = reason;
    }

    /**
     * Long form forwards its first ten arguments, header map included, to the parent in the order
     * received; only reason is kept in this class.
     */
    public SendToWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headerInformation,
                               String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId,
                               String progressiveNumber, Date transactionDate, ForgetReason reason) {
        super(componentTag, extendedProperties, headerInformation, credentialType, tokenValue, scheduleInput, favoriteId,
                editCartId, progressiveNumber, transactionDate);
        this.reason = reason;
    }

    public ForgetReason getReason() {
        return reason;
    }

    public void setReason(ForgetReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Prints only reason, relying on ForgetReason's own toString; none of the parent's
        // transaction fields appear.
        return "SendToWorkflowInput{" +
                "reason=" + reason +
                '}';
    }
}
