/*
 * Paged listing request filtered by a type, an entity and a date range, with page index and size,
 * on top of the parent's extended properties. Each field is written by Gson under its PascalCase
 * key, and a null boxed value is omitted by default. Two public tag constants are static, so Gson
 * never serializes them.
 */
package com.obledor.android.core.model.network.request.zalbeLix;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestZalbeLix extends RequestObject {

    /**
     * Public static constants. Nothing in this class reads them, and nothing restricts the type
     * field to these values.
     */
    public static final String DOCUMENT_TYPE_NOTES_TAG = "filter_1";
    public static final String DOCUMENT_TYPE_EXTRACTS_TAG = "filter_2";

    /**
     * A free string; the class accepts any value, including null.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Entity")
    private String entity;
    /**
     * Both dates are plain Strings. Nothing checks their format or that DateFrom comes before
     * DateTo.
     */
    @SerializedName("DateFrom")
    private String dateFrom;
    @SerializedName("DateTo")
    private String dateTo;
    /**
     * Boxed Integers that can be null and are then dropped from the JSON. No range or sign check
     * is made, and this class does not fix whether paging starts at 0 or 1.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * Four positional Strings come first: type, entity, dateFrom, dateTo. Then come pageIndex and
     * pageSize, which are two Integers that also compile if swapped.
     */
    public RequestZalbeLix(List<ExtendedPropertie> extendedProperties,
                                   String type, String entity, String dateFrom,
                                   String dateTo, Integer pageIndex, Integer pageSize) {
        super(extendedProperties);
        this.type = type;
        this.entity = entity;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getEntity() {
        return entity;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes the string fields but prints the page numbers bare, so a null prints as 'null' or
        // null respectively.
        return "RequestZalbeLix{" +
                "type='" + type + '\'' +
                ", entity='" + entity + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
