/*
 * Dashboard widget that lists up to five of the user's latest operations and opens the details of
 * the one tapped. Each onResume sends a last-operations request through operationHistoricPresenter
 * and shows an inline loading view. The success callback either builds the list or shows an empty
 * state, and the failure callback shows an error state whose retry sends the request again.
 * Tapping a row stores it in selectedOperation and requests its details behind a progress dialog,
 * with a flag that drops repeat taps. The details success callback then reads selectedOperation to
 * open the generic details page.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.latestTransactions;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.core.features.views.operation.OperationHistoricView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericTransactionDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.dashboard.DashboardLatestTransactionsAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.components.stateView.StateClickListener;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.LatestTransactionsInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.OperationHelper;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class DashboardLatestTransactionsFragment extends BaseFragment implements OperationHistoricView, LatestTransactionsInterface {

   /**
    * The class hash code is the same for every instance of this fragment and goes into every input
    * sent to the presenter.
    */
   private static final Integer COMPONENT_TAG = DashboardLatestTransactionsFragment.class.hashCode();
   /**
    * Cap on rows shown; longer results are cut to this many in createLatestTransactionsUi.
    */
   private static final int MAX_LATEST_TRANSACTIONS = 5;
   private LinearLayout fragmentView;
   /**
    * Set only by a successful last-operations response; createLatestTransactionsUi reads it, so it
    * must be set before that method runs.
    */
   private List<Operation> operationHistoricResult;
   private ProgressDialogFragment progressDialogFragment;
   private SuperRelativeLayout relativeContentView;
   /**
    * True only after the last request failed; the retry listener checks it so a stale error view
    * cannot start a second reload once a success has arrived.
    */
   private boolean serviceError = false;

   @InjectPresenter
   OperationHistoricPresenter operationHistoricPresenter;

   /**
    * Set on row click and read in onGetOperationDetailsSuccess for its account number and id, so
    * it must be assigned before the details request is sent.
    */
   private Operation selectedOperation;
   /**
    * Guards getOperationDetail against overlapping requests; both details callbacks reset it so
    * the next tap works.
    */
   private boolean mIsRequestingOperationDetail = false;

   public DashboardLatestTransactionsFragment() {
   }

   public static DashboardLatestTransactionsFragment newInstance() {
      return new DashboardLatestTransactionsFragment();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // All view fields are set here, so relativeContentView exists by the time onResume calls
      // showProgressDialogOnFragment.
      fragmentView = (LinearLayout) inflater.inflate(R.layout.fragment_dashboard_latest_transactions, container, false);
      relativeContentView = (SuperRelativeLayout) fragmentView.findViewById(R.id.content_view_srl);
      progressDialogFragment = ProgressDialogFragment.newInstance();
      View showMoreTextView = fragmentView.findViewById(R.id.latest_transactions_show_more_tv);

      showMoreTextView.setOnClickListener(v -> showMoreAction());
      return fragmentView;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Requests on every resume rather than once, so returning to the dashboard reloads the list.
      BaseInput input = new BaseInput(COMPONENT_TAG, null);
      operationHistoricPresenter.getLastOperations(input);
      showProgressDialogOnFragment();
   }

   public void showProgressDialog() {
      // Skipped when the fragment has no activity, so no dialog appears while it is detached.
      if (getActivity() != null) {
         progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
      }
   }

   public void hideProgressDialog() {
      progressDialogFragment.dismiss();
   }

   @Override
   public void showLoading() {

   }

   @Override
   public void hideLoading() {

   }

   @Override
   public void onGetLastOperationsSuccess(ResponseLastOperations responseLastOperations) {
      serviceError = false;
      hideProgressDialogOnFragment();
      // A null response, result or list is handled like an empty list and shows the empty state.
      if (responseLastOperations != null && responseLastOperations.getResult() != null && responseLastOperations.getResult().getOperationList() != null) {
         operationHistoricResult = responseLastOperations.getResult().getOperationList();
         if (operationHistoricResult.size() > 0) {
            createLatestTransactionsUi();
         } else {
            showStateView(ApplicationStatesUtils.getDashBoardLatestTransactionsEmptyState());
         }
      } else {
         showStateView(ApplicationStatesUtils.getDashBoardLatestTransactionsEmptyState());
      }
   }

   @Override
   public void onGetLastOperationsFailed(String message, ErrorObj parsedError) {
      serviceError = true;
      hideProgressDialogOnFragment();
      // The retry sends the same request as onResume, shows the inline loading view, then clears
      // the error state view.
      StateClickListener stateClickListener = () -> {
         if (serviceError) {
            BaseInput input = new BaseInput(COMPONENT_TAG, null);
            operationHistoricPresenter.getLastOperations(input);
            showProgressDialogOnFragment();
            cleanStateView();
         }

      };

      showErrorState(R.string.error_generic_server_error_message, stateClickListener, false);
   }

   @Override
   public void onGetOperationDetailsFailed(String errorMessage, ErrorObj error) {
      // The message passed in is shown as-is, and the flag is cleared so the user can tap a row
      // again.
      hideProgressDialog();
      mIsRequestingOperationDetail = false;
      showDialogTopErrorMessage(errorMessage);
   }

   @Override
   public void onGetOperationDetailsSuccess(ResponseOperationDetail responseOperationDetail) {
      hideProgressDialog();
      // The helper is built from the response body plus the account number and id of the row
      // stored at click time.
      OperationHelper operation = new OperationHelper(false,
        responseOperationDetail.getResult(), selectedOperation.getAccountNumber(), selectedOperation.getOperationId());
      GenericTransactionDetailObject genericTransactionDetailObject = new GenericTransactionDetailObject(operation,
        getResources().getString(R.string.generic_transactions_details_title), null, true, true, this.getClass());
      goToPage(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, genericTransactionDetailObject, GenericTransactionDetailObject.class);
      // Cleared only after navigation starts, so a tap arriving before then is still ignored.
      mIsRequestingOperationDetail = false;
   }


   /**
    * Status and filter callbacks belong to the view interface but need no action on this widget.
    */
   @Override
   public void onGetOperationStatusInFailed(String message, ErrorObj parsedError) {

   }

   @Override
   public void onGetOperationStatusInSuccess(ResponseOperationStatusIn responseOperationStatusIn) {

   }

   @Override
   public void onGetOperationsFilterFailed(String message, ErrorObj parsedError) {
      /*Intentionally left empty*/
   }

   @Override
   public void onGetOperationsFilterSuccess(ResponseOperationsList responseOperationsList) {
      /*Intentionally left empty*/
   }


   @Override
   public void onLatestTransactionsClick(Operation operation) {
      selectedOperation = operation;
      // Requests go out through getOperationDetail, which drops the tap if a request is already
      // pending.
      getOperationDetail(selectedOperation.getOperationId());
   }

   private void showMoreAction() {
      goToPage(ApplicationPageTag.OPERATION_HISTORY_PAGE_TAG);
   }

   private void createLatestTransactionsUi() {
      // With 8 operations this takes subList(0, 5), a view of the first five; with 3 it uses the
      // whole list, which is never cut.
      List<Operation> latestTransactions = operationHistoricResult.size() >= MAX_LATEST_TRANSACTIONS
        ? operationHistoricResult.subList(0, MAX_LATEST_TRANSACTIONS) : operationHistoricResult;

      RecyclerView recyclerView = (RecyclerView) fragmentView.findViewById(R.id.dashboard_latest_transactions_rv);
      recyclerView.setHasFixedSize(true);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
      recyclerView.setLayoutManager(layoutManager);
      RecyclerView.Adapter adapter = new DashboardLatestTransactionsAdapter(this, latestTransactions);
      // The divider needs an attached activity; when detached the list is shown without it.
      if (getActivity() != null) {
         recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(),
           MobileApplicationClass.getInstance().getContext().getResources()
             .getDimensionPixelSize(R.dimen.iconTextListDividerMarginStart)));
      }
      recyclerView.setAdapter(adapter);
   }


   private void getOperationDetail(String operationId) {
      // Repeat taps while a request is pending return here without sending a second one.
      if (mIsRequestingOperationDetail) return;
      mIsRequestingOperationDetail = true;
      OperationDetailsInput input = new OperationDetailsInput(COMPONENT_TAG, null, operationId);
      operationHistoricPresenter.getOperationDetails(input);
      // Uses the full-screen dialog, unlike the list load, which uses the inline loading view in
      // relativeContentView.
      showProgressDialog();
   }

   /**
    * Drives the inline loading view of the content layout, not progressDialogFragment.
    */
   public void showProgressDialogOnFragment() {
      relativeContentView.showLoadingView();
   }

   public void hideProgressDialogOnFragment() {
      relativeContentView.hideLoadingView();
   }
}
