/*
 * Shows the review step of a bulk approval. On creation it copies the manager fragment's selected
 * operations. Its view then shows how many there are, the entered reason or "-" when there is
 * none, and a divided list of the operations with their expiry dates. Tapping a row turns that
 * operation's id into a detail request that the parent manager fragment carries out, so the parent
 * owns both the selection and the detail loading.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.input.operation.pendingOperations.operationAuthorizeDetail.OperationAuthorizeDetailsInput;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.bulkOperations.OperationsBulkListViewAdapter;

import java.util.ArrayList;

import static com.obledor.android.ebankitdemo.adapters.bulkOperations.OperationsBulkListViewAdapter.AdapterType.withExpiryDate;

public class BulkOperationStep2Fragment extends BaseTransactionStep2Fragment implements OperationsBulkListViewAdapter.OperationsBulkListViewItemActions {

    private BulkOperationManagerFragment managerFragment;
    private View rootView;
    private ArrayList<Operation> bulkApprovalList;

    public BulkOperationStep2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is cast without a check, so this fragment has to be nested as a child of
        // BulkOperationManagerFragment; any other parent type throws ClassCastException.
        // onCreateView reads bulkApprovalList, which only this block assigns.
        managerFragment = (BulkOperationManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setBaseView(this);
            // A shallow copy: adding or removing entries in the manager's selection later does not
            // change the rows here, though the Operation objects themselves are shared.
            bulkApprovalList = new ArrayList<>(managerFragment.getSelectedOperations());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bulk_operations_step_2, container, false);
        TextView operationsIncludedLabel = rootView.findViewById(R.id.operations_included_tv);
        operationsIncludedLabel.setText(String.valueOf(bulkApprovalList.size()));

        TextView reason = rootView.findViewById(R.id.operations_reason_tv);
        // Null and empty reasons both fall to the else branch. For example, a reason of "" fails
        // the isEmpty test and the label shows "-".
        if (managerFragment != null && managerFragment.getReason() != null && !managerFragment.getReason().isEmpty())
            reason.setText(managerFragment.getReason());
        else reason.setText(("-"));
        // fillListView reads the rootView field, so it has to run after the inflate above has
        // assigned it.
        fillListView();
        setRootView(rootView);
        initializeElementsFromUI();
        return rootView;
    }

    private void fillListView() {
        // Passing this as the item-actions listener is what routes row taps back to itemSelected.
        OperationsBulkListViewAdapter operationsBulkListViewAdapter =
                new OperationsBulkListViewAdapter(bulkApprovalList, this, withExpiryDate);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(
                MobileApplicationClass.getInstance().getContext(), DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(getResources().getDrawable(R.drawable.shape_generic_list_divider));

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.bulk_approval_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setAdapter(operationsBulkListViewAdapter);
    }


    private void getOperationDetail(Operation operation) {
        // The request carries only this fragment's COMPONENT_TAG, a null second argument and the
        // operation id; the manager fragment performs the actual call.
        OperationAuthorizeDetailsInput input = new OperationAuthorizeDetailsInput(COMPONENT_TAG, null, operation.getOperationId());
        managerFragment.getOperationAuthorizeDetails(input);
    }

    @Override
    public void itemSelected(Operation operation) {
        getOperationDetail(operation);
    }
}
