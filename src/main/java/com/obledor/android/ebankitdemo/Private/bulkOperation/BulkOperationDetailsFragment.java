/*
 * Adapts PendingOperationDetailsFragment to the bulk-operation flow: newInstance stores the
 * operation and its authorization detail, the two getters hand them to the base fragment, and
 * approve and decline go through the parent BulkOperationManagerFragment. On approval the manager
 * first loads the authentication service; if its presenter then lists no credentials the operation
 * is executed at once, otherwise the authorization page opens. Both paths share one execute
 * callback that stores the transaction output on the manager and moves to its last page. Each
 * request carries COMPONENT_TAG, and each failure shows its message at the top of this screen.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.os.Bundle;

import com.obledor.android.core.model.input.operation.OperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.pendingOperations.PendingOperationDetailsFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Details of one pending operation opened from the bulk lists; approves it, asking for
 * credentials when needed, or declines it, through the parent BulkOperationManagerFragment.
 */
public class BulkOperationDetailsFragment extends PendingOperationDetailsFragment {

    /**
     * The class's hash code, so every instance sends the same tag with its requests.
     */
    private static final Integer COMPONENT_TAG = BulkOperationDetailsFragment.class.hashCode();

    private BulkOperationManagerFragment bulkOperationManagerFragment;
    private Operation operation;
    private OperationAuthorizeDetailOutput operationAuthorizeDetailOutput;

    public static BulkOperationDetailsFragment newInstance(Operation operation, OperationAuthorizeDetailOutput operationAuthorizeDetailOutput) {
        BulkOperationDetailsFragment fragment = new BulkOperationDetailsFragment();
        fragment.operation = operation;
        fragment.operationAuthorizeDetailOutput = operationAuthorizeDetailOutput;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a BulkOperationManagerFragment or the cast throws ClassCastException;
        // setBaseView registers this screen with the manager.
        bulkOperationManagerFragment = (BulkOperationManagerFragment) getParentFragment();
        if (bulkOperationManagerFragment != null) {
            bulkOperationManagerFragment.setBaseView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager's page holds the toolbar configuration, so the title and menu are applied
        // through it on each resume.
        bulkOperationManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getString(R.string.pending_operations_details_title));
        bulkOperationManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    protected Operation getOperation() {
        return operation;
    }

    @Override
    protected OperationAuthorizeDetailOutput getOperationDetailResult() {
        return operationAuthorizeDetailOutput;
    }

    @Override
    protected void approveOperation() {
        // The credentials list is read only inside the success callback, after this call has
        // completed.
        bulkOperationManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
            @Override
            public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput output) {
                // With no credentials required the operation is executed right away; otherwise the
                // authorization page collects them.
                if (bulkOperationManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials().isEmpty()) {
                    // The third argument is true only when the manager's tab 0 is visible; the
                    // last two arguments are left null.
                    OperationInput operationInput = new OperationInput(operation.getOperationId(), operation.getTransactionId(),
                            bulkOperationManagerFragment.getVisibleTab() == 0, null, null);
                    operationInput.setComponentTag(COMPONENT_TAG);
                    bulkOperationManagerFragment.executeOperationByDetails(operationInput, getExecuteResult());
                } else {
                    // The authorization page gets the same execute callback, so both approval
                    // paths end the same way.
                    bulkOperationManagerFragment.goToAuthorizationPage(getExecuteResult(), null);
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                showDialogTopErrorMessage(message);
            }
        });
    }

    @Override
    protected void declineOperation() {
        // ObjectUtils.Null as the result type: the cancel call delivers no payload to use.
        bulkOperationManagerFragment.cancelOperationAction(COMPONENT_TAG, operation, new ResponseManagerResult<ObjectUtils.Null>() {
            @Override
            public void onInterfaceResultSuccess(ObjectUtils.Null result) {
                bulkOperationManagerFragment.showTopSuccessMessage(getResources().getString(R.string.pendingOperations_cancelOperationSuccessMessage));
                // Back to the lists, which reload without the cancelled operation.
                bulkOperationManagerFragment.onBackPressed();
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                showDialogTopErrorMessage(message);
            }
        });
    }

    /**
     * A new callback on each call; on success the output is stored on the manager before
     * goToLastPage is called.
     */
    private ResponseManagerResult<BaseTransactionOutput> getExecuteResult() {
        return new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput output) {
                bulkOperationManagerFragment.setTransactionOutput(output);
                bulkOperationManagerFragment.goToLastPage();
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                showDialogTopErrorMessage(message);
            }
        };
    }
}
