/*
 * Carries one bulk action over several operations, identified by UUIDs, with an optional reason.
 * Two constructors forward headers, credentials, token, schedule, favorite, cart, operationId and
 * execution date to BaseTransactionInput. The other two pass only componentTag and extended
 * properties, leaving the rest to that parent constructor. Constructors without a reason leave it
 * null.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ManageBulkInput extends BaseTransactionInput {

    /**
     * Set from each constructor's operations parameter. The list is kept by reference, not copied,
     * and is not checked for null, emptiness or repeated UUIDs.
     */
    private List<UUID> collection;
    private String reason;

    public ManageBulkInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date executionDate, List<UUID> operations) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, executionDate);
        collection = operations;
    }

    /**
     * Same as the first constructor plus reason.
     */
    public ManageBulkInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date executionDate, List<UUID> operations, String reason) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, executionDate);
        collection = operations;
        this.reason = reason;
    }

    public ManageBulkInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<UUID> operations) {
        super(componentTag, extendedProperties);
        this.collection = operations;
    }

    public ManageBulkInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<UUID> operations, String reason) {
        super(componentTag, extendedProperties);
        this.collection = operations;
        this.reason = reason;
    }

    public List<UUID> getCollection() {
        return collection;
    }

    public String getReason() {
        return reason;
    }

    public void setCollection(List<UUID> collection) {
        this.collection = collection;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Prints only the UUID list and reason, each UUID in its standard hyphenated form; inherited
     * state is left out.
     */
    @Override
    public String toString() {
        return "ManageBulkInput{" +
                "collection=" + collection +
                ", reason='" + reason + '\'' +
                '}';
    }
}
