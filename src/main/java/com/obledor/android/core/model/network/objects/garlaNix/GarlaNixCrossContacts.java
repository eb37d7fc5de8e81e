/*
 * Data holder for one contact record that Gson maps to and from JSON through the keys in its
 * SerializedName annotations. A three-argument constructor fills it, getters and setters read and
 * change it, and toString wraps each value in single quotes. It implements Serializable, which
 * works because its three fields are strings.
 */
package com.obledor.android.core.model.network.objects.garlaNix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GarlaNixCrossContacts implements Serializable {

    @SerializedName("contactID")
    private String contactID;
    @SerializedName("contactNumber")
    private String contactNumber;
    @SerializedName("name")
    private String name;

    /**
     * Stores the arguments as given, and any of them may be null.
     */
    public GarlaNixCrossContacts(String contactID, String contactNumber, String name) {
        this.contactID = contactID;
        this.contactNumber = contactNumber;
        this.name = name;
    }

    public String getContactID() {
        return contactID;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getName() {
        return name;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GarlaNixCrossContacts{" +
                "contactID='" + contactID + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
