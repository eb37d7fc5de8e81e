/*
 * Wraps a success flag, a message and a list of Item_ records, mapped by Gson from "Success",
 * "Message" and "Items".
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Result_ implements Serializable {

    private static final long serialVersionUID = -8884229727053400479L;

    /**
     * Boxed, so a missing "Success" key gives null, which is neither true nor false.
     */
    @SerializedName("Success")
    private Boolean success;

    @SerializedName("Message")
    private String message;

    /**
     * The empty-list default is overwritten by the constructor argument, including null, so it
     * takes effect only when no constructor runs.
     */
    @SerializedName("Items")
    private List<Item_> items = new ArrayList<>();

    public Result_(Boolean success, String message, List<Item_> items) {
        this.success = success;
        this.message = message;
        this.items = items;
    }

    public List<Item_> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setItems(List<Item_> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Each item prints through its own Item_ toString.
        return "Result_{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", items=" + items +
                '}';
    }


}
