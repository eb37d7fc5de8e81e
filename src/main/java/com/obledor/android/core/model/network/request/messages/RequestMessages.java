/*
 * Describes a paged, optionally filtered query for a list of messages. The constructor passes the
 * extended properties up to the parent request and stores the filter and paging values exactly as
 * given, and Gson maps each field to the key in its annotation. No value is checked or normalized
 * here, so the dates stay in whatever string form the caller built. Page numbering follows
 * whatever convention the receiving side uses.
 */
package com.obledor.android.core.model.network.request.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMessages extends RequestObject {

    /**
     * Boxed Integer, so the type filter can be left empty by passing null, unlike page and
     * pageSize, which always carry a number.
     */
    @SerializedName("messageType")
    private Integer messageType;

    @SerializedName("initialDate")
    private String initialDate;

    @SerializedName("finalDate")
    private String finalDate;

    /**
     * Primitive ints, so both keys are always present; for example, page 2 with pageSize 20
     * serializes as "page":2,"pageSize":20, and since no default is applied, passing 0 sends 0.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("pageSize")
    private int pageSize;

    public RequestMessages(List<ExtendedPropertie> extendedProperties,
                           Integer messageType,
                           String initialDate,
                           String finalDate,
                           int page,
                           int pageSize) {
        super(extendedProperties);
        this.messageType = messageType;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "RequestMessages{" +
                "messageType=" + messageType +
                ", initialDate='" + initialDate + '\'' +
                ", finalDate='" + finalDate + '\'' +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }
}
