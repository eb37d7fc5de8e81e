/*
 * Serializable holder passed to a favourite detail screen: the favourite as an untyped Object, the
 * page title, a colour flag, and whether floating action buttons are shown. The three-argument
 * constructor turns the buttons on, while the four-argument one lets the caller choose. Every
 * field has a setter, so the holder can change after it is created.
 */
package com.obledor.android.ebankitdemo.Private.genericDetails.objects;

import java.io.Serializable;

/**
 *
 * This class is the receivedObject used to show the detail of a Favourite.
 *
 */

public class GenericFavouriteDetailObject implements Serializable {

    /**
     * Typed as Object, so the holder accepts any favourite without checking its type; if it is not
     * serializable, writing the holder fails.
     */
    private Object receivedTransaction;
    private String pageTitle;
    private boolean color;
    private boolean showFloatingActionButtons;

    /**
     * Callers that omit the last flag get the floating action buttons shown.
     */
    public GenericFavouriteDetailObject(Object receivedTransaction, String pageTitle, boolean color) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.color = color;
        showFloatingActionButtons = true;
    }

    public GenericFavouriteDetailObject(Object receivedTransaction, String pageTitle, boolean color, boolean showFloatingActionButtons){
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.color = color;
        this.showFloatingActionButtons = showFloatingActionButtons;
    }

    public Object getReceivedTransaction() {
        return receivedTransaction;
    }

    public void setReceivedTransaction(Object receivedTransaction) {
        this.receivedTransaction = receivedTransaction;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public boolean isShowFloatingActionButtons() {
        return showFloatingActionButtons;
    }

    public void setShowFloatingActionButtons(boolean showFloatingActionButtons) {
        this.showFloatingActionButtons = showFloatingActionButtons;
    }

    /**
     * The wrapped favourite is printed through its own toString, so the output depends on that
     * object.
     */
    @Override
    public String toString() {
        return "GenericFavouriteDetailObject{" +
                "receivedTransaction=" + receivedTransaction +
                ", pageTitle='" + pageTitle + '\'' +
                ", color=" + color +
                ", showFloatingActionButtons=" + showFloatingActionButtons +
                '}';
    }
}
