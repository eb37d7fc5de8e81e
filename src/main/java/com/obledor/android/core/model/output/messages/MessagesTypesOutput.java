package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.objects.messages.ResultMessagesTypes;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Output for message types, keeping the item list, the nested result object and the total count.
 */
public class MessagesTypesOutput extends BaseOutput {

    private List<ItemMessagesTypes> itemMessagesTypes;
    private ResultMessagesTypes resultMessagesTypes;
    private Integer totalResults;

    /**
     * The local variable named response actually holds the result, and response.getResult() is a
     * further nested object inside it.
     */
    public MessagesTypesOutput(ResponseMessagesTypes responseMessagesTypes) {
        ResponseMessagesTypes.ResponseMessagesTypesResult response = responseMessagesTypes.getResult();
        // When there is no result, all three fields stay null.
        if(response != null){
            this.itemMessagesTypes = response.getItems();
            this.resultMessagesTypes = response.getResult();
            this.totalResults = response.getTotalResults();
        }
    }

    /**
     * The getter name adds an "s" that the field and setter names do not have.
     */
    public List<ItemMessagesTypes> getItemsMessagesTypes() {
        return itemMessagesTypes;
    }

    public ResultMessagesTypes getResultMessagesTypes() {
        return resultMessagesTypes;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    public void setItemMessagesTypes(List<ItemMessagesTypes> itemMessagesTypes) {
        this.itemMessagesTypes = itemMessagesTypes;
    }

    public void setResultMessagesTypes(ResultMessagesTypes resultMessagesTypes) {
        this.resultMessagesTypes = resultMessagesTypes;
    }

    public void setTotalResults(Integer totalResults) {
        this.totalResults = totalResults;
    }
}
