/*
 * Holds a reply whose "Result" is an inner object containing a single "Item" list of
 * CartProcessItem entries, while ResponseObject keeps the envelope fields. Callers reach the list
 * through getResult().getItem(), and that list is the same object stored in the field, not a copy.
 */
package com.obledor.android.core.model.network.response.cart;

import com.obledor.android.core.model.network.objects.cart.CartProcessItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCartProcess extends ResponseObject {

    /**
     * This is null if the reply has no "Result" key, so check it before calling getItem().
     */
    @SerializedName("Result")
    private ResponseCartProcessResult result;

    public ResponseCartProcess(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, ResponseCartProcessResult result) {
        super(error, apiMessages, success, metaInfos, status);
        this.result = result;
    }

    public ResponseCartProcessResult getResult() {
        return result;
    }

    public void setResult(ResponseCartProcessResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartProcess{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building it directly needs an outer
     * ResponseCartProcess. Its extended properties go to ResponseResultObject.
     */
    public class ResponseCartProcessResult extends ResponseResultObject {

        /**
         * The field name starts with a capital letter, like its JSON key. The constructor replaces
         * the empty list with its argument, so a null argument leaves the field null.
         */
        @SerializedName("Item")
        private List<CartProcessItem> Item = new ArrayList<>();

        public ResponseCartProcessResult(List<ExtendedPropertie> extendedProperties, List<CartProcessItem> Item) {
            super(extendedProperties);
            this.Item = Item;
        }

        public List<CartProcessItem> getItem() {
            return Item;
        }

        /**
         * Assigns the capitalised field from the lower-case parameter. Because the two names
         * differ in case, no this. prefix is needed, but renaming the parameter to Item would make
         * the assignment target the parameter itself.
         */
        public void setItem(List<CartProcessItem> item) {
            Item = item;
        }

        @Override
        public String toString() {
            return "ResponseCartProcessResult{" +
                    "Item=" + Item +
                    '}';
        }
    }
}
