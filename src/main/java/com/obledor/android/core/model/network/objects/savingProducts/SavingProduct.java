/*
 * Holds one saving product as nine text fields, each mapped by Gson from the capitalised JSON key
 * in its annotation. Getters, setters and toString pass the values through unchanged. Nothing is
 * parsed or validated, so any field can be null when its key is absent.
 */
package com.obledor.android.core.model.network.objects.savingProducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavingProduct implements Serializable {

    /**
     * Serialized instances stay readable only while this value stays the same.
     */
    private static final long serialVersionUID = -5217313831332201921L;

    /**
     * Named class_ because class is a reserved word in Java; the annotation still reads the JSON
     * key "Class".
     */
    @SerializedName("Class")
    private String class_;
    @SerializedName("Component")
    private String component;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Description")
    private String description;
    @SerializedName("Name")
    private String name;
    @SerializedName("Image")
    private String image;
    @SerializedName("ProductDetails")
    private String productDetails;
    @SerializedName("ProductDescription")
    private String productDescription;
    @SerializedName("ProductTitle")
    private String productTitle;

    /**
     * Nine String parameters in a row mean the compiler cannot catch two swapped arguments, so
     * call sites must keep this exact order. With no no-arg constructor present, Gson creates
     * instances without running this one.
     */
    public SavingProduct(String class_, String component, String currency, String description, String name, String image, String productDetails, String productDescription, String productTitle) {
        this.class_ = class_;
        this.component = component;
        this.currency = currency;
        this.description = description;
        this.name = name;
        this.image=image;
        this.productDetails = productDetails;
        this.productDescription = productDescription;
        this.productTitle = productTitle;
    }

    /**
     * Named getClass_ because Object.getClass() is final and returns the runtime Class, so a
     * no-argument getter named getClass cannot be declared here.
     */
    public String getClass_() {
        return class_;
    }

    public String getComponent() {
        return component;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    /**
     * Labels the field class_ as written and quotes every value, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "SavingProduct{" +
                "class_='" + class_ + '\'' +
                ", component='" + component + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", productDetails='" + productDetails + '\'' +
                ", productDescription='" + productDescription + '\'' +
                ", productTitle='" + productTitle + '\'' +
                '}';
    }
}
