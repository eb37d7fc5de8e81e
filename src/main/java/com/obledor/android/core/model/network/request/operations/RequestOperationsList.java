/*
 * Collects the filters for a paged list of operations. These are a status, a date range held as
 * strings, an amount range as BigDecimal, an account number, a page and page size, a noLogin flag,
 * and one extended property id and value pair. The single constructor sets every value and
 * forwards the extended-properties list to RequestObject, and setters can change each value before
 * serialization. Boxed and object fields can be left null, while noLogin is a primitive and always
 * has a value.
 */
package com.obledor.android.core.model.network.request.operations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RequestOperationsList extends RequestObject {

    @SerializedName("status")
    private String status;

    /**
     * The dates are plain strings, so no format is checked here and whatever text is given is sent
     * as is.
     */
    @SerializedName("initialDate")
    private String initialDate;

    @SerializedName("finalDate")
    private String finalDate;

    @SerializedName("page")
    private Integer page;

    @SerializedName("pageSize")
    private Integer pageSize;

    /**
     * BigDecimal keeps the exact decimal value, so 10.50 is never rounded through a double. Gson
     * writes it as a JSON number.
     */
    @SerializedName("initialAmount")
    private BigDecimal initialAmount;

    @SerializedName("finalAmount")
    private BigDecimal finalAmount;

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * A primitive boolean defaults to false and is always written by Gson, unlike the boxed
     * fields, which can be null.
     */
    @SerializedName("noLogin")
    private boolean noLogin;

    /**
     * These PascalCase keys sit beside the lower camel keys of the other filters in the same JSON
     * object.
     */
    @SerializedName("ExtendedPropertyId")
    private Integer extendedPropertyId;

    @SerializedName("ExtendedPropertyValue")
    private String extendedPropertyValue;

    /**
     * Arguments are positional and several pairs share a type: initialDate/finalDate,
     * initialAmount/finalAmount, page/pageSize. Swapped values therefore compile without error.
     */
    public RequestOperationsList(List<ExtendedPropertie> extendedProperties, String status, String initialDate, String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount, BigDecimal finalAmount, String accountNumber,boolean noLogin, Integer extendedPropertyId, String extendedPropertyValue) {
        super(extendedProperties);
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

    /**
     * Named isNoLogin, following the JavaBeans form for a getter of a primitive boolean.
     */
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
        // Amounts print bare and keep their scale, for example initialAmount=10.50. Strings are
        // quoted, so an unset status prints status='null'.
        return "RequestOperationsList{" +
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
