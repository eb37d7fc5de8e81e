/*
 * Describes a paged, sorted query for pending processes, limited to a list of product ids. The
 * page size, page number, sort key and sort direction are stored beside the component tag,
 * extended properties and extraParams given to BaseInput. The constructor takes the query values
 * first and the BaseInput values last.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ProductPendingProcessesInput extends BaseInput {

    private List<Integer> productIds;
    /**
     * Both are boxed, so the constructor can leave them null. The setters below take int, however,
     * and can only store non-null values.
     */
    private Integer pageSize, pageNumber;
    private String orderBy;
    /**
     * A boxed Boolean, so the sort direction can be left null as well as true or false.
     */
    private Boolean orderDescending;

    public ProductPendingProcessesInput(List<Integer> productIds, Integer pageSize, Integer pageNumber, String orderBy, Boolean orderDescending, Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams) {
        super(componentTag, extendedProperties, extraParams);
        this.productIds = productIds;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.orderBy = orderBy;
        this.orderDescending = orderDescending;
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

    public List<Integer> getProductIds() {
        return productIds;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderDescending(Boolean orderDescending) {
        this.orderDescending = orderDescending;
    }

    /**
     * The int argument is autoboxed and not bounds-checked, so zero or negative page numbers are
     * stored as given. Once set here, pageNumber cannot be reset to null through this setter.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Stored unchecked like pageNumber, so a pageSize of zero is kept as is.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductIds(List<Integer> productIds) {
        this.productIds = productIds;
    }

    @Override
    public String toString() {
        return "ProductPendingProcessesInput{" +
                "productIds=" + productIds +
                ", pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", orderBy='" + orderBy + '\'' +
                ", orderDescending=" + orderDescending +
                '}';
    }
}
