/*
 * Carries a type, a dateFrom and dateTo pair and the Integers pageIndex and pageSize, with the
 * component tag and extended properties forwarded to BaseInput. The two constructors set the same
 * five fields and differ only in whether custom extra headers also go to the BaseInput
 * constructor. Every field can be replaced afterwards through its setter.
 */
package com.obledor.android.core.model.input.zalbeLix;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ZalbeLixInput extends BaseInput {

    private String type;
    /**
     * Both dates are plain Strings; nothing here checks their format or that dateFrom comes before
     * dateTo.
     */
    private String dateFrom;
    private String dateTo;
    /**
     * Boxed Integers, so either may be null; no range check is made, so zero or negative values
     * pass through as given.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public ZalbeLixInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String type, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.type = type;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Adds customExtraHeaders to the BaseInput call; the five own fields are set exactly as in the
     * shorter constructor.
     */
    public ZalbeLixInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String type, String dateFrom, String dateTo, Integer pageIndex, Integer pageSize) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.type = type;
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
        // String fields are quoted and the Integers are not, so a null pageIndex prints as
        // pageIndex=null while a null type prints as type='null'.
        return "ZalbeLixInput{" +
                "type='" + type + '\'' +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
