/*
 * Request payload for a paged query of scheduled transactions on one account. It filters by type,
 * status, recurrence, a transfer flag and a date range, and pages by page size, page index and
 * pagination date. Gson writes the ten instance fields under capitalised keys. The int constants
 * are static and Gson skips static fields by default, so they only help callers choose filter
 * values. Both constructors store every argument unchanged, and the second also hands the extended
 * properties to RequestObject.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RequestScheduledTransactions extends RequestObject {

    /**
     * The groups reuse the same numbers: both periodicity groups use 0, 2 and 3 with no 1, and
     * both status groups use 0, 1 and 2. A number alone therefore does not tell which group it
     * came from.
     */
    public static final int PAYMENT_PERIODICITY_ALL = 0;
    public static final int PAYMENT_PERIODICITY_EVENTUAL = 2;
    public static final int PAYMENT_PERIODICITY_PERMANENT = 3;
    public static final int PAYMENT_STATUS_NONE = 0;
    public static final int PAYMENT_STATUS_ACTIVE = 1;
    public static final int PAYMENT_STATUS_INACTIVE = 2;
    public static final int TRANSFER_PERIODICITY_ALL = 0;
    public static final int TRANSFER_PERIODICITY_EVENTUAL = 2;
    public static final int TRANSFER_PERIODICITY_PERMANENT = 3;
    /**
     * CONSULT_TYPE_ALL is 2, while the periodicity groups use 0 for "all", so "all" has a
     * different number depending on the group.
     */
    public static final int CONSULT_TYPE_EXTERNAL = 0;
    public static final int CONSULT_TYPE_INTERNAL = 1;
    public static final int CONSULT_TYPE_ALL = 2;
    public static final int TRANSFER_STATUS_NONE = 0;
    public static final int TRANSFER_STATUS_ACTIVE = 1;
    public static final int TRANSFER_STATUS_INACTIVE = 2;
    /**
     * The paging fields are boxed Integers, so they may be null. No range, such as a positive page
     * size or a zero-based index, is enforced here.
     */
    @SerializedName("PageSize")
    private Integer pageSize;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("ScheduleType")
    private Integer scheduleType;
    @SerializedName("ScheduleStatus")
    private Integer scheduleStatus;
    @SerializedName("RecurrenceType")
    private String recurrenceType;
    /**
     * This field is a Boolean, so only true, false or null can be sent.
     */
    @SerializedName("TransferType")
    private Boolean transferType;
    /**
     * These are java.util.Date objects, so their JSON form depends on the Gson date settings in
     * use, not on this class.
     */
    @SerializedName("DateFrom")
    private Date dateFrom;
    @SerializedName("DateTo")
    private Date dateTo;
    @SerializedName("PaginationDate")
    private Date paginationDate;


    /**
     * Leaves the extended properties to RequestObject's no-argument constructor and stores the
     * other ten values as passed.
     */
    public RequestScheduledTransactions(Integer pageSize, String accountNumber, Integer pageIndex, Integer scheduleType, Integer scheduleStatus, String recurrenceType, Boolean transferType, Date dateFrom, Date dateTo, Date paginationDate) {
        this.pageSize = pageSize;
        this.accountNumber = accountNumber;
        this.pageIndex = pageIndex;
        this.scheduleType = scheduleType;
        this.scheduleStatus = scheduleStatus;
        this.recurrenceType = recurrenceType;
        this.transferType = transferType;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.paginationDate = paginationDate;
    }

    /**
     * Parameters follow the first constructor's order with the list in front. With several
     * adjacent Integer and Date parameters, a swapped argument still compiles.
     */
    public RequestScheduledTransactions(List<ExtendedPropertie> extendedProperties, Integer pageSize, String accountNumber, Integer pageIndex, Integer scheduleType, Integer scheduleStatus, String recurrenceType, Boolean transferType, Date dateFrom, Date dateTo, Date paginationDate) {
        super(extendedProperties);
        this.pageSize = pageSize;
        this.accountNumber = accountNumber;
        this.pageIndex = pageIndex;
        this.scheduleType = scheduleType;
        this.scheduleStatus = scheduleStatus;
        this.recurrenceType = recurrenceType;
        this.transferType = transferType;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.paginationDate = paginationDate;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The Date getters return the stored objects themselves, so a caller that mutates a returned
     * Date also changes this request.
     */
    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Date getPaginationDate() {
        return paginationDate;
    }

    public String getRecurrenceType() {
        return recurrenceType;
    }

    public Integer getScheduleStatus() {
        return scheduleStatus;
    }

    public Integer getScheduleType() {
        return scheduleType;
    }

    public Boolean getTransferType() {
        return transferType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaginationDate(Date paginationDate) {
        this.paginationDate = paginationDate;
    }

    public void setRecurrenceType(String recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public void setScheduleStatus(Integer scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setScheduleType(Integer scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setTransferType(Boolean transferType) {
        this.transferType = transferType;
    }

    /**
     * Dates print through Date.toString, which uses the default time zone. The extended properties
     * are left out of the text.
     */
    @Override
    public String toString() {
        return "RequestScheduledTransactions{" +
                "pageSize=" + pageSize +
                ", accountNumber='" + accountNumber + '\'' +
                ", pageIndex=" + pageIndex +
                ", scheduleType=" + scheduleType +
                ", scheduleStatus=" + scheduleStatus +
                ", recurrenceType='" + recurrenceType + '\'' +
                ", transferType=" + transferType +
                ", dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                ", paginationDate=" + paginationDate +
                '}';
    }

}
