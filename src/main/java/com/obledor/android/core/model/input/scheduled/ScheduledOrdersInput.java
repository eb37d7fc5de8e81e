/*
 * Collects the filters and paging values for listing scheduled orders: account number, page index
 * and size, schedule type and status, recurrence type, a transfer-type flag, a date range and a
 * pagination date. Both constructors assign every field in the same order, and the second also
 * hands customExtraHeaders to BaseInput. All fields are wrapper types or references, exposed
 * through getters and setters that do no checking.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduledOrdersInput extends BaseInput {

    /**
     * Any of these fields can be null, and no default is applied. A filter the caller leaves out
     * therefore comes back from its getter as null, not as 0 or false.
     */
    private Integer pageSize;
    private String accountNumber;
    private Integer pageIndex;
    private Integer scheduleType;
    private Integer scheduleStatus;
    private String recurrenceType;
    /**
     * Boolean, so it holds three states: true, false or null.
     */
    private Boolean transferType;
    /**
     * java.util.Date is mutable, and the constructors, setters and getters store and return the
     * same object without copying. Changing a Date after passing it in, or after reading it out,
     * therefore changes this input as well.
     */
    private Date dateFrom;
    private Date dateTo;
    /**
     * Stored next to pageIndex, separately from the dateFrom to dateTo range. Nothing in this
     * class checks or links paginationDate against either of them.
     */
    private Date paginationDate;

    /**
     * pageSize comes before accountNumber and pageIndex in the parameter list. Swapping these two
     * Integer arguments still compiles, and the page size and index silently trade places.
     */
    public ScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer pageSize, String accountNumber, Integer pageIndex, Integer scheduleType, Integer scheduleStatus, String recurrenceType, Boolean transferType, Date dateFrom, Date dateTo, Date paginationDate) {
        super(componentTag, extendedProperties);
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
     * Same as the constructor above, with customExtraHeaders handed to BaseInput.
     */
    public ScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer pageSize, String accountNumber, Integer pageIndex, Integer scheduleType, Integer scheduleStatus, String recurrenceType, Boolean transferType, Date dateFrom, Date dateTo, Date paginationDate) {
        super(componentTag, extendedProperties, customExtraHeaders);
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
     * Dates print with Date.toString in the default time zone, and null fields print as null. The
     * BaseInput values are not included.
     */
    @Override
    public String toString() {
        return "ScheduledOrdersInput{" +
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
