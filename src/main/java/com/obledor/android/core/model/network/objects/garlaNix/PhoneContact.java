/*
 * Gson-mapped phone contact with an id, number, name and thumbnail URI. The id and thumbnail are
 * fixed once set, while the number and name can be changed later through setters.
 */
package com.obledor.android.core.model.network.objects.garlaNix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A contact of the device's address book with one phone number; recent ones are kept in the data
 * cache as JSON.
 */
public class PhoneContact implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Number")
    private String number;

    @SerializedName("Name")
    private String name;

    @SerializedName("PhotoThumbnailURI")
    private String photoThumbnailURI;

    /**
     * No-argument constructor that leaves every field null until the setters or a deserializer
     * fill them in.
     */
    public PhoneContact() {
    }

    public PhoneContact(String id, String number, String name, String photoThumbnailURI) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.photoThumbnailURI = photoThumbnailURI;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Replaces the stored number in place. Any code holding this same instance sees the new value.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoThumbnailURI() {
        return photoThumbnailURI;
    }

    @Override
    public String toString() {
        // The thumbnail URI is not printed; only the id, number and name appear.
        return "PhoneContact{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
