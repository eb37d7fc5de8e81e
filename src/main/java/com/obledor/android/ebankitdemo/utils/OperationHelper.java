/*
 * Carries an operation's detail, account number, id and a dashboard-icon flag as one serializable
 * value. It also offers helpers over operation data: finding the alias that cancelled or declined
 * an authorization, filtering operations flagged new, and mapping a status id to a colour
 * resource.
 */
package com.obledor.android.ebankitdemo.utils;

import com.obledor.android.core.features.constants.AuthorizationStatusEnum;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizer;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.ebankitdemo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OperationHelper implements Serializable {
    private boolean isDashboardIcon;
    private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;
    private String accountNumber;
    private String operationId;

    public OperationHelper(boolean isDashboardIcon, ResponseOperationDetail.ResponseOperationsDetailResult operationDetail, String accountNumber, String operationId) {
        this.isDashboardIcon = isDashboardIcon;
        this.operationDetail = operationDetail;
        this.accountNumber = accountNumber;
        this.operationId = operationId;
    }

    public boolean isDashboardIcon() {
        return isDashboardIcon;
    }

    public void setIsDashboardIcon(boolean dashboardIcon) {
        isDashboardIcon = dashboardIcon;
    }

    public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
        return operationDetail;
    }

    public void setOperationDetail(ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
        this.operationDetail = operationDetail;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getCancelledByAliasValue() {
        // Scans authorizers in list order and returns the alias of the first whose status id maps
        // to CANCELLED or DECLINED. Ids with no matching status yield null and are skipped, and
        // "-" is returned when nothing matches. operationDetail and its authorization details must
        // be non-null.
        for (OperationAuthorizer operationAuthorizer : operationDetail.getOperationAuthorizationDetails().getAuthorizerList()) {
            AuthorizationStatusEnum operationAuthorizerStatus = AuthorizationStatusEnum.getAuthorizationStatus(operationAuthorizer.getOperationAuthorizationStatusId());
            if(operationAuthorizerStatus != null){
                if(operationAuthorizerStatus == AuthorizationStatusEnum.CANCELLED || operationAuthorizerStatus == AuthorizationStatusEnum.DECLINED){
                    return operationAuthorizer.getAliasValue();
                }
            }
        }
        return "-";
    }

    /**
     * This is the same lookup on the output model: the first authorization whose
     * getAnAuthorization is false supplies the alias, otherwise "-".
     */
    public static String getCancelledByAliasValue(OperationAuthorizeDetailOutput operationDetail) {
        for (Authorization operationAuthorizer : operationDetail.getAuthorizations()) {
            if(!operationAuthorizer.getAnAuthorization()){
                return operationAuthorizer.getAuthorizationAliasValue();
            }
        }
        return "-";
    }

    public static List<Operation> getNewOperations(List<Operation> operations){
        List<Operation> newOperations = new ArrayList<>();
        for(Operation operation : operations){
            // A null new-flag counts as not new, so that operation is left out.
            if(operation.getStatusIsNew() != null && operation.getStatusIsNew()){
                newOperations.add(operation);
            }
        }
        return newOperations;
    }
    
    /**
     * Returns a colour resource id, not a colour value. Failed, cancelled, partial,
     * pending-not-executed, scheduling-cancelled and expired statuses map to errorColor, executed
     * maps to successColor, and anything else maps to secondaryTextColor.
     */
    public static int getOperationStatusColor(int statusId){
        switch (Operation.OperationStatusType.fromId(statusId)) {
            case NotExecutedStatusType:
            case CancelledStatusType:
            case PartiallyExecutedStatusType:
            case PendingNotExecuted:
            case SchedulingCancelled:
            case ExpiredStatusType:
                return R.color.errorColor;
            case ExecutedStatusType:
                return R.color.successColor;
            default:
                return R.color.secondaryTextColor;
        }
    }
}
