/*
 * Holds the query for one page of current-account transactions: an account number, a date range
 * given as two Strings, and a page index and size. Unlike the transaction inputs, it extends
 * BaseInput and keeps accountNumber in a field of its own. Both constructors pass componentTag and
 * extended properties, and optionally headers, to BaseInput before storing the five values.
 */
package com.obledor.android.core.model.input.currentAccounts;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CurrentAccountTransactionsInput extends BaseInput {

    /**
     * Current account.
     */
    private String accountNumber;

    /**
     * Start date.
     */
    private String dateFrom;

    /**
     * End date.
     */
    private String dateTo;

    /**
     * Page index.
     */
    private Integer pageIndex;

    /**
     * Page size.
     */
    private Integer pageSize;

    /**
     * Nothing is validated. dateFrom may be later than dateTo, and pageIndex or pageSize may be
     * null, zero or negative; every value is stored as given.
     */
    public CurrentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * This is identical to the other constructor except that headers are also passed up to
     * BaseInput.
     */
    public CurrentAccountTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String accountNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties, headers);
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    /**
     * The date is returned as the String it was given; no parsing or format check happens in this
     * class.
     */
    public String getDateFrom() {
        return this.dateFrom;
    }

    public String getDateTo() {
        return this.dateTo;
    }

    public Integer getPageIndex() {
        return this.pageIndex;
    }

    /**
     * The size is a boxed Integer and may be null if a caller passed null or set it so.
     */
    public Integer getPageSize() {
        return this.pageSize;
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and Integers are not, so a null date prints as
        // dateFrom='null' while a null size prints as pageSize=null.
        return "CurrentAccountTransactionsInput{" +
                "accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
