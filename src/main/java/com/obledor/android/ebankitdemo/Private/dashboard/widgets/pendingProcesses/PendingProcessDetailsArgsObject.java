/*
 * Argument object handed to PendingProcessDetailsFragment, which casts its pageArgs to this type
 * and copies out the three values when building its view. It carries the pending process to show,
 * whether the screen is opened from the dashboard, and an optional callback the fragment calls
 * after a successful cancel. Because none of the fields is transient, Java serialization of this
 * object also needs the pending process and any non-null callback to be serializable.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;

import java.io.Serializable;

public class PendingProcessDetailsArgsObject implements Serializable {

   private ProductPendingProcessOutput pendingProcess;
   private boolean isDashboard;
   /**
    * Optional; the fragment checks it for null before calling onCancel.
    */
   private CancelOperationInterface cancelOperationInterface;

   /**
    * Leaves cancelOperationInterface null, so a successful cancel only navigates back without
    * notifying anyone.
    */
   public PendingProcessDetailsArgsObject(ProductPendingProcessOutput pendingProcess, boolean isDashboard) {
      this.pendingProcess = pendingProcess;
      this.isDashboard = isDashboard;
   }

   public PendingProcessDetailsArgsObject(ProductPendingProcessOutput pendingProcess, boolean isDashboard, CancelOperationInterface cancelOperationInterface) {
      this.pendingProcess = pendingProcess;
      this.isDashboard = isDashboard;
      this.cancelOperationInterface = cancelOperationInterface;
   }

   public ProductPendingProcessOutput getPendingProcess() {
      return pendingProcess;
   }

   public void setPendingProcess(ProductPendingProcessOutput pendingProcess) {
      this.pendingProcess = pendingProcess;
   }

   public boolean isDashboard() {
      return isDashboard;
   }

   public void setDashboard(boolean dashboard) {
      isDashboard = dashboard;
   }

   public CancelOperationInterface getCancelOperationInterface() {
      return cancelOperationInterface;
   }

   public void setCancelOperationInterface(CancelOperationInterface cancelOperationInterface) {
      this.cancelOperationInterface = cancelOperationInterface;
   }

   @Override
   public String toString() {
      return "PendingProcessDetailsArgsObject{" +
        "pendingProcess=" + pendingProcess +
        ", isDashboard=" + isDashboard +
        ", cancelOperationInterface=" + cancelOperationInterface +
        '}';
   }
}
