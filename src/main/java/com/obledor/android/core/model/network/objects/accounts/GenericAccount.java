/*
 * Holds one account record read from a JSON response through Gson, with each field bound to a JSON
 * key by its @SerializedName value rather than by the Java field name. Besides flat strings and
 * numbers, it nests a loan detail, a saving detail, a card detail, filters and a list of extended
 * properties, all passed through unchanged by plain getters and setters. Accounts sort by their
 * order value through compareTo. The class is Serializable, so every nested object it holds must
 * also be serializable when the account is written.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.obledor.android.core.model.network.objects.cards.CardAccountDetail;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.Filters;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No field is validated, so any of them can be null, including the nested detail objects, either
 * because null was passed to the constructor or because the parser left the field unset.
 */
public class GenericAccount implements Serializable, Comparable<GenericAccount> {

    /**
     * A fixed UID stops Java serialization from deriving one from the class shape, so stored
     * instances stay readable after compatible field changes. The same number in the two detail
     * classes has no effect across them, because each class is checked against its own UID.
     */
    private static final long serialVersionUID = -1714574377668542880L;
    @SerializedName("LoanAccountDetail")
    private LoanAccountDetail loanAccountDetail;
    @SerializedName("SavingAccountDetail")
    private SavingAccountDetail savingAccountDetail;
    /**
     * The JSON key is AccountDetail, not the field name. Renaming the field is harmless, but
     * editing the annotation string changes which key fills it.
     */
    @SerializedName("AccountDetail")
    private CardAccountDetail cardAccountDetail;
    @SerializedName("SecurityCenterAccountNumber")
    private String securityCenterAccountNumber;
    @SerializedName("TransactionalAccountNumber")
    private String transactionalAccountNumber;
    @SerializedName("DisplayAccountNumber")
    private String displayAccountNumber;
    @SerializedName("AccountTypeId")
    private String accountTypeId;
    @SerializedName("AccountSubTypeId")
    private String accountSubTypeId;
    /**
     * The type arrives twice from separate keys: accountTypeId as a String and accountType as an
     * Integer. Nothing here keeps the two in step.
     */
    @SerializedName("AccountType")
    private Integer accountType;
    @SerializedName("AccountName")
    private String accountName;
    @SerializedName("BranchId")
    private String branchId;
    @SerializedName("BranchName")
    private String branchName;
    /**
     * Balances arrive and stay as strings, so callers must parse them and handle null before doing
     * any arithmetic or formatting.
     */
    @SerializedName("AvailableBalance")
    private String availableBalance;
    @SerializedName("Balance")
    private String balance;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("AccountStatus")
    private String accountStatus;
    @SerializedName("RelatedAccountNumber")
    private String relatedAccountNumber;
    @SerializedName("AccountHolderTypeId")
    private String accountHolderTypeId;
    @SerializedName("Name")
    private String name;
    /**
     * This is a boxed Boolean, so a missing value is null rather than false, and unboxing it in a
     * condition throws NullPointerException.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;
    @SerializedName("IsVisible")
    private Boolean isVisible;
    /**
     * compareTo reads this as the sort key, and lower values come first.
     */
    @SerializedName("Order")
    private Integer order;
    @SerializedName("Filters")
    private Filters filters;
    /**
     * The constructor replaces this empty-list initializer with whatever list the caller passes,
     * null included, so the field is non-null only if the caller makes it so.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Stores every argument as given, with no copying or checks. Many parameters share the String
     * type, so swapping two of them still compiles and shows up only as wrong values.
     */
    public GenericAccount(LoanAccountDetail loanAccountDetail, SavingAccountDetail savingAccountDetail, CardAccountDetail cardAccountDetail, String securityCenterAccountNumber, String transactionalAccountNumber, String displayAccountNumber, String accountTypeId, String accountSubTypeId, Integer accountType, String accountName, String branchId, String branchName, String availableBalance, String balance, String currency, String accountStatus, String relatedAccountNumber, String accountHolderTypeId, String name, Boolean isDefault, Boolean isVisible, Integer order, Filters filters, List<ExtendedPropertie> extendedProperties) {
        this.loanAccountDetail = loanAccountDetail;
        this.savingAccountDetail = savingAccountDetail;
        this.cardAccountDetail = cardAccountDetail;
        this.securityCenterAccountNumber = securityCenterAccountNumber;
        this.transactionalAccountNumber = transactionalAccountNumber;
        this.displayAccountNumber = displayAccountNumber;
        this.accountTypeId = accountTypeId;
        this.accountSubTypeId = accountSubTypeId;
        this.accountType = accountType;
        this.accountName = accountName;
        this.branchId = branchId;
        this.branchName = branchName;
        this.availableBalance = availableBalance;
        this.balance = balance;
        this.currency = currency;
        this.accountStatus = accountStatus;
        this.relatedAccountNumber = relatedAccountNumber;
        this.accountHolderTypeId = accountHolderTypeId;
        this.name = name;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
        this.order = order;
        this.filters = filters;
        this.extendedProperties = extendedProperties;
    }

    /**
     * Orders accounts ascending by order. For orders 1 and 3, Integer.compareTo returns a negative
     * number, so the order-1 account sorts first. Both orders must be non-null, or the call throws
     * NullPointerException. Accounts with equal order compare as 0, so a sorted set built on this
     * ordering keeps only one of them, while a stable list sort leaves their relative positions
     * unchanged.
     */
    @Override
    public int compareTo(GenericAccount account) {
        return order.compareTo(account.order);
    }

    public String getAccountHolderTypeId() {
        return accountHolderTypeId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAccountSubTypeId() {
        return accountSubTypeId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public String getAccountTypeId() {
        return accountTypeId;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public CardAccountDetail getCardAccountDetail() {
        return cardAccountDetail;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored flag, which may be null. Comparing it against Boolean.TRUE avoids the
     * NullPointerException that direct unboxing would throw.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this account.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public Filters getFilters() {
        return filters;
    }

    public LoanAccountDetail getLoanAccountDetail() {
        return loanAccountDetail;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getRelatedAccountNumber() {
        return relatedAccountNumber;
    }

    public SavingAccountDetail getSavingAccountDetail() {
        return savingAccountDetail;
    }

    public String getSecurityCenterAccountNumber() {
        return securityCenterAccountNumber;
    }

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setAccountHolderTypeId(String accountHolderTypeId) {
        this.accountHolderTypeId = accountHolderTypeId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountSubTypeId(String accountSubTypeId) {
        this.accountSubTypeId = accountSubTypeId;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setAccountTypeId(String accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCardAccountDetail(CardAccountDetail cardAccountDetail) {
        this.cardAccountDetail = cardAccountDetail;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDisplayAccountNumber(String displayAccountNumber) {
        this.displayAccountNumber = displayAccountNumber;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    public void setLoanAccountDetail(LoanAccountDetail loanAccountDetail) {
        this.loanAccountDetail = loanAccountDetail;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing order on an account that is already inside a sorted structure does not move it. The
     * structure must be re-sorted, or the account removed and added again.
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRelatedAccountNumber(String relatedAccountNumber) {
        this.relatedAccountNumber = relatedAccountNumber;
    }

    public void setSavingAccountDetail(SavingAccountDetail savingAccountDetail) {
        this.savingAccountDetail = savingAccountDetail;
    }

    public void setSecurityCenterAccountNumber(String securityCenterAccountNumber) {
        this.securityCenterAccountNumber = securityCenterAccountNumber;
    }

    public void setTransactionalAccountNumber(String transactionalAccountNumber) {
        this.transactionalAccountNumber = transactionalAccountNumber;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Prints every field except extendedProperties, and null values print as the word null.
     * LoanAccountDetail and SavingAccountDetail do not override toString, so they appear as class
     * name and hash code.
     */
    @Override
    public String toString() {
        return "GenericAccount{" +
                "loanAccountDetail=" + loanAccountDetail +
                ", savingAccountDetail=" + savingAccountDetail +
                ", cardAccountDetail=" + cardAccountDetail +
                ", securityCenterAccountNumber='" + securityCenterAccountNumber + '\'' +
                ", transactionalAccountNumber='" + transactionalAccountNumber + '\'' +
                ", displayAccountNumber='" + displayAccountNumber + '\'' +
                ", accountTypeId='" + accountTypeId + '\'' +
                ", accountSubTypeId='" + accountSubTypeId + '\'' +
                ", accountType=" + accountType +
                ", accountName='" + accountName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", branchName='" + branchName + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", balance='" + balance + '\'' +
                ", currency='" + currency + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", relatedAccountNumber='" + relatedAccountNumber + '\'' +
                ", accountHolderTypeId='" + accountHolderTypeId + '\'' +
                ", name='" + name + '\'' +
                ", isDefault=" + isDefault +
                ", isVisible=" + isVisible +
                ", order=" + order +
                ", filters=" + filters +
                '}';
    }
}
