/*
 * Carries a customer number and an AlertSubscription used as filters for an alert subscriptions
 * request, with the component tag, extended properties and optional headers handed to BaseInput.
 * The filters object is stored by reference, so changes made to it after construction are seen by
 * anything that reads getFilters.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.alerts.AlertSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class AlertSubscriptionsInput extends BaseInput {

    private String customerNumber;

    /**
     * May be null, because nothing here builds a default filter.
     */
    private AlertSubscription filters;

    public AlertSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extProp, String customerNumber,
                                   AlertSubscription filters) {
        super(componentTag, extProp);
        this.customerNumber = customerNumber;
        this.filters = filters;
    }

    public AlertSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers,
                                   String customerNumber, AlertSubscription filters) {
        super(componentTag, extProp, headers);
        this.customerNumber = customerNumber;
        this.filters = filters;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public AlertSubscription getFilters() {
        return filters;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setFilters(AlertSubscription filters) {
        this.filters = filters;
    }

    /**
     * The customer number is wrapped in single quotes, so a null prints as 'null'; filters is
     * rendered by AlertSubscription's own toString.
     */
    @Override
    public String toString() {
        return "AlertSubscriptionsInput{"
                + "customerNumber='" + customerNumber + '\''
                + ", filters=" + filters
                + '}';
    }
}
