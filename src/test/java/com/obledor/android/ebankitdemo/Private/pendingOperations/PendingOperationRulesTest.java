/*
 * Checks three pending-operation rules directly on objects that Gson builds from JSON shaped like
 * the bank's answers, with no screen flow. The operation helper turns a status id and a new flag
 * into an Operation. Those Operations go to the presenter's third-party check and to
 * OperationHelper.getNewOperations. A parsed OperationDetail goes to the bulk fragment's details
 * list.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.ebankitdemo.Private.bulkOperation.BulkOperationManagerFragment;
import com.obledor.android.ebankitdemo.utils.OperationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rules the pending operations' pages rest on, applied to operations as the bank's answers give them. */
@RunWith(RobolectricTestRunner.class)
public class PendingOperationRulesTest {

    /**
     * Shared by every test; Gson keeps no state between fromJson calls, so one instance serves all
     * of them.
     */
    private static final Gson GSON = new Gson();

    private static Operation operation(int status, Boolean isNew) {
        // The Boolean is joined into the text, so null writes the JSON literal null; for example
        // operation(7, null) parses {"OperationStatusId": 7, "StatusIsNew": null}.
        return GSON.fromJson("{\"OperationStatusId\": " + status + ", \"StatusIsNew\": " + isNew + "}", Operation.class);
    }

    @Test
    public void detailsListOnlyRowsVisibleToTheCustomerWithALabelAndAValue() {
        // Four rows: one visible with a label and a value, one hidden from the customer, one with
        // an empty label and one with an empty value.
        OperationDetail detail = GSON.fromJson("{\"ContactDetailValuesField\": ["
                + "{\"TransactionLabelDescriptionField\": \"Amount\", \"LabelValueField\": \"420.00\", \"CustomerVisibleField\": true},"
                + "{\"TransactionLabelDescriptionField\": \"Internal code\", \"LabelValueField\": \"X1\", \"CustomerVisibleField\": false},"
                + "{\"TransactionLabelDescriptionField\": \"\", \"LabelValueField\": \"EUR\", \"CustomerVisibleField\": true},"
                + "{\"TransactionLabelDescriptionField\": \"Beneficiary\", \"LabelValueField\": \"\", \"CustomerVisibleField\": true}]}", OperationDetail.class);

        List<Object> details = new BulkOperationManagerFragment().generateDetailsList(detail);

        // Only the first row meets all three conditions, so exactly one entry is expected, and it
        // carries that row's label and value.
        assertEquals(1, details.size());
        assertEquals("Amount", ((ObjectDetailValue) details.get(0)).getText());
        assertEquals("420.00", ((ObjectDetailValue) details.get(0)).getValue());
    }

    @Test
    public void cancelledAndExpiredOperationsAreNoLongerThirdPartyAuthorizations() {
        PendingOperationsManagementPresenter presenter = new PendingOperationsManagementPresenter();

        // Only the status id changes between these four calls, with the new flag false each time:
        // the two pending statuses count as third-party authorizations, while cancelled and
        // expired do not.
        assertTrue(presenter.isThirdPartyAuthorizations(operation(Operation.OperationStatusType.PendingStatusType.id(), false)));
        assertTrue(presenter.isThirdPartyAuthorizations(operation(Operation.OperationStatusType.PendingNotExecuted.id(), false)));
        assertFalse(presenter.isThirdPartyAuthorizations(operation(Operation.OperationStatusType.CancelledStatusType.id(), false)));
        assertFalse(presenter.isThirdPartyAuthorizations(operation(Operation.OperationStatusType.ExpiredStatusType.id(), false)));
    }

    @Test
    public void onlyOperationsMarkedNewCountAsNewNotExecuted() {
        // Two of the four have StatusIsNew true, so the expected count is 2; false and the null
        // flag are both counted as not new.
        List<Operation> operations = Arrays.asList(operation(9, true), operation(7, false), operation(7, null), operation(21, true));

        assertEquals(2, OperationHelper.getNewOperations(operations).size());
    }
}
