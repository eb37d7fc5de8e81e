/*
 * Shows the details of the selected pending operation and lets the user approve or decline it. In
 * onCreate it finds the PendingOperationsManagerFragment among the activity's fragments and
 * afterwards reads the selected operation and its details from it. Approving first asks the
 * manager for the authentication service. If no credentials are required, it executes at once and
 * jumps to the last page; otherwise it moves on to the next workflow page. Declining asks for
 * confirmation in a two-button alert, then cancels the operation and returns to the previous page.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.operation.pendingOperations.cancelOperation.CancelOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class PendingOperationsStep2Fragment extends PendingOperationDetailsFragment {

    /**
     * Derived from the class object's hash, so the value stays fixed for one process run. It tags
     * every request this step sends through the manager.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsStep2Fragment.class.hashCode();

    private PendingOperationsManagerFragment pendingOperationsManagerFragment;
    private TransactionWorkflowObject transactionWorkflowObject;

    public PendingOperationsStep2Fragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Scans only the activity's top-level fragments and matches the exact manager class,
            // so subclasses are skipped. If several match, the last one wins.
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {

                if (fragment.getClass().equals(PendingOperationsManagerFragment.class)) {
                    pendingOperationsManagerFragment = (PendingOperationsManagerFragment) fragment;

                }
            }
        }

        // When no manager is found, the field stays null. onResume and the other methods
        // dereference it without a check.
        if (pendingOperationsManagerFragment != null) {
            pendingOperationsManagerFragment.setBaseView(this);
            transactionWorkflowObject = pendingOperationsManagerFragment.getTransactionWorkflowObject();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the details title on the manager's toolbar config before asking the manager to
        // refresh the menu for this fragment.
        pendingOperationsManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getString(R.string.pending_operations_details_title));
        
        pendingOperationsManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    protected Operation getOperation() {
        return pendingOperationsManagerFragment.getSelectedOperation();
    }

    @Override
    protected OperationAuthorizeDetailOutput getOperationDetailResult() {
        return pendingOperationsManagerFragment.getSelectedOperationResult();
    }


    @Override
    protected void approveOperation() {
        pendingOperationsManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
            @Override
            public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput output) {

                // An empty credential list means the authorization needs no credential step. In
                // that case the operation executes directly; otherwise nextPage advances to the
                // following workflow page.
                if (pendingOperationsManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials().isEmpty()) {

                    pendingOperationsManagerFragment.executeTransactionWithoutCredentials(COMPONENT_TAG, transactionWorkflowObject, new ResponseManagerResult<BaseTransactionOutput>() {
                        @Override
                        public void onInterfaceResultSuccess(BaseTransactionOutput output) {
                            // The output is stored before goToLastPage so the final page can read
                            // it.
                            pendingOperationsManagerFragment.setTransactionOutput(output);
                            pendingOperationsManagerFragment.goToLastPage();
                        }

                        @Override
                        public void onInterfaceResultFailed(String message, ErrorObj error) {
                            // Failures stay on this page and only show the error message.
                            showDialogTopErrorMessage(message);
                        }
                    });

                } else {
                    pendingOperationsManagerFragment.nextPage();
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
        EbkAlertButtonClickInterface onYesButtonClickListener = () -> {
            // The operation id comes from the transaction input currently held by the workflow
            // presenter. That input must already describe this operation.
            CancelOperationInput cInput = new CancelOperationInput(COMPONENT_TAG, null, pendingOperationsManagerFragment.getTransactionWorkflowPresenter().getTransactionInput().getOperationId(), null);
            pendingOperationsManagerFragment.cancelOperation(cInput, new ResponseManagerResult<ObjectUtils.Null>() {
                @Override
                public void onInterfaceResultSuccess(ObjectUtils.Null output) {
                    // On success the message is shown, then the workflow steps back to the
                    // previous page.
                    showDialogTopSuccessMessage(getResources().getString(R.string.dialog_cancel_transfer_success));
                    pendingOperationsManagerFragment.previousPage();
                }

                @Override
                public void onInterfaceResultFailed(String message, ErrorObj error) {
                    showDialogTopErrorMessage(message);
                }
            });
        };

        // Choosing to keep the operation runs no action.
        EbkAlertButtonClickInterface onNoButtonClickListener = () -> {

        };

        String alertTitle;
        String positiveButtonMessage;
        // An operation the user can authorize gets "decline" wording, otherwise "cancel" wording.
        // The alert body and the keep button are the same in both cases.
        if (getOperation().getCanAuthorize()) {
            alertTitle = getResources().getString(R.string.pendingOperations_declineOperationTitle);
            positiveButtonMessage = getResources().getString(R.string.pendingOperations_declineOperationButtonMessage);
        } else {
            alertTitle = getResources().getString(R.string.pendingOperations_cancelOperationTitle);
            positiveButtonMessage = getResources().getString(R.string.pendingOperations_cancelOperationButtonMessage);
        }

        showAlertWithTwoButtons(alertTitle,
                getResources().getString(R.string.pendingOperations_declineOperationMessage),
                new EbkAlertButtonObject(positiveButtonMessage,
                        onYesButtonClickListener),
                new EbkAlertButtonObject(getResources().getString(R.string.pendingOperations_keepOperationButtonMessage),
                        onNoButtonClickListener),
                EbkAlertView.AlertType.OTHER.id(), false);
    }

}
