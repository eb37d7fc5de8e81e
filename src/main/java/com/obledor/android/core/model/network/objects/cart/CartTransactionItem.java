/*
 * Holds one cart transaction entry as read from JSON: an integer transaction id and channel,
 * descriptive texts, account fields, a BigDecimal amount with its currency, and creation and
 * modification times as text. It also carries UUIDs for the item and its operation, a status, and
 * a list of CartTransactionItemValues. Gson binds each field to its capitalised key and turns each
 * element of the Values array into a CartTransactionItemValues, using the generic type of the list
 * field. The object is Java-serializable, and its getters and setters expose every field, the list
 * included, without copying.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * As in CartProcessItem, no serialVersionUID is declared, so any change to the fields changes the
 * computed id. Java-serialized copies of the earlier shape then stop loading.
 */
public class CartTransactionItem implements Serializable {

    /**
     * This is a boxed Integer, so it is null when the key is absent. Gson rejects a non-integral
     * JSON number such as 12.5 here and fails the parse.
     */
    @SerializedName("TransactionId")
    private Integer transactionId;
    @SerializedName("TransactionName")
    private String transactionName;
    @SerializedName("TransactionTitle")
    private String transactionTitle;
    @SerializedName("TransactionDescription")
    private String transactionDescription;
    @SerializedName("AccountId")
    private String accountId;
    @SerializedName("SourceAccount")
    private String sourceAccount;
    /**
     * BigDecimal keeps decimal digits exactly as sent, so sums do not drift: 0.1 plus 0.2 gives
     * 0.3 here, while double arithmetic gives 0.30000000000000004. Scale is kept as well, so 10.0
     * and 10.00 are unequal under equals but equal under compareTo.
     */
    @SerializedName("TransactionValue")
    private BigDecimal transactionValue;
    @SerializedName("TransactionCurrency")
    private String transactionCurrency;
    /**
     * Both timestamps stay as text in whatever format the payload uses; this class never parses or
     * compares them.
     */
    @SerializedName("Created")
    private String created;
    @SerializedName("Modified")
    private String modified;
    @SerializedName("Channel")
    private Integer channel;
    @SerializedName("ChannelDescription")
    private String channelDescription;
    /**
     * An absent or null Values key leaves this list null rather than empty, so code iterating it
     * must check for null first.
     */
    @SerializedName("Values")
    private List<CartTransactionItemValues> values;
    /**
     * Like operationId below, this UUID is read from a JSON string with UUID.fromString, so
     * malformed text fails the whole parse.
     */
    @SerializedName("CartTransactionItemId")
    private UUID cartTransactionItemId;
    @SerializedName("TransactionAssembly")
    private String transactionAssembly;
    @SerializedName("OperationId")
    private UUID operationId;
    @SerializedName("Status")
    private String status;
    /**
     * This value is stored separately from transactionValue and transactionCurrency. Nothing in
     * the class derives it from them or updates it when a setter changes either of them.
     */
    @SerializedName("CurrencySymbolAndValue")
    private String currencySymbolAndValue;
    @SerializedName("CreatedOnlyDate")
    private String createdOnlyDate;

    /**
     * Stores every argument as given, with no null checks and the values list by reference.
     * Several neighbouring parameters share the type String or UUID, so swapped arguments still
     * compile and land in the wrong fields.
     */
    public CartTransactionItem(Integer transactionId, String transactionName, String transactionTitle, String transactionDescription, String accountId, String sourceAccount, BigDecimal transactionValue, String transactionCurrency, String created, String modified, Integer channel, String channelDescription, List<CartTransactionItemValues> values, UUID cartTransactionItemId, String transactionAssembly, UUID operationId, String status, String currencySymbolAndValue, String createdOnlyDate) {
        this.transactionId = transactionId;
        this.transactionName = transactionName;
        this.transactionTitle = transactionTitle;
        this.transactionDescription = transactionDescription;
        this.accountId = accountId;
        this.sourceAccount = sourceAccount;
        this.transactionValue = transactionValue;
        this.transactionCurrency = transactionCurrency;
        this.created = created;
        this.modified = modified;
        this.channel = channel;
        this.channelDescription = channelDescription;
        this.values = values;
        this.cartTransactionItemId = cartTransactionItemId;
        this.transactionAssembly = transactionAssembly;
        this.operationId = operationId;
        this.status = status;
        this.currencySymbolAndValue = currencySymbolAndValue;
        this.createdOnlyDate = createdOnlyDate;
    }

    public String getAccountId() {
        return accountId;
    }

    public UUID getCartTransactionItemId() {
        return cartTransactionItemId;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public String getCreated() {
        return created;
    }

    public String getCreatedOnlyDate() {
        return createdOnlyDate;
    }

    public String getCurrencySymbolAndValue() {
        return currencySymbolAndValue;
    }

    public String getModified() {
        return modified;
    }

    public UUID getOperationId() {
        return operationId;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionAssembly() {
        return transactionAssembly;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public BigDecimal getTransactionValue() {
        return transactionValue;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this item.
     */
    public List<CartTransactionItemValues> getValues() {
        return values;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCartTransactionItemId(UUID cartTransactionItemId) {
        this.cartTransactionItemId = cartTransactionItemId;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedOnlyDate(String createdOnlyDate) {
        this.createdOnlyDate = createdOnlyDate;
    }

    public void setCurrencySymbolAndValue(String currencySymbolAndValue) {
        this.currencySymbolAndValue = currencySymbolAndValue;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setOperationId(UUID operationId) {
        this.operationId = operationId;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionAssembly(String transactionAssembly) {
        this.transactionAssembly = transactionAssembly;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    public void setTransactionValue(BigDecimal transactionValue) {
        this.transactionValue = transactionValue;
    }

    public void setValues(List<CartTransactionItemValues> values) {
        this.values = values;
    }

    /**
     * The nested list prints through List.toString, which calls each element's toString, giving
     * values=[CartTransactionItemValues{...}, ...]. A null list prints as values=null, and
     * BigDecimal prints in its own string form, for example transactionValue=10.00.
     */
    @Override
    public String toString() {
        return "CartTransactionItem{" +
                "transactionId=" + transactionId +
                ", transactionName='" + transactionName + '\'' +
                ", transactionTitle='" + transactionTitle + '\'' +
                ", transactionDescription='" + transactionDescription + '\'' +
                ", accountId='" + accountId + '\'' +
                ", sourceAccount='" + sourceAccount + '\'' +
                ", transactionValue=" + transactionValue +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", created='" + created + '\'' +
                ", modified='" + modified + '\'' +
                ", channel=" + channel +
                ", channelDescription='" + channelDescription + '\'' +
                ", values=" + values +
                ", cartTransactionItemId=" + cartTransactionItemId +
                ", transactionAssembly='" + transactionAssembly + '\'' +
                ", operationId=" + operationId +
                ", status='" + status + '\'' +
                ", currencySymbolAndValue='" + currencySymbolAndValue + '\'' +
                ", createdOnlyDate='" + createdOnlyDate + '\'' +
                '}';
    }
}
