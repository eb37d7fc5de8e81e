/*
 * Asks for one page of pending processes for a set of products, giving the product ids, the page
 * size and number, and the sort key and direction. Gson writes these under capitalized keys such
 * as ProductsIds and OrderDescending. The constructor stores every value as given, including null,
 * and passes the extended properties to RequestObject. The getters return the stored values, and
 * the setters replace them one by one.
 */
package com.obledor.android.core.model.network.request.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestProductPendingProcesses extends RequestObject {

    /**
     * The Java name productsId and the JSON key ProductsIds differ, so code must use the field
     * name while the server sees the annotation value.
     */
    @SerializedName(value = "ProductsIds")
    private List<Integer> productsId;
    @SerializedName(value = "PageSize")
    private Integer pageSize;
    @SerializedName(value = "PageNumber")
    private Integer pageNumber;
    @SerializedName(value = "OrderBy")
    private String orderBy;
    @SerializedName(value = "OrderDescending")
    private Boolean orderDescending;

    public RequestProductPendingProcesses(List<ExtendedPropertie> extendedProperties,
                                          List<Integer> productsId, Integer pageSize, Integer pageNumber, String orderBy, Boolean OrderDescending) {
        super(extendedProperties);
        this.productsId = productsId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = OrderDescending;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public Boolean getOrderDescending() {
        return orderDescending;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Integer> getProductsId() {
        return productsId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    /**
     * Takes a primitive int that is boxed into the Integer field, so neither this setter nor
     * setPageSize can set null. Only the constructor can leave these fields empty.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductsId(List<Integer> productsId) {
        this.productsId = productsId;
    }

    @Override
    public String toString() {
        return "RequestProductPendingProcesses{" +
                "productsId=" + productsId +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
