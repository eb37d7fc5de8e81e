/*
 * Gson maps this customer-preferences record: the order of account ids, per-account visibility
 * entries and saved favourites, each bound to a fixed JSON key. The class only stores and returns
 * these lists and has no logic of its own. Because it is Serializable, the lists' elements must
 * also be serializable for Java serialization to succeed.
 */
package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps track of the custom order of the customer's accounts, the custom visibility of those accounts as well as
 * the favorites the user has saved.
 */
public class CustomerOptions implements Serializable {

    /**
     * This fixed id keeps copies written by Java serialization readable as long as it stays
     * unchanged.
     */
    private static final long serialVersionUID = 246803343308525865L;

    @SerializedName("AccountsOrder")
    private ArrayList<String> accountsOrder;
    @SerializedName("Visibility")
    private ArrayList<Visibility> visibility;
    /**
     * Gson matches the key string literally, so it must stay exactly as written even though the
     * Java name can change.
     */
    @SerializedName("SelectedFavorits")
    private ArrayList<Favourite> selectedFavorits;

    /**
     * The list references are stored as they are, without copying. A list the caller changes later
     * also changes here.
     */
    public CustomerOptions(ArrayList<String> accountsOrder, ArrayList<Visibility> visibility, ArrayList<Favourite> selectedFavorits) {
        this.accountsOrder = accountsOrder;
        this.visibility = visibility;
        this.selectedFavorits = selectedFavorits;
    }

    /**
     * The getters hand out the live lists, so changing a returned list changes this object's state
     * directly.
     */
    public ArrayList<String> getAccountsOrder() {
        return accountsOrder;
    }

    public void setAccountsOrder(ArrayList<String> accountsOrder) {
        this.accountsOrder = accountsOrder;
    }

    public ArrayList<Visibility> getVisibility() {
        return visibility;
    }

    public void setVisibility(ArrayList<Visibility> visibility) {
        this.visibility = visibility;
    }

    public ArrayList<Favourite> getSelectedFavorits() {
        return selectedFavorits;
    }

    public void setSelectedFavorits(ArrayList<Favourite> selectedFavorits) {
        this.selectedFavorits = selectedFavorits;
    }

    @Override
    public String toString() {
        return "CustomerOptions{" +
                "accountsOrder=" + accountsOrder +
                ", visibility=" + visibility +
                ", selectedFavorits=" + selectedFavorits +
                '}';
    }
}
