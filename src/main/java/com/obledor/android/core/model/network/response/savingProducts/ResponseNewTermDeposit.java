/*
 * Models the reply to opening a term deposit. The five envelope values go to ResponseObject, and
 * the "Result" object is read straight into the shared OperationConfirmation type rather than a
 * dedicated inner class. Callers check the envelope, then read getResult(), which is null when the
 * reply carries no "Result".
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.OperationConfirmation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNewTermDeposit extends ResponseObject {

    private static final long serialVersionUID = -7383100791792392441L;
    /**
     * Gson matches the key exactly, so only "Result" fills this field.
     */
    @SerializedName("Result")
    private OperationConfirmation result;

    /**
     * Stores the confirmation by reference, with no null check.
     */
    public ResponseNewTermDeposit(ErrorObj error,List<ApiMessages> apiMessages,Boolean success, MetaInfoObj metaInfo, String status, OperationConfirmation result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public OperationConfirmation getResult() {
        return result;
    }

    public void setResult(OperationConfirmation result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseNewTermDeposit{" +
                "result=" + result +
                '}';
    }
}
