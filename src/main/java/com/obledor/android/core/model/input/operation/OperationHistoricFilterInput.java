/*
 * Holds the filter for a paged search of past operations: a status, a date range, an amount range,
 * an account number, paging values and a noLogin flag. These sit on top of BaseInput's
 * componentTag and extended properties, and headers in the longer constructor. Dates are kept as
 * Strings and amounts as BigDecimal exactly as given, with no parsing or range checks, so an
 * initial value later than the final one is carried through unchanged. Each of the eleven fields
 * has a getter and a setter, and toString prints all of them but none of BaseInput's state.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class OperationHistoricFilterInput extends BaseInput {

    private String status;
    private String initialDate;
    private String finalDate;
    private Integer page;
    private Integer pageSize;
    /**
     * Paired with finalAmount as a lower and upper bound; BigDecimal keeps the value with its
     * scale, so 10.50 stays 10.50 rather than becoming 10.5.
     */
    private BigDecimal initialAmount;
    private BigDecimal finalAmount;
    private String accountNumber;
    /**
     * Primitive, so it reads false rather than null when never assigned; both constructors take it
     * explicitly.
     */
    private boolean noLogin;
    /**
     * This id and extendedPropertyValue below are filled only by the headers constructor or the
     * setters; the shorter constructor leaves both null.
     */
    private Integer extendedPropertyId;
    private String extendedPropertyValue;

    /**
     * Leaves headers unset in BaseInput and the extended-property filter pair null; use the second
     * constructor when either is needed.
     */
    public OperationHistoricFilterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String status, String initialDate,
                                        String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount,
                                        BigDecimal finalAmount, String accountNumber, boolean noLogin) {
        super(componentTag, extendedProperties);
        this.status = status;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
        this.initialAmount = initialAmount;
        this.finalAmount = finalAmount;
        this.accountNumber = accountNumber;
        this.noLogin = noLogin;
    }

    /**
     * Takes every field plus headers in one call. Several neighbouring parameters share a type:
     * status, initialDate and finalDate are Strings, page and pageSize are Integers, and the two
     * amounts are BigDecimals. A swapped argument therefore compiles without error, so check calls
     * against this exact order.
     */
    public OperationHistoricFilterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String status, String initialDate, String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount, BigDecimal finalAmount, String accountNumber, boolean noLogin, Integer extendedPropertyId, String extendedPropertyValue) {
        super(componentTag, extendedProperties, headers);
        this.status = status;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
        this.initialAmount = initialAmount;
        this.finalAmount = finalAmount;
        this.accountNumber = accountNumber;
        this.noLogin = noLogin;
        this.extendedPropertyId = extendedPropertyId;
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getExtendedPropertyId() {
        return extendedPropertyId;
    }

    public String getExtendedPropertyValue() {
        return extendedPropertyValue;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStatus() {
        return status;
    }

    public boolean isNoLogin() {
        return noLogin;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setExtendedPropertyId(Integer extendedPropertyId) {
        this.extendedPropertyId = extendedPropertyId;
    }

    public void setExtendedPropertyValue(String extendedPropertyValue) {
        this.extendedPropertyValue = extendedPropertyValue;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialAmount(BigDecimal initialAmount) {
        this.initialAmount = initialAmount;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setNoLogin(boolean noLogin) {
        this.noLogin = noLogin;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "OperationHistoricFilterInput{" +
                "status='" + status + '\'' +
                ", initialDate='" + initialDate + '\'' +
                ", finalDate='" + finalDate + '\'' +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", initialAmount=" + initialAmount +
                ", finalAmount=" + finalAmount +
                ", accountNumber='" + accountNumber + '\'' +
                ", noLogin=" + noLogin +
                ", extendedPropertyId=" + extendedPropertyId +
                ", extendedPropertyValue='" + extendedPropertyValue + '\'' +
                '}';
    }
}
