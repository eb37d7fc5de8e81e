/*
 * Holds the step-4 transaction fragment and the toolbar title that StoreAndForwardFragment reads
 * after casting its page arguments. toString reports both fields.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import java.io.Serializable;

public class StoreAndForwardPageArgs implements Serializable {
    /**
     * May be null; the store-and-forward screen then shows both options and ignores continue
     * presses.
     */
    private BaseTransactionStep4Fragment baseTransactionStep4Fragment;
    private String title;


    public StoreAndForwardPageArgs(BaseTransactionStep4Fragment baseTransactionStep4Fragment, String title) {
        this.baseTransactionStep4Fragment = baseTransactionStep4Fragment;
        this.title = title;
    }

    public BaseTransactionStep4Fragment getBaseTransactionStep4Fragment() {
        return baseTransactionStep4Fragment;
    }

    public void setBaseTransactionStep4Fragment(BaseTransactionStep4Fragment baseTransactionStep4Fragment) {
        this.baseTransactionStep4Fragment = baseTransactionStep4Fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "StoreAndForwardPageArgs{" +
                "baseTransactionStep4Fragment=" + baseTransactionStep4Fragment +
                ", title='" + title + '\'' +
                '}';
    }
}
