/*
 * Shows an action dialog for one operation. The operation travels in the arguments bundle through
 * newInstance, and both actions go to a callback attached with addOperationsActions. Buttons are
 * wired in onCreateView, so the callback must be attached before the view is created, or no
 * listeners are set. onStart dismisses other dialogs through DialogUtils and sizes the window to
 * full width with a transparent background.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import android.app.Dialog;
import android.obledor.com.uicomponents.utils.DialogUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.ebankitdemo.R;

public class PendingOperationsActionsDialogFragment extends DialogFragment {


    /**
     * Both callbacks receive the current dialog from getDialog() together with the operation read
     * from the arguments.
     */
    public interface OperationsActions {
        void cancelOperation(Dialog dialog, Operation operation);

        void approveOperation(Dialog dialog, Operation operation);
    }

    private View rootView;

    /**
     * Held only in this field, not in the arguments bundle; when it is null, setupActions wires
     * nothing.
     */
    private OperationsActions operationsActions;

    private static final String ACTUAL_OPERATION = "actualOperation";

    public PendingOperationsActionsDialogFragment() {
    }

    /**
     * Stores the operation as a Serializable under ACTUAL_OPERATION, where setupActions reads it
     * back.
     */
    public static PendingOperationsActionsDialogFragment newInstance(Operation operation) {
        Bundle args = new Bundle();
        args.putSerializable(ACTUAL_OPERATION, operation);
        PendingOperationsActionsDialogFragment fragment = new PendingOperationsActionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained, as in newInstance(op).addOperationsActions(handler).
     */
    public PendingOperationsActionsDialogFragment addOperationsActions(OperationsActions operationsActions) {
        this.operationsActions = operationsActions;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();

        DialogUtils.dismissAllDialogs(getParentFragmentManager(), this, false);

        Dialog dialog = getDialog();

        // The window is resized only when both the dialog and its window exist. The transparent
        // background lets the layout's own drawing show at full width.
        if (dialog != null && dialog.getWindow() != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_pending_operations_actions, container, false);
        setupActions();
        return rootView;
    }

    private void setupActions() {
        // All three conditions must hold; otherwise neither button gets a listener and the decline
        // button keeps its layout visibility.
        if (operationsActions != null && getArguments() != null && getArguments().getSerializable(ACTUAL_OPERATION) != null) {
            Operation operation = (Operation) getArguments().getSerializable(ACTUAL_OPERATION);
            View approveButton = rootView.findViewById(R.id.approve_operation);
            // Approve is wired without checking canAuthorize.
            approveButton.setOnClickListener(v -> {
                operationsActions.approveOperation(getDialog(), operation);
            });

            TextView declineButton = rootView.findViewById(R.id.cancel_operation);
            // The decline button is shown and wired only when the operation can be cancelled.
            if (operation != null && operation.getCanCancel()) {
                declineButton.setVisibility(View.VISIBLE);
                declineButton.setOnClickListener(v -> {
                    operationsActions.cancelOperation(getDialog(), operation);
                });
            } else {
                declineButton.setVisibility(View.GONE);
            }
        }

    }


}
