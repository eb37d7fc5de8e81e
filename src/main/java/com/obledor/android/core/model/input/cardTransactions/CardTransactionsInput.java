/*
 * Holds a card number, a date range and paging values for a request for one page of a card's
 * transactions. Both constructors store the five values unchanged and differ only in whether a
 * headers map reaches BaseInput. The dates stay as strings, so this class enforces no format and
 * no ordering between dateFrom and dateTo, and the setters can change any field after
 * construction.
 */
package com.obledor.android.core.model.input.cardTransactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CardTransactionsInput extends BaseInput {
    private String cardNumber;
    private String dateFrom;
    private String dateTo;
    /**
     * The page index and size are boxed Integers, so either may be null, and no bounds are applied
     * to them here.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public CardTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.cardNumber = cardNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * This variant forwards the headers map, typed as HashMap, to the base constructor, and it
     * otherwise matches the constructor above.
     */
    public CardTransactionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String cardNumber, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties, headers);
        this.cardNumber = cardNumber;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getCardNumber() {
        return cardNumber;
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

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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
     * The quoted fields print null as 'null' with quotes, while the Integer fields print null
     * bare, for example pageIndex=null.
     */
    @Override
    public String toString() {
        return "CardAccountTransactionsInput{" +
                "cardNumber='" + cardNumber + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
