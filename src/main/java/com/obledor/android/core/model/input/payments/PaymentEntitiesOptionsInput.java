/*
 * Identifies an entity and a product code for an options query, as a BaseInput built with or
 * without a headers map passed to the parent. Both constructors set both fields, and the setters
 * can replace either one.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PaymentEntitiesOptionsInput extends BaseInput {

    /**
     * As a boxed Integer this can be null, which prints as entity=null in toString.
     */
    private Integer entity; // EntityID.
    /**
     * The code is accepted as given, including empty or null.
     */
    private String productCode;

    public PaymentEntitiesOptionsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, Integer entity, String productCode) {
        super(componentTag, transactionExtendedPropList);
        this.entity = entity;
        this.productCode = productCode;
    }

    public PaymentEntitiesOptionsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, Integer entity, String productCode) {
        super(componentTag, transactionExtendedPropList, headers);
        this.entity = entity;
        this.productCode = productCode;
    }

    public Integer getEntity() {
        return entity;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setEntity(Integer entity) {
        this.entity = entity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }


    @Override
    public String toString() {
        // The product code is quoted and the entity is not; for example, entity 7 with code "A1"
        // prints entity=7, productCode='A1'.
        return "PaymentEntitiesOptionsInput{" +
                "entity=" + entity +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
