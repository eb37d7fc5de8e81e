/*
 * Holds the state that a product container page is opened with and keeps while it is shown:
 * whether it shows details or transactions, the current account number, the product type, a
 * transaction id and an optional corporate group id. The objects are Serializable, so they can be
 * stored and passed as page arguments. ProductContainerFragment reads every field and rewrites the
 * account number each time a product is picked. Both enums carry integer codes, and their
 * fromValue methods map codes back to constants, falling back to a default when no code matches.
 */
package com.obledor.android.ebankitdemo.components.productContainer;

import java.io.Serializable;

public class ProductContainerPageArgs implements Serializable {

    private ContainerType containerType;
    private String accountNumber;
    private ProductType productType;
    private int transactionId;
    /**
     * An Integer rather than an int, so it stays null until setSelectedCorporateGroupId is called.
     */
    private Integer selectedCorporateGroupId;

    /**
     * The constructor does not set the corporate group id, which therefore starts as null.
     */
    public ProductContainerPageArgs(ContainerType containerType, String accountNumber, ProductType productType, int transactionId) {
        this.containerType = containerType;
        this.accountNumber = accountNumber;
        this.productType = productType;
        this.transactionId = transactionId;
    }

    public ContainerType getContainerType() {
        return containerType;
    }

    public void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public Integer getSelectedCorporateGroupId() {
        return selectedCorporateGroupId;
    }

    public void setSelectedCorporateGroupId(Integer selectedCorporateGroupId) {
        this.selectedCorporateGroupId = selectedCorporateGroupId;
    }

    /**
     * The codes are not contiguous: 1, 2, 3, 12, 18, 19 and 99. The container fragment passes
     * getValue to the product picker.
     */
    public enum ProductType {
        SAVING_ACCOUNT(1),
        CREDIT_CARD(2),
        DEBIT_CARD(3),
        LOAN(12),
        CURRENT_ACCOUNT(18),
        PREPAID_CARD(19),
        ASSOCIATED_ACCOUNTS(99);

        private int mValue;

        ProductType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * A linear scan over all constants. For example, fromValue(12) returns LOAN, while a code
         * with no match, such as 5, returns CURRENT_ACCOUNT rather than null.
         */
        public static ProductType fromValue(int search) {
            for (ProductType variable : ProductType.values()) {
                if (variable.mValue == search) {
                    return variable;
                }
            }
            return CURRENT_ACCOUNT;
        }
    }

    public enum ContainerType {
        Details(0),
        Transactions(1);

        private int mValue;

        ContainerType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * fromValue(1) returns Transactions, and any code without a match, for example 7, returns
         * Details.
         */
        public static ContainerType fromValue(int search) {
            for (ContainerType variable : ContainerType.values()) {
                if (variable.mValue == search) {
                    return variable;
                }
            }
            return Details;
        }
    }
}
