/*
 * Carries the inputs of one transactions PDF request as a single object. The constructor sets all
 * seven fields, and nothing but getters reads them afterwards, so an instance keeps the values it
 * was built with. Being Serializable lets it travel wherever Java serialization is used, provided
 * the nested statement type serializes too, as enums do.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu.objects;

import com.obledor.android.ebankitdemo.components.shortcuts.ShortcutsShareFragment;

import java.io.Serializable;

/**
 * Serializable input for the transactions PDF: the account (or card) number, the date range and
 * page of the list shown, the document title and the statement type.
 */
public class PDFAccountTransactionObject implements Serializable {

    private String accountNumber;
    private String startDate;
    private String endDate;
    /**
     * Boxed Integer fields can hold null; unboxing a null getter result into an int throws
     * NullPointerException.
     */
    private Integer pageIndex;
    private Integer pageSize;
    private String title;
    /**
     * Enum from ShortcutsShareFragment; Java serializes enum constants by name, so reordering the
     * constants keeps old serialized objects readable.
     */
    private ShortcutsShareFragment.PDFStatementsType type;

    public PDFAccountTransactionObject(String accountNumber, String startDate, String endDate, Integer pageIndex, Integer pageSize, String title, ShortcutsShareFragment.PDFStatementsType type) {
        this.accountNumber = accountNumber;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.title = title;
        this.type = type;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public ShortcutsShareFragment.PDFStatementsType getType() {
        return type;
    }

    /**
     * Quotes the string fields but not the numbers or the type, and prints a null field as null,
     * for logging.
     */
    @Override
    public String toString() {
        return "PDFAccountTransactionObject{" +
                "accountNumber='" + accountNumber + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", title='" + title + '\'' +
                ", type=" + type +
                '}';
    }
}
