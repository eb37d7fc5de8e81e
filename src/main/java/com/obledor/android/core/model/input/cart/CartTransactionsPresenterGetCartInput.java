/*
 * Gathers the filter, paging and sort settings for fetching cart transactions: a date window,
 * transaction type, channel, account, page size and number, sort field and direction. Values go in
 * through one of the long constructors or the setters and come out unchanged through the getters.
 * The class does no checking or conversion. The two constructors that take arguments differ only
 * in whether a headers map reaches BaseInput.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CartTransactionsPresenterGetCartInput extends BaseInput {

    /**
     * Start of the date window, paired with until below. The class does not check that from comes
     * before until, and either one may be null.
     */
    private Date from;
    private Date until;
    private String transactionType;
    private String channel;
    private String account;
    /**
     * Page size and page number are boxed Integers, so null stands for unset. Nothing here limits
     * their range or says whether page numbers start at zero or one.
     */
    private Integer pageSize;
    private Integer pageNumber;
    /**
     * orderBy names the field to sort by and orderDescending sets the direction. orderDescending
     * is a Boolean, so it can be true, false or null.
     */
    private String orderBy;
    private Boolean orderDescending;

    /**
     * Leaves every filter null; callers fill them in through the setters.
     */
    public CartTransactionsPresenterGetCartInput() {
    }

    /**
     * Assigns each argument to the field of the same name without validation. The component tag
     * and extended properties go to the two-argument BaseInput constructor.
     */
    public CartTransactionsPresenterGetCartInput(Integer componentTag,
                                                 List<ExtendedPropertie> extendedProperties,
                                                 Date from,
                                                 Date until,
                                                 String transactionType,
                                                 String channel,
                                                 String account,
                                                 Integer pageSize,
                                                 Integer pageNumber,
                                                 String orderBy,
                                                 Boolean orderDescending) {
        super(componentTag, extendedProperties);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    /**
     * Makes the same assignments as the form above, with headers forwarded to the three-argument
     * BaseInput constructor.
     */
    public CartTransactionsPresenterGetCartInput(Integer componentTag,
                                                 List<ExtendedPropertie> extendedProperties,
                                                 HashMap<String, String> headers,
                                                 Date from,
                                                 Date until,
                                                 String transactionType,
                                                 String channel,
                                                 String account,
                                                 Integer pageSize,
                                                 Integer pageNumber,
                                                 String orderBy,
                                                 Boolean orderDescending) {
        super(componentTag, extendedProperties, headers);
        this.from = from;
        this.until = until;
        this.transactionType = transactionType;
        this.channel = channel;
        this.account = account;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
    }

    public String getAccount() {
        return account;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it afterwards moves the
     * window.
     */
    public Date getFrom() {
        return from;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public Date getUntil() {
        return until;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUntil(Date until) {
        this.until = until;
    }

    /**
     * Wraps the string fields in single quotes and leaves dates, numbers and the Boolean bare. For
     * example, a null channel and a pageSize of 20 print as channel='null' and pageSize=20.
     * Inherited fields are not included.
     */
    @Override
    public String toString() {
        return "CartTransactionsPresenterGetCartInput{" +
                "from=" + from +
                ", until=" + until +
                ", transactionType='" + transactionType + '\'' +
                ", channel='" + channel + '\'' +
                ", account='" + account + '\'' +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
