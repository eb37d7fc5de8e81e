/*
 * Serializable argument object carrying a list of pending processes and a cancel callback for a
 * dashboard list screen. The list can be replaced through its setter, but the callback is set only
 * by the constructor. Because neither field is transient, Java serialization needs the list
 * contents and the callback to be serializable. toString prints only the list.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class PendingProcessesDashboardListArgsObject implements Serializable {

   private ArrayList<ProductPendingProcessOutput> listPendingProcesses;

   private CancelOperationInterface cancelOperationInterface;


   public PendingProcessesDashboardListArgsObject(ArrayList<ProductPendingProcessOutput> listPendingProcesses, CancelOperationInterface cancelOperationInterface) {
      this.listPendingProcesses = listPendingProcesses;
      this.cancelOperationInterface = cancelOperationInterface;
   }

   public ArrayList<ProductPendingProcessOutput> getListPendingProcesses() {
      return listPendingProcesses;
   }

   public CancelOperationInterface getCancelOperationInterface() {
      return cancelOperationInterface;
   }


   public void setListPendingProcesses(ArrayList<ProductPendingProcessOutput> listPendingProcesses) {
      this.listPendingProcesses = listPendingProcesses;
   }

   @Override
   public String toString() {
      return "PendingProcessesDashboardListArgsObject{" +
        "listPendingProcesses=" + listPendingProcesses +
        '}';
   }
}
