/*
 * Groups the options of a transaction query: a date range, a starting entry reference, a booking
 * status filter, two flags and paging values. The SerializedName keys are capitalised, so Gson
 * writes them as DateFrom, PageIndex and so on when it serialises the object. The class only
 * stores what it is given, and no value is checked or derived.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountTransactionParameters implements Serializable {

    /**
     * Dates are plain strings; the class neither parses them nor checks that DateFrom comes before
     * DateTo.
     */
    @SerializedName("DateFrom")
    private String dateFrom;
    @SerializedName("DateTo")
    private String dateTo;
    @SerializedName("EntryReferenceFrom")
    private String entryReferenceFrom;
    /**
     * A free string, so any filter text passes through unchanged.
     */
    @SerializedName("BookingStatus")
    private String bookingStatus;
    /**
     * Boxed Booleans stay null when they are not set; by default Gson leaves null fields out when
     * serialising, so an unset flag is omitted from the JSON rather than sent as false.
     */
    @SerializedName("DeltaList")
    private Boolean deltaList;
    @SerializedName("WithBalance")
    private Boolean withBalance;
    /**
     * The paging values are boxed Integers with no range check; zero or negative values are sent
     * as given, and a null one is dropped under Gson's default settings.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * Takes all eight values in declaration order; pass null for any option that should stay
     * unset.
     */
    public AccountTransactionParameters(String dateFrom, String dateTo, String entryReferenceFrom, String bookingStatus, Boolean deltaList, Boolean withBalance, Integer pageIndex, Integer pageSize) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.entryReferenceFrom = entryReferenceFrom;
        this.bookingStatus = bookingStatus;
        this.deltaList = deltaList;
        this.withBalance = withBalance;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public Boolean getDeltaList() {
        return deltaList;
    }

    public String getEntryReferenceFrom() {
        return entryReferenceFrom;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Boolean getWithBalance() {
        return withBalance;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDeltaList(Boolean deltaList) {
        this.deltaList = deltaList;
    }

    public void setEntryReferenceFrom(String entryReferenceFrom) {
        this.entryReferenceFrom = entryReferenceFrom;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setWithBalance(Boolean withBalance) {
        this.withBalance = withBalance;
    }

    @Override
    public String toString() {
        return "AccountTransactionParameters{" +
                "dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", entryReferenceFrom='" + entryReferenceFrom + '\'' +
                ", bookingStatus='" + bookingStatus + '\'' +
                ", deltaList=" + deltaList +
                ", withBalance=" + withBalance +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
