/*
 * Carries an alias, old and new access codes and a numeric access code id for changing an access
 * code. The long constructor stores the codes as given and forwards the transaction settings to
 * BaseTransactionInput. The four-argument constructor instead runs each code through
 * FetchSecretTask.encryptPasswordInteractionID and trims the result before storing it.
 */
package com.obledor.android.core.model.input.changeAccessCode;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChangeAccessCodeInput extends BaseTransactionInput {
    private String alias;
    private String oldAccessCode;
    private String newAccessCode;
    /**
     * Primitive int, so it defaults to 0 and can never be null.
     */
    private int accessCodeId;

    /**
     * Stores oldAccessCode and newAccessCode exactly as passed, with no encryption or trimming.
     */
    public ChangeAccessCodeInput(Integer componentTag,
                                 List<ExtendedPropertie> extendedProperties,
                                 HashMap<String, String> headers,
                                 String credentialType,
                                 String tokenValue,
                                 ScheduleInput schedule,
                                 String favoriteId,
                                 String editCartId,
                                 String operationId,
                                 Date storeAndForwardDate,
                                 String alias,
                                 String oldAccessCode,
                                 String newAccessCode,
                                 int accessCodeId) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.alias = alias;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeId = accessCodeId;
    }

    /**
     * Calls the no-argument BaseTransactionInput constructor implicitly, so none of the
     * transaction settings are set here.
     */
    public ChangeAccessCodeInput(String alias, String oldAccessCode, String newAccessCode, int accessCodeId) {
        this.alias = alias;
        // Both codes are kept in encrypted form
        this.oldAccessCode = FetchSecretTask.encryptPasswordInteractionID(oldAccessCode).trim();
        // trim() strips leading and trailing whitespace from the value the encryption call
        // returns, so the stored code carries none.
        this.newAccessCode = FetchSecretTask.encryptPasswordInteractionID(newAccessCode).trim();
        this.accessCodeId = accessCodeId;
    }

    public int getAccessCodeId() {
        return accessCodeId;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public void setAccessCodeId(int accessCodeId) {
        this.accessCodeId = accessCodeId;
    }

    /**
     * The setters store the value as given; unlike the four-argument constructor, they do not
     * encrypt it.
     */
    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }
}
