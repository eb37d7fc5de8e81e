/*
 * Carries the paging request for a pending-operations query on top of the transaction fields held
 * by BaseTransactionInput. The four constructors form two pairs. The short pair passes only the
 * component tag and extended properties to the parent. The long pair also passes headers,
 * credential type, token, schedule, favorite id, edit cart id, operation id and date. Each pair
 * has one constructor with a page size and one without. The setters change the page number or size
 * on an existing instance.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class PendingOperationsInput extends BaseTransactionInput {

    /**
     * Both paging fields are boxed Integers, so null means the value was not supplied. No
     * constructor or setter checks the range, so a zero or negative page passes through as given.
     */
    private Integer pageNumber;
    private Integer pageSize;

    /**
     * This deprecated variant leaves pageSize null; the four-argument constructor below sets both
     * paging values.
     */
    @Deprecated
    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, Integer pageNumber) {
        super(componentTag, transactionExtendedPropList);
        this.pageNumber = pageNumber;
    }

    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, Integer pageNumber, Integer pageSize) {
        super(componentTag, transactionExtendedPropList);
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * This deprecated variant matches the full constructor below except that it takes no pageSize,
     * which stays null.
     */
    @Deprecated
    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers
            , String credentialType, String tokenValue, ScheduleInput schedule
            , String favoriteId, String editCartId, String operationId
            , Date transactionTransactionDate, Integer pageNumber) {
        super(componentTag, transactionExtendedPropList, headers, credentialType, tokenValue, schedule
                , favoriteId, editCartId, operationId, transactionTransactionDate);
        this.pageNumber = pageNumber;
    }

    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers
            , String credentialType, String tokenValue, ScheduleInput schedule
            , String favoriteId, String editCartId, String operationId
            , Date transactionTransactionDate, Integer pageNumber, Integer pageSize) {
        super(componentTag, transactionExtendedPropList, headers, credentialType, tokenValue, schedule
                , favoriteId, editCartId, operationId, transactionTransactionDate);
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Only the two paging values are listed and the inherited transaction fields are left out;
        // for example, page 2 of size 20 prints "PendingOperationsInput{pageNumber=2,
        // pageSize=20}".
        return "PendingOperationsInput{" + "pageNumber=" + pageNumber + ", pageSize=" + pageSize + '}';
    }
}
