/*
 * Carries one entity id for a products query, as a BaseInput built with or without a headers map
 * passed to the parent. The id can be replaced through its setter.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PaymentEntitiesProductsInput extends BaseInput {

    /**
     * Boxed, so it may be null; nothing checks its range or presence.
     */
    private Integer entity; // EntityID

    public PaymentEntitiesProductsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, Integer entity) {
        super(componentTag, transactionExtendedPropList);
        this.entity = entity;
    }

    public PaymentEntitiesProductsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, Integer entity) {
        super(componentTag, transactionExtendedPropList, headers);
        this.entity = entity;
    }

    public Integer getEntity() {
        return entity;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        // The output holds the entity only; for example, entity 7 prints
        // "PaymentEntitiesProductsInput{entity=7}".
        return "PaymentEntitiesProductsInput{" +
                "entity=" + entity +
                '}';
    }
}
