/*
 * Describes one page of account transactions: a type id, an account, a date range and paging
 * values, all passed to the constructor and written by Gson under the annotated keys, after the
 * extended properties go to the superclass.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for one page of an account's transactions between two dates.
 */
public class RequestGenericTransactions extends RequestObject {

    @SerializedName("AccountTransactionTypeId")
    private String accountTransactionTypeId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The dates are Strings, so they are sent as the caller formatted them; this class does not
     * parse them or check that dateFrom comes before dateTo.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Boxed Integers with no range check; a null, zero or negative value is stored as given.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("PageSize")
    private Integer pageSize;

    public RequestGenericTransactions(List<ExtendedPropertie> extendedProperties, String accountTransactionTypeId, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
        this.accountTransactionTypeId = accountTransactionTypeId;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "RequestGenericTransactions{" +
                "accountTransactionTypeId=" + accountTransactionTypeId +
                ", accountNumber=" + accountNumber +
                ", dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
