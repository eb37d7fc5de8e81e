/*
 * Holds one account record that Gson maps to and from JSON under the key named on each field, with
 * plain getters and setters and a field-by-field toString. Amounts are Strings kept exactly as
 * decoded. Three of them, availableBalance, balance and pendingOperation, come with separate
 * Boolean sign flags read from their own keys. Codes such as manageType, sequence, nature and
 * productType are boxed Integers and the flags are boxed Booleans, so every field can be null.
 * Nothing here parses, validates or cross-checks values, and the class is Serializable so whole
 * instances can pass through Java serialization.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardAccount implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes CardAccount objects
     * serialized earlier fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -4998983239759610414L;
    /**
     * Limit and TemporaryLimit are mapped independently; nothing in this class combines them or
     * consults limitTemporaryDate.
     */
    @SerializedName("Limit")
    private String limit;
    @SerializedName("AvailableBalance")
    private String availableBalance;
    /**
     * The sign of availableBalance comes from this separate key, not from the amount text. A
     * setter that changes one of the pair leaves the other as it was, so callers must keep them
     * consistent. As a boxed Boolean it can be null, and testing it directly in an if unboxes it
     * and throws NullPointerException.
     */
    @SerializedName("AvailableBalanceIsPositive")
    private Boolean availableBalanceIsPositive;
    @SerializedName("LastMonthCloseDate")
    private String lastMonthCloseDate;
    @SerializedName("LastExtractDate")
    private String lastExtractDate;
    @SerializedName("Branch")
    private String branch;
    /**
     * CoreBranch and Branch are distinct keys that are never reconciled, so each must be read or
     * set on its own.
     */
    @SerializedName("CoreBranch")
    private String coreBranch;
    @SerializedName("BranchName")
    private String branchName;
    @SerializedName("TemporaryLimit")
    private String temporaryLimit;
    @SerializedName("LimitTemporaryDate")
    private String limitTemporaryDate;
    @SerializedName("PendingOperation")
    private String pendingOperation;
    /**
     * Pairs with pendingOperation in the same way as the other sign flags: stored separately and
     * never derived from the amount text.
     */
    @SerializedName("PendingOperationIsPositive")
    private Boolean pendingOperationIsPositive;
    @SerializedName("InterestRate")
    private String interestRate;
    /**
     * Gson matches the key text MinimValue exactly as written; editing the string stops the value
     * from being mapped.
     */
    @SerializedName("MinimValue")
    private String minimValue;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("LastPaymentValue")
    private String lastPaymentValue;
    @SerializedName("LastPaymentDate")
    private String lastPaymentDate;
    @SerializedName("MonthValue")
    private String monthValue;
    @SerializedName("PaymentOptionForMonth")
    private String paymentOptionForMonth;
    @SerializedName("LastMonthlyClose")
    private String lastMonthlyClose;
    /**
     * Kept as text, so comparing two values without parsing is lexical: "9" sorts after "10".
     */
    @SerializedName("DayToClose")
    private String dayToClose;
    /**
     * ManageType, Sequence, Nature and ProductType are boxed Integers. Gson accepts 2 or "2" but
     * rejects a value like 1.5 or non-numeric text by failing the whole parse with
     * JsonSyntaxException.
     */
    @SerializedName("ManageType")
    private Integer manageType;
    @SerializedName("AssociatedCurrentAccount")
    private String associatedCurrentAccount;
    @SerializedName("Number")
    private String number;
    @SerializedName("Name")
    private String name;
    @SerializedName("Group")
    private String group;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Balance")
    private String balance;
    @SerializedName("Sequence")
    private Integer sequence;
    @SerializedName("Nature")
    private Integer nature;
    @SerializedName("BalanceIsPositive")
    private Boolean balanceIsPositive;
    /**
     * The accessors are named getDefault and setDefault, but Gson reads and writes this field
     * directly under the key IsDefault, so the accessor names have no effect on the JSON.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;
    /**
     * CoreDisplayAccountNumber and Number are filled from different keys and nothing links them;
     * updating one leaves the other untouched.
     */
    @SerializedName("CoreDisplayAccountNumber")
    private String coreDisplayAccountNumber;
    @SerializedName("CoreAccountType")
    private String coreAccountType;
    @SerializedName("ProductType")
    private Integer productType;
    /**
     * Held as a String, so leading zeros survive: 0012 stays 0012, where an Integer would become
     * 12.
     */
    @SerializedName("CoreAccountNumericWithCheckDigit")
    private String coreAccountNumericWithCheckDigit;
    /**
     * Fields named as dates are plain Strings, so the class enforces no format and performs no
     * date arithmetic.
     */
    @SerializedName("CoreDateAccountOpened")
    private String coreDateAccountOpened;
    @SerializedName("CoreAccountSuffix")
    private String coreAccountSuffix;

    /**
     * Assigns all 38 arguments directly, in the same order as the field declarations. Booleans sit
     * at positions 3, 12, 31 and 32, Integers at 22, 29, 30 and 35, and every other argument is a
     * String, so swapping two neighbouring Strings still compiles.
     */
    public CardAccount(String limit, String availableBalance, Boolean availableBalanceIsPositive, String lastMonthCloseDate, String lastExtractDate, String branch, String coreBranch, String branchName, String temporaryLimit, String limitTemporaryDate, String pendingOperation, Boolean pendingOperationIsPositive, String interestRate, String minimValue, String paymentDate, String lastPaymentValue, String lastPaymentDate, String monthValue, String paymentOptionForMonth, String lastMonthlyClose, String dayToClose, Integer manageType, String associatedCurrentAccount, String number, String name, String group, String currency, String balance, Integer sequence, Integer nature, Boolean balanceIsPositive, Boolean isDefault, String coreDisplayAccountNumber, String coreAccountType, Integer productType, String coreAccountNumericWithCheckDigit, String coreDateAccountOpened, String coreAccountSuffix) {
        this.limit = limit;
        this.availableBalance = availableBalance;
        this.availableBalanceIsPositive = availableBalanceIsPositive;
        this.lastMonthCloseDate = lastMonthCloseDate;
        this.lastExtractDate = lastExtractDate;
        this.branch = branch;
        this.coreBranch = coreBranch;
        this.branchName = branchName;
        this.temporaryLimit = temporaryLimit;
        this.limitTemporaryDate = limitTemporaryDate;
        this.pendingOperation = pendingOperation;
        this.pendingOperationIsPositive = pendingOperationIsPositive;
        this.interestRate = interestRate;
        this.minimValue = minimValue;
        this.paymentDate = paymentDate;
        this.lastPaymentValue = lastPaymentValue;
        this.lastPaymentDate = lastPaymentDate;
        this.monthValue = monthValue;
        this.paymentOptionForMonth = paymentOptionForMonth;
        this.lastMonthlyClose = lastMonthlyClose;
        this.dayToClose = dayToClose;
        this.manageType = manageType;
        this.associatedCurrentAccount = associatedCurrentAccount;
        this.number = number;
        this.name = name;
        this.group = group;
        this.currency = currency;
        this.balance = balance;
        this.sequence = sequence;
        this.nature = nature;
        this.balanceIsPositive = balanceIsPositive;
        this.isDefault = isDefault;
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
        this.coreAccountType = coreAccountType;
        this.productType = productType;
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
        this.coreDateAccountOpened = coreDateAccountOpened;
        this.coreAccountSuffix = coreAccountSuffix;
    }

    public String getAssociatedCurrentAccount() {
        return associatedCurrentAccount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public Boolean getAvailableBalanceIsPositive() {
        return availableBalanceIsPositive;
    }

    public String getBalance() {
        return balance;
    }

    public Boolean getBalanceIsPositive() {
        return balanceIsPositive;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCoreAccountNumericWithCheckDigit() {
        return coreAccountNumericWithCheckDigit;
    }

    public String getCoreAccountSuffix() {
        return coreAccountSuffix;
    }

    public String getCoreAccountType() {
        return coreAccountType;
    }

    public String getCoreBranch() {
        return coreBranch;
    }

    public String getCoreDateAccountOpened() {
        return coreDateAccountOpened;
    }

    public String getCoreDisplayAccountNumber() {
        return coreDisplayAccountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDayToClose() {
        return dayToClose;
    }

    /**
     * Returns null when the flag was never set, so Boolean.TRUE.equals(getDefault()) is a test
     * that cannot throw.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getGroup() {
        return group;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLastExtractDate() {
        return lastExtractDate;
    }

    public String getLastMonthCloseDate() {
        return lastMonthCloseDate;
    }

    public String getLastMonthlyClose() {
        return lastMonthlyClose;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getLastPaymentValue() {
        return lastPaymentValue;
    }

    public String getLimit() {
        return limit;
    }

    public String getLimitTemporaryDate() {
        return limitTemporaryDate;
    }

    public Integer getManageType() {
        return manageType;
    }

    public String getMinimValue() {
        return minimValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getName() {
        return name;
    }

    public Integer getNature() {
        return nature;
    }

    public String getNumber() {
        return number;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentOptionForMonth() {
        return paymentOptionForMonth;
    }

    public String getPendingOperation() {
        return pendingOperation;
    }

    public Boolean getPendingOperationIsPositive() {
        return pendingOperationIsPositive;
    }

    public Integer getProductType() {
        return productType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getTemporaryLimit() {
        return temporaryLimit;
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        this.associatedCurrentAccount = associatedCurrentAccount;
    }

    /**
     * Changes only the amount text; if the sign changes too, also call
     * setAvailableBalanceIsPositive.
     */
    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableBalanceIsPositive(Boolean availableBalanceIsPositive) {
        this.availableBalanceIsPositive = availableBalanceIsPositive;
    }

    /**
     * Leaves balanceIsPositive untouched, so update the flag separately when the sign changes.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceIsPositive(Boolean balanceIsPositive) {
        this.balanceIsPositive = balanceIsPositive;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCoreAccountNumericWithCheckDigit(String coreAccountNumericWithCheckDigit) {
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
    }

    public void setCoreAccountSuffix(String coreAccountSuffix) {
        this.coreAccountSuffix = coreAccountSuffix;
    }

    public void setCoreAccountType(String coreAccountType) {
        this.coreAccountType = coreAccountType;
    }

    public void setCoreBranch(String coreBranch) {
        this.coreBranch = coreBranch;
    }

    public void setCoreDateAccountOpened(String coreDateAccountOpened) {
        this.coreDateAccountOpened = coreDateAccountOpened;
    }

    public void setCoreDisplayAccountNumber(String coreDisplayAccountNumber) {
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDayToClose(String dayToClose) {
        this.dayToClose = dayToClose;
    }

    /**
     * Passing null leaves isDefault null, and getDefault then returns null.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLastExtractDate(String lastExtractDate) {
        this.lastExtractDate = lastExtractDate;
    }

    public void setLastMonthCloseDate(String lastMonthCloseDate) {
        this.lastMonthCloseDate = lastMonthCloseDate;
    }

    public void setLastMonthlyClose(String lastMonthlyClose) {
        this.lastMonthlyClose = lastMonthlyClose;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setLastPaymentValue(String lastPaymentValue) {
        this.lastPaymentValue = lastPaymentValue;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLimitTemporaryDate(String limitTemporaryDate) {
        this.limitTemporaryDate = limitTemporaryDate;
    }

    public void setManageType(Integer manageType) {
        this.manageType = manageType;
    }

    public void setMinimValue(String minimValue) {
        this.minimValue = minimValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(Integer nature) {
        this.nature = nature;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentOptionForMonth(String paymentOptionForMonth) {
        this.paymentOptionForMonth = paymentOptionForMonth;
    }

    /**
     * Leaves pendingOperationIsPositive as it was.
     */
    public void setPendingOperation(String pendingOperation) {
        this.pendingOperation = pendingOperation;
    }

    public void setPendingOperationIsPositive(Boolean pendingOperationIsPositive) {
        this.pendingOperationIsPositive = pendingOperationIsPositive;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTemporaryLimit(String temporaryLimit) {
        this.temporaryLimit = temporaryLimit;
    }

    /**
     * Prints every field in declaration order, Strings in single quotes and Integers and Booleans
     * bare. A null name shows as name='null' and a null isDefault as isDefault=null. Labels use
     * the Java field names, such as minimValue, not the JSON keys.
     */
    @Override
    public String toString() {
        return "CardAccount{" +
                "limit='" + limit + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", availableBalanceIsPositive=" + availableBalanceIsPositive +
                ", lastMonthCloseDate='" + lastMonthCloseDate + '\'' +
                ", lastExtractDate='" + lastExtractDate + '\'' +
                ", branch='" + branch + '\'' +
                ", coreBranch='" + coreBranch + '\'' +
                ", branchName='" + branchName + '\'' +
                ", temporaryLimit='" + temporaryLimit + '\'' +
                ", limitTemporaryDate='" + limitTemporaryDate + '\'' +
                ", pendingOperation='" + pendingOperation + '\'' +
                ", pendingOperationIsPositive=" + pendingOperationIsPositive +
                ", interestRate='" + interestRate + '\'' +
                ", minimValue='" + minimValue + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", lastPaymentValue='" + lastPaymentValue + '\'' +
                ", lastPaymentDate='" + lastPaymentDate + '\'' +
                ", monthValue='" + monthValue + '\'' +
                ", paymentOptionForMonth='" + paymentOptionForMonth + '\'' +
                ", lastMonthlyClose='" + lastMonthlyClose + '\'' +
                ", dayToClose='" + dayToClose + '\'' +
                ", manageType=" + manageType +
                ", associatedCurrentAccount='" + associatedCurrentAccount + '\'' +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", group='" + group + '\'' +
                ", currency='" + currency + '\'' +
                ", balance='" + balance + '\'' +
                ", sequence=" + sequence +
                ", nature=" + nature +
                ", balanceIsPositive=" + balanceIsPositive +
                ", isDefault=" + isDefault +
                ", coreDisplayAccountNumber='" + coreDisplayAccountNumber + '\'' +
                ", coreAccountType='" + coreAccountType + '\'' +
                ", productType=" + productType +
                ", coreAccountNumericWithCheckDigit='" + coreAccountNumericWithCheckDigit + '\'' +
                ", coreDateAccountOpened='" + coreDateAccountOpened + '\'' +
                ", coreAccountSuffix='" + coreAccountSuffix + '\'' +
                '}';
    }
}
