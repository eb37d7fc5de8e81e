/*
 * Serializable holder handed to the generic transaction detail page, as RelatedOperationsFragment
 * does when a related operation is tapped. It carries the transaction as an untyped Object, the
 * page title, an optional list of contact detail values, colour and bottom-bar flags, and the
 * Class of the fragment that opened the page. The three constructors share those six fields and
 * differ only in the extra callback they store: none, a CancelOperationInterface or a
 * TransactionCartDetailInterface. At most one callback is set at construction, though the setters
 * can fill both later.
 */
package com.obledor.android.ebankitdemo.Private.genericDetails.objects;

import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;
import com.obledor.android.ebankitdemo.interfaces.TransactionCartDetailInterface;

import java.io.Serializable;
import java.util.List;

/**
 * This class is the receivedObject used to show the detail of a transaction.
 */

public class GenericTransactionDetailObject implements Serializable {

    /**
     * Typed as Object so any transaction fits; RelatedOperationsFragment stores an OperationHelper
     * here.
     */
    private Object receivedTransaction;
    private String pageTitle;
    /**
     * May be null; RelatedOperationsFragment passes null.
     */
    private List<ContactDetailValue> contactDetailValueList;
    private boolean color;
    private boolean withBottomBar;
    /**
     * Raw Class of the fragment that built this holder; RelatedOperationsFragment passes its own
     * getClass().
     */
    private Class fragmentClass;
    /**
     * The callbacks are serialized with the holder, so a non-null value that is not serializable
     * makes writing the holder fail with NotSerializableException.
     */
    private CancelOperationInterface cancelOperationInterface;
    private TransactionCartDetailInterface transactionCartDetailInterface;

    /**
     * Leaves both callback fields null.
     */
    public GenericTransactionDetailObject(Object receivedTransaction, String pageTitle, List<ContactDetailValue> contactDetailValueList, boolean color, boolean withBottomBar, Class fragmentClass) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.contactDetailValueList = contactDetailValueList;
        this.color = color;
        this.withBottomBar = withBottomBar;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Stores only the cancel callback, so transactionCartDetailInterface stays null; a bare null
     * as the seventh argument is ambiguous between this constructor and the next and needs a cast.
     */
    public GenericTransactionDetailObject(Object receivedTransaction, String pageTitle, List<ContactDetailValue> contactDetailValueList, boolean color, boolean withBottomBar, Class fragmentClass, CancelOperationInterface cancelOperationInterface) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.contactDetailValueList = contactDetailValueList;
        this.color = color;
        this.withBottomBar = withBottomBar;
        this.fragmentClass = fragmentClass;
        this.cancelOperationInterface = cancelOperationInterface;
    }

    /**
     * Stores only the cart callback, so cancelOperationInterface stays null.
     */
    public GenericTransactionDetailObject(Object receivedTransaction, String pageTitle, List<ContactDetailValue> contactDetailValueList, boolean color, boolean withBottomBar, Class fragmentClass, TransactionCartDetailInterface transactionCartDetailInterface) {
        this.receivedTransaction = receivedTransaction;
        this.pageTitle = pageTitle;
        this.contactDetailValueList = contactDetailValueList;
        this.color = color;
        this.withBottomBar = withBottomBar;
        this.fragmentClass = fragmentClass;
        this.transactionCartDetailInterface = transactionCartDetailInterface;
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

    public List<ContactDetailValue> getContactDetailValueList() {
        return contactDetailValueList;
    }

    public void setContactDetailValueList(List<ContactDetailValue> contactDetailValueList) {
        this.contactDetailValueList = contactDetailValueList;
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public boolean isWithBottomBar() {
        return withBottomBar;
    }

    public void setWithBottomBar(boolean withBottomBar) {
        this.withBottomBar = withBottomBar;
    }

    /**
     * Returned as a raw Class, so any use of it as a typed Class is unchecked.
     */
    public Class getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public CancelOperationInterface getCancelOperationInterface() {
        return cancelOperationInterface;
    }

    public void setCancelOperationInterface(CancelOperationInterface cancelOperationInterface) {
        this.cancelOperationInterface = cancelOperationInterface;
    }

    public TransactionCartDetailInterface getTransactionCartDetailInterface() {
        return transactionCartDetailInterface;
    }

    public void setTransactionCartDetailInterface(TransactionCartDetailInterface transactionCartDetailInterface) {
        this.transactionCartDetailInterface = transactionCartDetailInterface;
    }

    /**
     * Both callbacks are printed, and the one never set appears as null.
     */
    @Override
    public String toString() {
        return "GenericTransactionDetailObject{" +
                "receivedTransaction=" + receivedTransaction +
                ", pageTitle='" + pageTitle + '\'' +
                ", contactDetailValueList=" + contactDetailValueList +
                ", color=" + color +
                ", withBottomBar=" + withBottomBar +
                ", fragmentClass=" + fragmentClass +
                ", cancelOperationInterface=" + cancelOperationInterface +
                ", transactionCartDetailInterface=" + transactionCartDetailInterface +
                '}';
    }
}
