/*
 * Describes one named group of customer products: its account list, id, name, order value, owner
 * name and three flags for sharing, ownership and visibility. Gson fills the fields from the JSON
 * keys in each @SerializedName. The class is Serializable, so the nested CustomerProduct list is
 * written along with the group.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Any change
 * to its members alters that value and stops older serialized copies from reading back.
 */
public class CorporateGroups implements Serializable {

    /**
     * Declared as ArrayList rather than List, so the constructor and setter require that concrete
     * type, and Gson builds an ArrayList for it when deserializing.
     */
    @SerializedName("LstAccounts")
    private ArrayList<CustomerProduct> lstAccounts;
    @SerializedName("IdGroup")
    private Integer idGroup;
    @SerializedName("Name")
    private String name;
    @SerializedName("Order")
    private Integer order;
    /**
     * These three keys start in lowercase, unlike the others; matching is case-sensitive, so each
     * annotation must keep the exact spelling the JSON uses.
     */
    @SerializedName("isShared")
    private Boolean isShared;
    @SerializedName("isOwner")
    private Boolean isOwner;
    @SerializedName("OwnerName")
    private String ownerName;
    @SerializedName("isVisible")
    private Boolean isVisible;

    public CorporateGroups(ArrayList<CustomerProduct> lstAccounts, Integer idGroup, String name, Integer order, Boolean isShared, Boolean isOwner, String ownerName, Boolean isVisible) {
        this.lstAccounts = lstAccounts;
        this.idGroup = idGroup;
        this.name = name;
        this.order = order;
        this.isShared = isShared;
        this.isOwner = isOwner;
        this.ownerName = ownerName;
        this.isVisible = isVisible;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public ArrayList<CustomerProduct> getLstAccounts() {
        return lstAccounts;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * The flag accessors drop the "is" prefix, as getOwner does for isOwner, and return the boxed
     * value, which is null when the key was absent.
     */
    public Boolean getOwner() {
        return isOwner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Boolean getShared() {
        return isShared;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public void setLstAccounts(ArrayList<CustomerProduct> lstAccounts) {
        this.lstAccounts = lstAccounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setShared(Boolean shared) {
        isShared = shared;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        // Embeds lstAccounts using each CustomerProduct's own toString, so the output grows with
        // the number of accounts.
        return "CorporateGroups{" +
                "lstAccounts=" + lstAccounts +
                ", idGroup=" + idGroup +
                ", name='" + name + '\'' +
                ", order=" + order +
                ", isShared=" + isShared +
                ", isOwner=" + isOwner +
                ", ownerName='" + ownerName + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
