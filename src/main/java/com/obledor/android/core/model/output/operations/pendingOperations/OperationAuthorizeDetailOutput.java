/*
 * Gathers what is needed to authorize an operation: the operation detail, its authorizations and
 * its combinations, next to the BaseOutput error, status, extended properties and headers. Values
 * arrive either all at once through the full constructor or from a
 * ResponseOperationAuthorizeDetail, whose top-level error, status and headers and nested result
 * fields are copied in. Each part is exposed and replaced through its own getter and setter, and
 * nothing keeps the three parts consistent with one another.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class OperationAuthorizeDetailOutput extends BaseOutput {
    /**
     * Combinations and authorizations are stored as two separate lists, exactly as the result
     * returned them; neither is filtered or linked to the other.
     */
    private List<Combination> combinations;
    private List<Authorization> authorizations;
    private OperationDetail operationDetail;

    public OperationAuthorizeDetailOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties,
                                          HashMap<String, List<String>> headers, List<Combination> combinations, List<Authorization> authorizations,
                                          OperationDetail operationDetail) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.combinations = combinations;
        this.authorizations = authorizations;
        this.operationDetail = operationDetail;
    }

    /**
     * A null response returns early, which keeps the base defaults and leaves both lists and the
     * detail null. Error, status and headers are read from the response before the result is
     * touched. Extended properties, combinations, authorizations and detail all come from the one
     * result object, which must be non-null.
     */
    public OperationAuthorizeDetailOutput(ResponseOperationAuthorizeDetail response) {
        if (response == null) {
            return;
        }
        setBaseError(response.getError());
        setBaseStatus(response.getStatus());
        setHeaders(response.getHeaders());
        ResponseOperationAuthorizeDetail.ResponseOperationAuthorizeDetailResult result = response.getResult();
        setExtendedProperties(result.getExtendedProperties());
        this.combinations = result.getCombinations();
        this.authorizations = result.getAuthorizations();
        this.operationDetail = result.getOperationDetail();
    }

    public List<Authorization> getAuthorizations() {
        return authorizations;
    }

    public List<Combination> getCombinations() {
        return combinations;
    }

    public OperationDetail getOperationDetail() {
        return operationDetail;
    }

    public void setAuthorizations(List<Authorization> authorizations) {
        this.authorizations = authorizations;
    }

    public void setCombinations(List<Combination> combinations) {
        this.combinations = combinations;
    }

    public void setOperationDetail(OperationDetail operationDetail) {
        this.operationDetail = operationDetail;
    }

    @Override
    public String toString() {
        // Prints the three fields of this class only; inherited error, status and headers are left
        // out.
        return "OperationAuthorizeDetailOutput{" +
                "combinations=" + combinations +
                ", authorizations=" + authorizations +
                ", operationDetail=" + operationDetail +
                '}';
    }
}
