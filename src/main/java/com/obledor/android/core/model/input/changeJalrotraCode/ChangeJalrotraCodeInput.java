/*
 * Holds one string, newAliasValue, on top of the settings of BaseTransactionInput. The short
 * constructor uses the two-argument superclass constructor and leaves the other transaction
 * settings to its defaults, while the long one forwards them all. The value can later be replaced
 * through the setter, and it is the only field toString prints.
 */
package com.obledor.android.core.model.input.changeJalrotraCode;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Request input carrying the new alias value for changing the jalrotra code.
 */
public class ChangeJalrotraCodeInput extends BaseTransactionInput {

    /**
     * Stored as given; it may be null or empty, because no constructor or setter checks it.
     */
    private String newAliasValue;

    /**
     * Calls the two-argument BaseTransactionInput constructor, so headers, credential, token,
     * schedule and the other transaction settings take whatever values that constructor gives
     * them.
     */
    public ChangeJalrotraCodeInput(Integer componentTag,
                                      List<ExtendedPropertie> extendedProperties,
                                      String newAliasValue) {
        super(componentTag, extendedProperties);
        this.newAliasValue = newAliasValue;
    }

    /**
     * Full form that also passes headers, credential type, token value, schedule, favourite id, edit
     * cart id, operation id and store-and-forward date to BaseTransactionInput.
     */
    public ChangeJalrotraCodeInput(Integer componentTag,
                                      List<ExtendedPropertie> extendedProperties,
                                      HashMap<String, String> headers,
                                      String credentialType,
                                      String tokenValue,
                                      ScheduleInput schedule,
                                      String favoriteId,
                                      String editCartId,
                                      String operationId,
                                      Date storeAndForwardDate,
                                      String newAliasValue) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.newAliasValue = newAliasValue;
    }

    public String getNewAliasValue() {
        return newAliasValue;
    }

    public void setNewAliasValue(String newAliasValue) {
        this.newAliasValue = newAliasValue;
    }

    /**
     * Inherited fields are left out, and a null value prints as newAliasValue='null'.
     */
    @Override
    public String toString() {
        return "ChangeJalrotraCodeInput{" +
                "newAliasValue='" + newAliasValue + '\'' +
                '}';
    }
}
