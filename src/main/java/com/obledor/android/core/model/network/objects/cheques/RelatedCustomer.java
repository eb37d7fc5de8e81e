package com.obledor.android.core.model.network.objects.cheques;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer related to the user, to whom a cheque can be issued.
 */
public class RelatedCustomer implements Serializable {

    /**
     * A missing "Name" key leaves name null.
     */
    @SerializedName("Name")
    private String name;

    public RelatedCustomer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RelatedCustomer{" +
                "name='" + name + '\'' +
                '}';
    }
}
