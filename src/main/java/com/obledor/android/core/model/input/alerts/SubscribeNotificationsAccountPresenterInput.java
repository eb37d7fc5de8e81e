/*
 * Wraps a single AlertNotificationSubscription as the input for a subscribe-notifications request,
 * passing the component tag, extended properties and, in the second constructor, headers to
 * BaseInput.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SubscribeNotificationsAccountPresenterInput extends BaseInput {

    /**
     * Stored as the caller's reference, not a copy, and may be null because no constructor or
     * setter checks it.
     */
    private AlertNotificationSubscription input;

    public SubscribeNotificationsAccountPresenterInput(Integer componentTag, List<ExtendedPropertie> extProp, AlertNotificationSubscription input) {
        super(componentTag, extProp);
        this.input = input;
    }

    public SubscribeNotificationsAccountPresenterInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers, AlertNotificationSubscription input) {
        super(componentTag, extProp, headers);
        this.input = input;
    }

    public AlertNotificationSubscription getInput() {
        return input;
    }

    public void setInput(AlertNotificationSubscription input) {
        this.input = input;
    }

    /**
     * Only the wrapped subscription appears, rendered by its own toString; BaseInput fields are
     * not printed.
     */
    @Override
    public String toString() {
        return "SubscribeNotificationsAccountPresenterInput{" +
                "input=" + input +
                '}';
    }
}
