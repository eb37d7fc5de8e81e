/*
 * Carries a title and the AddContactInterface that GarlaNixTransferAddContactFragment reads in
 * setupInitialData to fetch entries and later to continue the transfer.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.interfaces.AddContactInterface;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the addContactInterface reference, so the object passed
 * in must itself be Serializable for that to succeed.
 */
public class GarlaNixTransferAddContactPageArgs implements Serializable {
    private String title;
    private AddContactInterface addContactInterface;

    public GarlaNixTransferAddContactPageArgs(String title, AddContactInterface addContactInterface) {
        this.title = title;
        this.addContactInterface = addContactInterface;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AddContactInterface getAddContactInterface() {
        return addContactInterface;
    }

    public void setAddContactInterface(AddContactInterface addContactInterface) {
        this.addContactInterface = addContactInterface;
    }

    @Override
    public String toString() {
        // The interface appears through its own toString.
        return "GarlaNixTransferAddContactPageArgs{" +
                "title='" + title + '\'' +
                ", addContactInterface=" + addContactInterface +
                '}';
    }
}
