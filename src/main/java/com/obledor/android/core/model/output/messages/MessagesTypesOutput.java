/*
 * Unpacks a message-types response into three parts carried in a BaseOutput subtype: the item
 * list, a nested ResultMessagesTypes object and a total count.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.objects.messages.ResultMessagesTypes;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class MessagesTypesOutput extends BaseOutput {

    private List<ItemMessagesTypes> itemMessagesTypes;
    /**
     * Kept apart from the item list; this class stores it as received and never merges the two.
     */
    private ResultMessagesTypes resultMessagesTypes;
    private Integer totalResults;

    /**
     * result.getResult() is a further nested object inside the result.
     */
    public MessagesTypesOutput(ResponseMessagesTypes responseMessagesTypes) {
        ResponseMessagesTypes.ResponseMessagesTypesResult result = responseMessagesTypes.getResult();
        // A missing result leaves all three fields null instead of throwing, and callers cannot
        // tell that apart from a result whose members were themselves null.
        if(result != null){
            this.itemMessagesTypes = result.getItems();
            this.resultMessagesTypes = result.getResult();
            this.totalResults = result.getTotalResults();
        }
    }

    public List<ItemMessagesTypes> getItemsMessagesTypes() {
        return itemMessagesTypes;
    }

    public ResultMessagesTypes getResultMessagesTypes() {
        return resultMessagesTypes;
    }

    /**
     * Taken from the response as given, not computed from the size of the item list.
     */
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
