package com.obledor.android.core.model.network.objects.notifications;

import com.obledor.android.core.model.network.objects.alerts.AlertOperator;

/**
 * An operator of an alert type; same shape as AlertOperator.
 */
public class Operator extends AlertOperator {

    /**
     * Adds no fields; everything, isActive included, lives in AlertOperator.
     */
    public Operator(Integer alertOperatorId, String name, Boolean isActive) {
        super(alertOperatorId, name, isActive);
    }
}
