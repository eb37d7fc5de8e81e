/*
 * Turns a response listing operation creators into a BaseOutput subclass that holds the shared
 * error, status, extended properties and headers plus the creator list. It is built from explicit
 * values, from a ResponseOperationsCreators whose fields are copied in through inherited setters,
 * or from the creator list only.
 */
package com.obledor.android.core.model.output.operations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetOperationsCreatorsOutput extends BaseOutput {
    private List<OperationCreator> operationCreatorList;

    public GetOperationsCreatorsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties,
                                       HashMap<String, List<String>> headers, List<OperationCreator> operationCreatorList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.operationCreatorList = operationCreatorList;
    }

    /**
     * A null response returns early with base-class defaults and a null list. Otherwise the result
     * object must be non-null, since the extended properties and the creators are both read from
     * it. The headers come from the response itself, not from the result.
     */
    public GetOperationsCreatorsOutput(ResponseOperationsCreators response) {
        if (response == null) {
            return;
        }
        setBaseError(response.getError());
        setBaseStatus(response.getStatus());
        setExtendedProperties(response.getResult().getExtendedProperties());
        setHeaders(response.getHeaders());
        this.operationCreatorList = response.getResult().getOperationCreators();
    }

    /**
     * All inherited base fields stay unset, so only the creator list has meaning here.
     */
    public GetOperationsCreatorsOutput(List<OperationCreator> operationCreatorList) {
        this.operationCreatorList = operationCreatorList;
    }

    public List<OperationCreator> getOperationCreatorList() {
        return operationCreatorList;
    }

    public void setOperationCreatorList(List<OperationCreator> operationCreatorList) {
        this.operationCreatorList = operationCreatorList;
    }

    @Override
    public String toString() {
        return "GetOperationsCreatorsOutput{" +
                "operationCreatorList=" + operationCreatorList +
                '}';
    }
}
