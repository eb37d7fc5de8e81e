/*
 * Holds one filter made of a source id, an account product, a company id and an account number,
 * which Gson maps to and from the JSON keys named in the annotations. Each field has a plain
 * getter and setter with no checks, and toString prints all four.
 */
package com.obledor.android.core.model.network.objects.operations.pendingOperations;

import com.google.gson.annotations.SerializedName;

public class AccountFilter {

    @SerializedName("SourceId")
    private String sourceId;
    @SerializedName("AccountProduct")
    private String accountProduct;
    @SerializedName("AccountCompanyId")
    private Integer accountCompanyId;
    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Stores the arguments as given with no validation; any of the four may be null.
     */
    public AccountFilter(String sourceId, String accountProduct, Integer accountCompanyId, String accountNumber) {
        this.sourceId = sourceId;
        this.accountProduct = accountProduct;
        this.accountCompanyId = accountCompanyId;
        this.accountNumber = accountNumber;
    }

    public Integer getAccountCompanyId() {
        return accountCompanyId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountProduct() {
        return accountProduct;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setAccountCompanyId(Integer accountCompanyId) {
        this.accountCompanyId = accountCompanyId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountProduct(String accountProduct) {
        this.accountProduct = accountProduct;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        // A null string prints as the text null inside quotes, e.g. sourceId='null', while
        // accountCompanyId prints bare, e.g. accountCompanyId=null or accountCompanyId=7.
        return "AccountFilter{" +
                "sourceId='" + sourceId + '\'' +
                ", accountProduct='" + accountProduct + '\'' +
                ", accountCompanyId=" + accountCompanyId +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
