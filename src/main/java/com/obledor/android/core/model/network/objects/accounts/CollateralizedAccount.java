/*
 * Describes one collateralized account as carried in JSON, mapped field by field by Gson through
 * @SerializedName. Dates, amounts and account-number parts are strings, sign flags are Boolean,
 * and sequence, nature and product type are Integer. One constructor takes every field in
 * declaration order, and each field has a getter and setter. No method computes, parses or
 * cross-checks a value, so any link between an amount string and its sign flag rests entirely on
 * the data received.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollateralizedAccount implements Serializable {

    /**
     * Java serialization checks this id on read; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 4243980428576498617L;

    /**
     * Dates here are the strings received; nothing in this class parses them.
     */
    @SerializedName("MaturityDate")
    private String maturityDate;

    @SerializedName("NextDebitDate")
    private String nextDebitDate;

    @SerializedName("CreditValue")
    private String creditValue;

    /**
     * availableBalance and balance each have a separate sign flag. The class never derives a flag
     * from the amount text, so both are only as consistent as the source makes them.
     */
    @SerializedName("AvailableBalance")
    private String availableBalance;

    /**
     * Boxed rather than primitive, so a missing JSON key leaves null, and unboxing that null into
     * a boolean, for example in an if, throws NullPointerException.
     */
    @SerializedName("AvailableBalanceIsPositive")
    private Boolean availableBalanceIsPositive;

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

    /**
     * Integer fields likewise stay null for an absent key; check for null before arithmetic and
     * compare with equals rather than ==.
     */
    @SerializedName("Sequence")
    private Integer sequence;

    @SerializedName("Nature")
    private Integer nature;

    @SerializedName("BalanceIsPositive")
    private Boolean balanceIsPositive;

    /**
     * The accessors for this field are getDefault and setDefault, without the is prefix.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;

    @SerializedName("CoreBranch")
    private String coreBranch;

    /**
     * The core* fields are independent strings: none is built from number or from each other, so
     * changing one leaves the rest unchanged.
     */
    @SerializedName("CoreDisplayAccountNumber")
    private String coreDisplayAccountNumber;

    @SerializedName("CoreAccountType")
    private String coreAccountType;

    /**
     * Stored unchanged as Integer; this class attaches no meaning to particular values.
     */
    @SerializedName("ProductType")
    private Integer productType;

    @SerializedName("CoreAccountNumericWithCheckDigit")
    private String coreAccountNumericWithCheckDigit;

    @SerializedName("CoreDateAccountOpened")
    private String coreDateAccountOpened;

    @SerializedName("CoreAccountSuffix")
    private String coreAccountSuffix;

    /**
     * The 21 arguments follow the field declaration order, and many share a type, so a swapped
     * pair such as balance and availableBalance compiles silently. Any argument may be null.
     */
    public CollateralizedAccount(String maturityDate, String nextDebitDate, String creditValue, String availableBalance, Boolean availableBalanceIsPositive, String number, String name, String group, String currency, String balance, Integer sequence, Integer nature, Boolean balanceIsPositive, Boolean isDefault, String coreBranch, String coreDisplayAccountNumber, String coreAccountType, Integer productType, String coreAccountNumericWithCheckDigit, String coreDateAccountOpened, String coreAccountSuffix) {
        this.maturityDate = maturityDate;
        this.nextDebitDate = nextDebitDate;
        this.creditValue = creditValue;
        this.availableBalance = availableBalance;
        this.availableBalanceIsPositive = availableBalanceIsPositive;
        this.number = number;
        this.name = name;
        this.group = group;
        this.currency = currency;
        this.balance = balance;
        this.sequence = sequence;
        this.nature = nature;
        this.balanceIsPositive = balanceIsPositive;
        this.isDefault = isDefault;
        this.coreBranch = coreBranch;
        this.coreDisplayAccountNumber = coreDisplayAccountNumber;
        this.coreAccountType = coreAccountType;
        this.productType = productType;
        this.coreAccountNumericWithCheckDigit = coreAccountNumericWithCheckDigit;
        this.coreDateAccountOpened = coreDateAccountOpened;
        this.coreAccountSuffix = coreAccountSuffix;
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

    public String getCreditValue() {
        return creditValue;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns isDefault as stored, which may be null.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public String getGroup() {
        return group;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getName() {
        return name;
    }

    public Integer getNature() {
        return nature;
    }

    public String getNextDebitDate() {
        return nextDebitDate;
    }

    public String getNumber() {
        return number;
    }

    public Integer getProductType() {
        return productType;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * Setters accept any value including null and perform no checks.
     */
    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableBalanceIsPositive(Boolean availableBalanceIsPositive) {
        this.availableBalanceIsPositive = availableBalanceIsPositive;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceIsPositive(Boolean balanceIsPositive) {
        this.balanceIsPositive = balanceIsPositive;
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

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The parameter is named aDefault because default is a Java keyword.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature(Integer nature) {
        this.nature = nature;
    }

    public void setNextDebitDate(String nextDebitDate) {
        this.nextDebitDate = nextDebitDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Strings are wrapped in single quotes and boxed values are not, so a null string prints as
     * 'null' while a null flag or number prints as bare null.
     */
    @Override
    public String toString() {
        return "CollateralizedAccount{" +
                "maturityDate='" + maturityDate + '\'' +
                ", nextDebitDate='" + nextDebitDate + '\'' +
                ", creditValue='" + creditValue + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", availableBalanceIsPositive=" + availableBalanceIsPositive +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", group='" + group + '\'' +
                ", currency='" + currency + '\'' +
                ", balance='" + balance + '\'' +
                ", sequence=" + sequence +
                ", nature=" + nature +
                ", balanceIsPositive=" + balanceIsPositive +
                ", isDefault=" + isDefault +
                ", coreBranch='" + coreBranch + '\'' +
                ", coreDisplayAccountNumber='" + coreDisplayAccountNumber + '\'' +
                ", coreAccountType='" + coreAccountType + '\'' +
                ", productType=" + productType +
                ", coreAccountNumericWithCheckDigit='" + coreAccountNumericWithCheckDigit + '\'' +
                ", coreDateAccountOpened='" + coreDateAccountOpened + '\'' +
                ", coreAccountSuffix='" + coreAccountSuffix + '\'' +
                '}';
    }
}
