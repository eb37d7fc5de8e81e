/*
 * Models a payment entity with a code, names, an image address, modification details, a service
 * type and a parent code, mapped by Gson to the annotated JSON keys. The entities field holds
 * child objects of this same class, so one instance can carry a tree of nested entities. A
 * no-argument constructor lets Gson create an instance before filling its fields, and four public
 * constants give fixed integers named after payment kinds.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Entity implements Serializable {

    /**
     * The values 1, 2, 4 and 8 are distinct powers of two, so each sets one bit and any bitwise OR
     * of them is unique to its set, e.g. TYPE_UTILITY_PAYMENT | TYPE_PHONE_TOPUP = 9.
     */
    public static final int TYPE_UTILITY_PAYMENT = 1;
    public static final int TYPE_RECHARGES = 2;
    public static final int TYPE_CUSTOM_PAYMENT = 4;
    public static final int TYPE_PHONE_TOPUP = 8;


    private static final long serialVersionUID = 6104731780669401021L;

    @SerializedName("Code")
    private Integer code;
    @SerializedName("Name")
    private String name;
    @SerializedName("Abbreviation")
    private String abbreviation;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Kept as the String received; no date parsing happens in this class.
     */
    @SerializedName("Modified")
    private String modified;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    /**
     * serviceTypeID and serviceType are separate fields, and nothing here keeps the number and the
     * text in step.
     */
    @SerializedName("ServiceTypeID")
    private Integer serviceTypeID;
    @SerializedName("ServiceType")
    private String serviceType;
    /**
     * Integer, so a missing parent code stays null rather than 0.
     */
    @SerializedName("ParentCode")
    private Integer parentCode;
    /**
     * Declared as ArrayList, not List, so Gson fills it with an ArrayList and setEntities accepts
     * only that type; it stays null when the key is absent.
     */
    @SerializedName("Entities")
    private ArrayList<Entity> entities;

    /**
     * Leaves every field null until Gson or the setters assign them.
     */
    public Entity() {
    }

    /**
     * Arguments are stored in field order, and the child list is kept by reference, not copied.
     */
    public Entity(Integer code, String name, String abbreviation, String imageUrl, String modified, String modifiedBy, Integer serviceTypeID, String serviceType, Integer parentCode, ArrayList<Entity> entities) {
        this.code = code;
        this.name = name;
        this.abbreviation = abbreviation;
        this.imageUrl = imageUrl;
        this.modified = modified;
        this.modifiedBy = modifiedBy;
        this.serviceTypeID = serviceTypeID;
        this.serviceType = serviceType;
        this.parentCode = parentCode;
        this.entities = entities;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public Integer getCode() {
        return code;
    }

    public ArrayList<Entity> getEntities() {
        return entities;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getModified() {
        return modified;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getName() {
        return name;
    }

    public Integer getParentCode() {
        return parentCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Integer getServiceTypeID() {
        return serviceTypeID;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setEntities(ArrayList<Entity> entities) {
        this.entities = entities;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCode(Integer parentCode) {
        this.parentCode = parentCode;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeID(Integer serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    @Override
    public String toString() {
        // Printing entities calls toString on each child, which prints its own children in turn,
        // so the text covers the whole subtree and grows with its size.
        return "Entity{" +
                "code=" + code +
                ", name='" + name + '\'' +
                ", abbreviation='" + abbreviation + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", modified='" + modified + '\'' +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", serviceTypeID=" + serviceTypeID +
                ", serviceType='" + serviceType + '\'' +
                ", parentCode=" + parentCode +
                ", entities=" + entities +
                '}';
    }
}
