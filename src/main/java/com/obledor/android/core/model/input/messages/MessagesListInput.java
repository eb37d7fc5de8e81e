/*
 * Carries the filters for fetching a list of messages, namely a start and end date, a message type
 * and paging values, alongside the BaseInput values. The two constructors take the same five
 * fields in the same order, the second adding custom headers, and every field can be read or
 * replaced afterwards through its own getter and setter.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessagesListInput extends BaseInput {

    /**
     * Dates are plain Strings; no format, and no ordering between start and end, is checked here,
     * so whatever text the caller passes is carried as is.
     */
    private String requestStartDate;
    private String requestEndDate;

    private Integer messageType;
    /**
     * currentPage and numberOfPages are stored without bounds checks, so zero, negative or null
     * values pass through unchanged.
     */
    private Integer currentPage;
    private Integer numberOfPages;

    /**
     * Two adjacent Strings and three adjacent Integers mean argument order must match exactly:
     * start date, end date, message type, current page, number of pages; a swap still compiles.
     */
    public MessagesListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String requestStartDate, String requestEndDate, Integer messageType, Integer currentPage, Integer numberOfPages) {
        super(componentTag, extendedProperties);
        this.requestStartDate = requestStartDate;
        this.requestEndDate = requestEndDate;
        this.messageType = messageType;
        this.currentPage = currentPage;
        this.numberOfPages = numberOfPages;
    }

    /**
     * Same parameters as the first constructor, with customHeaders placed after extendedProperties
     * and forwarded to BaseInput.
     */
    public MessagesListInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customHeaders, String requestStartDate, String requestEndDate, Integer messageType, Integer currentPage, Integer numberOfPages) {
        super(componentTag, extendedProperties, customHeaders);
        this.requestStartDate = requestStartDate;
        this.requestEndDate = requestEndDate;
        this.messageType = messageType;
        this.currentPage = currentPage;
        this.numberOfPages = numberOfPages;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public String getRequestEndDate() {
        return requestEndDate;
    }

    public String getRequestStartDate() {
        return requestStartDate;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setRequestEndDate(String requestEndDate) {
        this.requestEndDate = requestEndDate;
    }

    public void setRequestStartDate(String requestStartDate) {
        this.requestStartDate = requestStartDate;
    }

    @Override
    public String toString() {
        // Quotes the dates but not the Integers, e.g. start a, end b, type 1, page 1 and pages 5
        // give MessagesListInput{requestStartDate='a', requestEndDate='b', messageType=1,
        // currentPage=1, numberOfPages=5}.
        return "MessagesListInput{" +
                "requestStartDate='" + requestStartDate + '\'' +
                ", requestEndDate='" + requestEndDate + '\'' +
                ", messageType=" + messageType +
                ", currentPage=" + currentPage +
                ", numberOfPages=" + numberOfPages +
                '}';
    }
}
