/*
 * Groups an account number, a date range, paging values and a list of ExtendedPropertie entries
 * into one Gson-mapped object whose JSON keys are the @SerializedName values. Values are stored
 * exactly as given, with no checks, so the date format and page numbering are whatever the caller
 * supplies. The class is Java-serializable without a declared serialVersionUID, so the JVM
 * computes one from the class shape and any field change alters it.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoreAccountTransactionsInput implements Serializable {

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Dates are kept as raw strings; nothing here parses them or checks that DateFrom comes before
     * DateTo.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * The constructor overwrites this empty-list initializer, so passing null leaves the field
     * null.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    public CoreAccountTransactionsInput(String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize, List<ExtendedPropertie> extendedProperties) {
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.extendedProperties = extendedProperties;
    }

    public String getAccountNumber() { return accountNumber; }
    public String getDateFrom() { return dateFrom; }
    public String getDateTo() { return dateTo; }
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object too.
     */
    public List<ExtendedPropertie> getExtendedProperties() { return extendedProperties; }
    public Integer getPageIndex() { return pageIndex; }
    public Integer getPageSize() { return pageSize; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public void setDateFrom(String dateFrom) { this.dateFrom = dateFrom; }
    public void setDateTo(String dateTo) { this.dateTo = dateTo; }
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) { this.extendedProperties = extendedProperties; }
    public void setPageIndex(Integer pageIndex) { this.pageIndex = pageIndex; }
    public void setPageSize(Integer pageSize) { this.pageSize = pageSize; }


    @Override
    public String toString() {
        return "CoreAccountTransactionsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
