/*
 * Details screen for one pending account-opening process, built from a
 * PendingProcessDetailsArgsObject in pageArgs. onCreateView binds the views, copies the process,
 * dashboard flag and optional cancel callback out of the arguments, and drawUI fills in the date,
 * age in days, product, name and status. Continue closes the base dialog and opens the
 * account-opening page for the process id. Cancel asks for confirmation, then shows loading and
 * calls productAbort. The abort callbacks hide the loading view, and on success the cancel
 * callback runs and the screen goes back. All other presenter callbacks do nothing.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.productSubscription.ProductSubscriptionPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductSubscriptionView;
import com.obledor.android.core.model.input.productSubscription.ProductGenericInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.accountOpening.pageArgs.AccountOpeningManagerPageArgs;
import com.obledor.android.ebankitdemo.Private.pendingProcesses.PendingProcessStateId;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class PendingProcessDetailsFragment extends BaseFragment implements ProductSubscriptionView {

   /**
    * Same value for every instance; it is passed in the abort request.
    */
   private static final Integer COMPONENT_TAG = PendingProcessDetailsFragment.class.hashCode();

   @InjectPresenter
   ProductSubscriptionPresenter productSubscriptionPresenter;

   private TextView pendingProcessCreationDateTv;
   private ImageView pendingProcessThumbnailIv;
   private TextView productDescriptionTv;
   private TextView accountNameTv;
   private TextView statusDescriptionTv;
   private EbkButton continueBtn;
   private EbkButton cancelBtn;

   private ProductPendingProcessOutput pendingProcess;
   /**
    * Copied from the arguments but not read anywhere else in this class.
    */
   private boolean isDashboard;
   private SuperRelativeLayout rootView;
   private CancelOperationInterface cancelOperationInterface;

   public PendingProcessDetailsFragment() {
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_process_details, container, false);
      // Loading is shown only while an abort request runs, so the screen starts without it.
      rootView.hideLoadingView();
      pendingProcessThumbnailIv = rootView.findViewById(R.id.transaction_detail_description_image);
      pendingProcessCreationDateTv = rootView.findViewById(R.id.transaction_detail_amount);
      productDescriptionTv = rootView.findViewById(R.id.product_description_tv);
      accountNameTv = rootView.findViewById(R.id.account_name_tv);
      statusDescriptionTv = rootView.findViewById(R.id.status_description_tv);
      continueBtn = rootView.findViewById(R.id.continue_btn);
      cancelBtn = rootView.findViewById(R.id.cancel_btn);
      // pageArgs must hold a PendingProcessDetailsArgsObject; any other type throws
      // ClassCastException, and null throws NullPointerException on the next line.
      PendingProcessDetailsArgsObject pageArgs = (PendingProcessDetailsArgsObject) this.pageArgs;
      pendingProcess = pageArgs.getPendingProcess();
      isDashboard = pageArgs.isDashboard();
      cancelOperationInterface = pageArgs.getCancelOperationInterface();
      // Runs after the fields above are set, since drawUI reads pendingProcess.
      drawUI();
      return rootView;
   }

   @Override
   public void onProductCreateSuccess(ProductCreateOutput response) {
      // nothing to do
   }

   @Override
   public void onProductCreateFailed(String message, ErrorObj parsedError) {
      // nothing to do
   }

   @Override
   public void onProductExecuteSuccess(ProductExecuteOutput response) {
      // nothing to do
   }

   @Override
   public void onProductExecuteFailed(String message, ErrorObj parsedError) {
      // nothing to do
   }

   @Override
   public void onProductAbortSuccess(ProductAbortOutput response) {
      rootView.hideLoadingView();
      // Null when the arguments were built with the two-argument constructor.
      if (cancelOperationInterface != null) {
         cancelOperationInterface.onCancel();
      }
      // Leaves the screen only after the callback has been told about the cancel.
      navigationGoBack();
   }

   @Override
   public void onProductAbortFailed(String message, ErrorObj parsedError) {
      rootView.hideLoadingView();
      // The server message is ignored and a fixed text is shown; loading is hidden so the user can
      // try again.
      showDialogTopErrorMessageNoTitle(getString(R.string.accOpening_pendingProcessesCancelErrorMessage));
   }

   @Override
   public void onProductResumeSuccess(ProductCreateOutput response) {
      // nothing to do
   }

   @Override
   public void onProductResumeFailed(String message, ErrorObj parsedError) {
      // nothing to do
   }

   private void drawUI() {
      DateTime processDateTime = DateUtils.convertServerDateToDisplayDate(pendingProcess.getCreatedDate());
      // Subtracting the creation millis from now leaves the age in millis, divided by 86,400,000
      // ms per day with truncation: 36 hours old gives 129,600,000 / 86,400,000 = 1 day. An
      // unparsable date gives 0.
      int days = processDateTime != null ? (int) (DateTime.now().minus(processDateTime.getMillis()).getMillis() / (1000 * 60 * 60 * 24)) : 0;
      // May be null; getStatusString then returns an empty string.
      PendingProcessStateId stateId = PendingProcessStateId.fromId(pendingProcess.getProcessStateId());
      pendingProcessThumbnailIv.setImageResource(R.drawable.ic_tr_account_opening);
      pendingProcessCreationDateTv.setText(getResources().getString(R.string.accOpening_pendingProcessesDateContent,
        DateUtils.convertServerDateToDisplay(pendingProcess.getCreatedDate()), String.valueOf(days)));
      productDescriptionTv.setText(String.valueOf(pendingProcess.getProductId()));
      // A null or empty name shows "-" instead.
      if (!StringUtils.isEmpty(pendingProcess.getName())) {
         accountNameTv.setText(pendingProcess.getName());
      } else {
         accountNameTv.setText("-");
      }
      statusDescriptionTv.setText(getStatusString(stateId));
      continueBtn.setOnClickListener(v -> {
         // The base dialog is closed before navigating or asking to cancel.
         closeBaseDialog();
         goToPage(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG, new AccountOpeningManagerPageArgs(pendingProcess.getProcessId()), AccountOpeningManagerPageArgs.class);
      });
      cancelBtn.setOnClickListener(v -> {
         closeBaseDialog();
         cancelPendingProcess();
      });
   }

   /**
    * Only IN_PROGRESS maps to text; any other state, and null, gives an empty status.
    */
   private String getStatusString(PendingProcessStateId stateId) {
      String statusString = "";
      if (stateId == null) {
         return statusString;
      }
      switch (stateId) {
         case IN_PROGRESS:
            statusString = getString(R.string.accOpening_pendingProcessesInProgressState);
            break;
         default:
            break;
      }

      return statusString;
   }

   public static PendingProcessDetailsFragment newInstance() {
      return new PendingProcessDetailsFragment();
   }

   /**
    * Confirming shows loading and sends productAbort with the process id; its outcome arrives in
    * onProductAbortSuccess or onProductAbortFailed. Declining does nothing.
    */
   private void cancelPendingProcess() {
      EbkAlertButtonClickInterface yesAction = () -> {
         rootView.showLoadingView();
         productSubscriptionPresenter.productAbort(new ProductGenericInput(COMPONENT_TAG, null, null, pendingProcess.getProcessId()));
      };
      EbkAlertButtonClickInterface noAction = () -> {
      };
      showAlertWithTwoButtons(getResources().getString(R.string.accOpening_cancelConfirmationTitle),
        getResources().getString(R.string.accOpening_cancelConfirmationDescription),
        new EbkAlertButtonObject(getResources().getString(R.string.general_yes), yesAction),
        new EbkAlertButtonObject(getResources().getString(R.string.general_no), noAction),
        EbkAlertView.AlertType.OTHER.id(), true);
   }

   /**
    * Shows the generic server-error alert with the caller's try-again action and a go-back button
    * whose action is empty.
    */
   private void tryAgainAlert(EbkAlertButtonClickInterface tryAgainAction) {
      EbkAlertButtonClickInterface goBackAction = () -> {
      };
      showAlertWithTwoButtons(getResources().getString(R.string.general_alert),
        getResources().getString(R.string.error_generic_server_error_message),
        new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgainAction),
        new EbkAlertButtonObject(getResources().getString(R.string.generic_goBack), goBackAction),
        EbkAlertView.AlertType.OTHER.id(), false);
   }
}
