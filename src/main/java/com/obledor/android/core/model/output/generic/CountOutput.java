/*
 * Holds an integer count alongside the base error, status, extended properties and headers, filled
 * either from explicit values or from a ResponseGetOperationsCount.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class CountOutput extends BaseOutput {

    private int result;

    public CountOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, int result) {
        super(error, status, extendedProperties, headers);
        this.result = result;
    }

    public CountOutput(ResponseGetOperationsCount response) {
        // A null response is tolerated. The fields then keep their defaults, so getResult()
        // returns 0 and the base state is whatever the no-argument BaseOutput constructor leaves.
        if (response != null) {
            setBaseError(response.getError());
            setBaseStatus(response.getStatus());
            // Needs a non-null getResult() here, because both this line and the count read below
            // dereference it.
            setExtendedProperties(response.getResult().getExtendedProperties());
            setHeaders(response.getHeaders());
            setResult(response.getResult().getOperationsCount());
        }
    }


    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CountOutput{" +
                "result=" + result +
                '}';
    }
}
