/*
 * Copies the page of message items and the total count from a message-list response into a
 * BaseOutput subtype.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class MessageListOutput extends BaseOutput {

    private List<MessageItem> items ;
    private Integer totalResults;

    public MessageListOutput(ResponseMessages response) {
        ResponseMessages.ResponseMessagesResult result = response.getResult();
        // When the response carries no result, both fields stay null instead of the constructor
        // throwing, so callers must handle a null item list.
        if(result != null){
            this.items = result.getItems();
            this.totalResults = result.getTotalResults();
        }
    }

    public List<MessageItem> getItems() {
        return items;
    }

    /**
     * Taken from the response, not derived from the size of items.
     */
    public Integer getTotalResults() {
        return totalResults;
    }

    public void setItems(List<MessageItem> items) {
        this.items = items;
    }

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }
}
