/*
 * Describes a product: whether multiple subscriptions are allowed, whether a session is required,
 * whether temporary data is kept, and the ids of its process type and product type. Gson fills it
 * from the keys in the annotations. All fields are boxed Integer or Boolean, which are
 * serializable, so the whole object can be written with Java serialization.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("AllowMultiple")
    private Boolean allowMultiple;

    @SerializedName("RequireSession")
    private Boolean requireSession;

    @SerializedName("ProcessTypeId")
    private Integer processTypeId;

    @SerializedName("ProductTypeId")
    private Integer productTypeId;

    @SerializedName("PersistTempData")
    private Boolean persistTempData;


    /**
     * The arguments run Integer, Boolean, Boolean, Integer, Integer, Boolean. Swapping two
     * neighbours of the same type still compiles, so keep the order at call sites.
     */
    public Product(Integer id, Boolean allowMultiple, Boolean requireSession,
                   Integer processTypeId, Integer productTypeId, Boolean persistTempData) {
        this.id = id;
        this.allowMultiple = allowMultiple;
        this.requireSession = requireSession;
        this.processTypeId = processTypeId;
        this.productTypeId = productTypeId;
        this.persistTempData = persistTempData;
    }

    public Boolean getAllowMultiple() {
        return allowMultiple;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getPersistTempData() {
        return persistTempData;
    }

    public Integer getProcessTypeId() {
        return processTypeId;
    }

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public Boolean getRequireSession() {
        return requireSession;
    }

    public void setAllowMultiple(Boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPersistTempData(Boolean persistTempData) {
        this.persistTempData = persistTempData;
    }

    public void setProcessTypeId(Integer processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setProductTypeId(Integer productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setRequireSession(Boolean requireSession) {
        this.requireSession = requireSession;
    }

    @Override
    public String toString() {
        // Every field is printed unquoted, so a missing value appears as the text null.
        return "Product{" +
                "id=" + id +
                ", allowMultiple=" + allowMultiple +
                ", requireSession=" + requireSession +
                ", processTypeId=" + processTypeId +
                ", productTypeId=" + productTypeId +
                ", persistTempData=" + persistTempData +
                '}';
    }

}
