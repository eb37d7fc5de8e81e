/*
 * Requests payment entities filtered by a numeric payment type, as a BaseInput built with or
 * without a headers map forwarded to the parent. The type is a primitive int, so it is never null.
 */
package com.obledor.android.core.model.input.payments;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PaymentEntitiesInput extends BaseInput {

    /**
     * Every constructor sets this field. The code defines no allowed set of values, so any int,
     * including zero or a negative, is stored as given.
     */
    private int paymentType;

    public PaymentEntitiesInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, int paymentType) {
        super(componentTag, transactionExtendedPropList);
        this.paymentType = paymentType;
    }

    public PaymentEntitiesInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, int paymentType) {
        super(componentTag, transactionExtendedPropList, headers);
        this.paymentType = paymentType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        // Prints the raw number; for example, paymentType 3 gives
        // "PaymentEntitiesInput{paymentType=3}".
        return "PaymentEntitiesInput{" +
                "paymentType=" + paymentType +
                '}';
    }
}
