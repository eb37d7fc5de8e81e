/*
 * Declares the callbacks a transaction-workflow presenter uses to report results to its screen,
 * mostly as success and failure pairs for each backend step. Every failure callback receives a
 * message string together with an ErrorObj.
 */
package com.obledor.android.core.features.views.transationWorkflow;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;

import java.util.ArrayList;

/**
 * Moxy's generated view-state implements this interface, so adding a method here also needs a
 * matching relay and command in it.
 */
public interface TransactionWorkflowView extends BaseView {
    void onSendOtpTokenSuccess(ResponseSendOtpToken response);

    void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj);

    void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput transactionAuthenticationServiceOutput);

    void onTransactionAuthenticationServiceFailed(String errorMessage, ErrorObj errorObj);

    void onTransactionConfigurationSuccess(TransactionConfigurationItem response);

    void onTransactionConfigurationFailed(String errorMessage, ErrorObj errorObj);

    /**
     * These two signals take no data; only the failure case below carries an error.
     */
    void onTransactionIdAvailable();

    void onTransactionIdNotAvailable();

    void onTransactionIdValidationFailed(String errorMessage, ErrorObj errorObj);

    /**
     * The result is delivered as a list of strings.
     */
    void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> response);

    void onMatrixTokenRequiredPositionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response);

    void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetOperationDetailsSuccess(ResponseOperationDetail response);

    void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj);

}
