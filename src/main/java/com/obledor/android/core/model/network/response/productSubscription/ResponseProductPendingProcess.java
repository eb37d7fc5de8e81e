/*
 * Models the list of pending product-subscription processes. Gson maps the JSON "Result" object
 * onto the inner ProductPendingProcessesResult, which holds the "ProductPendingProcesses" array
 * and a "TotalElements" count. The envelope comes from the six-argument ResponseObject
 * constructor, so a ProgressObj travels with it. Callers reach the list through
 * getPendingProcessesResult().getProductPendingProcessList().
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.productSubscription.ProductPendingProcess;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductPendingProcess extends ResponseObject {

    @SerializedName("Result")
    private ProductPendingProcessesResult pendingProcessesResult;

    /**
     * The parameter named result is stored in pendingProcessesResult; null is accepted and is then
     * returned by the getter.
     */
    public ResponseProductPendingProcess(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ProductPendingProcessesResult result) {
        super(error, messages, success, metaInfo, status, progress);
        this.pendingProcessesResult = result;
    }

    public ProductPendingProcessesResult getPendingProcessesResult() {
        return pendingProcessesResult;
    }

    /**
     * A non-static inner class, so a hand-built instance requires outer.new
     * ProductPendingProcessesResult(...).
     */
    public class ProductPendingProcessesResult extends ResponseResultObject {

        @SerializedName("ProductPendingProcesses")
        private List<ProductPendingProcess> productPendingProcessList;
        @SerializedName("TotalElements")
        private int totalElements;

        public ProductPendingProcessesResult(List<ExtendedPropertie> extendedProperties, List<ProductPendingProcess> productPendingProcessList, int totalElements) {
            super(extendedProperties);
            this.productPendingProcessList = productPendingProcessList;
            this.totalElements = totalElements;
        }

        public List<ProductPendingProcess> getProductPendingProcessList() {
            return productPendingProcessList;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setProductPendingProcessList(List<ProductPendingProcess> productPendingProcessList) {
            this.productPendingProcessList = productPendingProcessList;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ProductPendingProcessesResult{" +
                    "productPendingProcessList=" + productPendingProcessList +
                    ", totalElements=" + totalElements +
                    '}';
        }
    }
}
