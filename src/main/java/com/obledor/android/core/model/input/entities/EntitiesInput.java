/*
 * Request input that adds one transaction id to the component tag, extended properties and extra
 * headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.entities;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The transaction type whose entities are listed.
 */
public class EntitiesInput extends BaseInput {

    private Integer transactionId;

    /**
     * The id is stored as a boxed Integer without any check, so it may be null.
     */
    public EntitiesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer transactionId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.transactionId = transactionId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    @Override
    public String toString() {
        // Only the transaction id is printed; the fields inherited from BaseInput are left out.
        return "EntitiesInput{" +
                "transactionId=" + transactionId +
                '}';
    }
}
