/*
 * Describes a product of a payment entity as a numeric code and reference plus three description
 * strings, mapped by Gson to the annotated keys. It has an empty constructor for Gson, a full
 * constructor for building instances in code, and getters, setters and a toString.
 */
package com.obledor.android.core.model.network.objects.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentEntityProduct implements Serializable {
    /**
     * Java serialization checks this number when reading an object back, so serialized copies load
     * only while it matches.
     */
    private static final long serialVersionUID = 5324010754575835131L;
    @SerializedName("Code")
    private Integer code;
    /**
     * Integer, so Gson expects a JSON number for "Reference"; an absent key leaves null.
     */
    @SerializedName("Reference")
    private Integer reference;
    @SerializedName("Description")
    private String description;
    @SerializedName("DescriptionGroup")
    private String descriptionGroup;
    @SerializedName("DescriptionReference")
    private String descriptionReference;

    /**
     * Leaves all five fields null until Gson or the setters assign them.
     */
    public PaymentEntityProduct() {
    }

    /**
     * Parameters follow field order: code, reference, description, descriptionGroup,
     * descriptionReference; the three strings can be swapped without a compile error.
     */
    public PaymentEntityProduct(Integer code, Integer reference, String description, String descriptionGroup, String descriptionReference) {

        this.code = code;
        this.reference = reference;
        this.description = description;
        this.descriptionGroup = descriptionGroup;
        this.descriptionReference = descriptionReference;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionGroup() {
        return descriptionGroup;
    }

    public String getDescriptionReference() {
        return descriptionReference;
    }

    public Integer getReference() {
        return reference;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionGroup(String descriptionGroup) {
        this.descriptionGroup = descriptionGroup;
    }

    public void setDescriptionReference(String descriptionReference) {
        this.descriptionReference = descriptionReference;
    }

    public void setReference(Integer reference) {
        this.reference = reference;
    }

    @Override
    public String toString() {
        // descriptionReference prints without the surrounding quotes the other two descriptions
        // get, so a value of ABC appears as descriptionReference=ABC and null as
        // descriptionReference=null.
        return "PaymentEntityProduct{" +
                "code=" + code +
                ", reference=" + reference +
                ", description='" + description + '\'' +
                ", descriptionGroup='" + descriptionGroup + '\'' +
                ", descriptionReference=" + descriptionReference +
                '}';
    }
}
