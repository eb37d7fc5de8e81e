/*
 * Describes one page of an issued-cheque listing for an account between two dates, sent as JSON
 * with RequestObject's extended properties. Paging uses pageSize and pageIndex. Dates are plain
 * strings passed through unparsed and unvalidated, so their format is entirely up to the caller.
 */
package com.obledor.android.core.model.network.request.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestIssuedCheques extends RequestObject {



    /**
     * Boxed so either paging value can be null; default Gson omits null fields, so a request built
     * without paging sends neither key.
     */
    @SerializedName("PageSize")
    private Integer pageSize;

    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Start and end of the range are kept as raw strings; nothing here checks that dateFrom comes
     * before dateTo.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;


    /**
     * Takes extended properties first, then paging, account and the date range; dateFrom and
     * dateTo are both Strings, so swapping them still compiles.
     */
    public RequestIssuedCheques(List<ExtendedPropertie> extendedProperties, Integer pageSize, Integer pageIndex, String accountNumber, String dateFrom, String dateTo) {
        super(extendedProperties);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Covers only this class's fields; the inherited extended properties are not printed.
     */
    @Override
    public String toString() {
        return "RequestIssuedCheques{" +
                "pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                '}';
    }
}
