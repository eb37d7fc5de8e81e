/*
 * Serializable holder for the chooser's inputs: the saving interest rates to show, the currency
 * appended to amounts, and the listener told of each selection. GenericChooserFragment reads it
 * from its page arguments. A null or empty rate list leaves that fragment with no selection.
 */
package com.obledor.android.ebankitdemo.Private.genericChooser;

import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ObjectChooserInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class GenericChooserPageArgs implements Serializable {

    private ArrayList<SavingInterestRate> listSavingInterestRates;
    private String currency;
    /**
     * Because this is a field of a Serializable class, a non-null listener must itself be
     * serializable whenever this object is serialized, or Java serialization throws.
     */
    private ObjectChooserInterface objectChooserInterface;

    public GenericChooserPageArgs(ArrayList<SavingInterestRate> savingInterestRates,
                                  String currency, ObjectChooserInterface objectChooserInterface) {
        this.listSavingInterestRates = savingInterestRates;
        this.currency = currency;
        this.objectChooserInterface = objectChooserInterface;
    }

    /**
     * Returns the stored list itself. GenericChooserFragment copies it before use.
     */
    public ArrayList<SavingInterestRate> getListSavingInterestRates() {
        return listSavingInterestRates;
    }

    public void setListSavingInterestRates(ArrayList<SavingInterestRate> listSavingInterestRates) {
        this.listSavingInterestRates = listSavingInterestRates;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ObjectChooserInterface getObjectChooserInterface() {
        return objectChooserInterface;
    }

    public void setObjectChooserInterface(ObjectChooserInterface objectChooserInterface) {
        this.objectChooserInterface = objectChooserInterface;
    }

    @Override
    public String toString() {
        // Used only for debugging output. It prints each field, including the listener's own
        // toString.
        return "GenericChooserPageArgs{" +
                ", listSavingInterestRates=" + listSavingInterestRates +
                ", currency='" + currency + '\'' +
                ", objectChooserInterface=" + objectChooserInterface +
                '}';
    }
}
