/*
 * Collects paging, an account number and a date range for listing issued cheques, with the
 * component tag, extended properties and optional headers given to BaseInput. Values pass in
 * through either constructor or the setters and come out through the getters unchanged. There is
 * no no-argument constructor, so every instance is built through one of the two.
 */
package com.obledor.android.core.model.input.cheques;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class IssuedChequesInput extends BaseInput {


    /**
     * Boxed Integers, so null means unset. No range check is made, and whether pageIndex counts
     * from zero or one is left to the code that reads it.
     */
    private Integer pageSize;
    private Integer pageIndex;
    private String accountNumber;
    /**
     * The dates are kept as plain Strings, not Date objects, so their format is whatever the
     * caller supplies, and nothing here parses or compares them.
     */
    private String dateFrom;
    private String dateTo;

    public IssuedChequesInput(Integer componentTag,
                              List<ExtendedPropertie> extendedProperties,
                              Integer pageSize,
                              Integer pageIndex,
                              String accountNumber,
                              String dateFrom,
                              String dateTo) {
        super(componentTag, extendedProperties);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.accountNumber = accountNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Makes the same field assignments as the form above, plus a headers map forwarded to the
     * three-argument BaseInput constructor.
     */
    public IssuedChequesInput(Integer componentTag,
                              List<ExtendedPropertie> extendedProperties,
                              HashMap<String, String> headers,
                              Integer pageSize,
                              Integer pageIndex,
                              String accountNumber,
                              String dateFrom,
                              String dateTo) {
        super(componentTag, extendedProperties, headers);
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
     * Quotes the three string fields but not the two numbers, and leaves out inherited fields.
     */
    @Override
    public String toString() {
        return "IssuedChequesInput{" +
                "pageSize=" + pageSize +
                ", pageIndex=" + pageIndex +
                ", accountNumber='" + accountNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                '}';
    }
}
