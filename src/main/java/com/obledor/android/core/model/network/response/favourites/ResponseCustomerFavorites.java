/*
 * Models the reply that carries a customer's favourites. ResponseObject holds the envelope, and
 * the JSON "Result" object maps into the inner ResponseCustomerFavoritesResult. That inner object
 * has an "Items" array of Favourite and a nested "Result" object read as ResultObj. The two levels
 * named "Result" are separate: getResult() on the outer class returns the inner result, and
 * getResult() on that returns the ResultObj, so reaching it takes two calls.
 */
package com.obledor.android.core.model.network.response.favourites;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCustomerFavorites extends ResponseObject {

    private static final long serialVersionUID = -3983622520016297486L;

    public ResponseCustomerFavorites(ErrorObj error, List<ApiMessages> messages, Boolean isSuccessful, MetaInfoObj metaInfo, String status, ResponseCustomerFavoritesResult result) {
        super(error, messages, isSuccessful, metaInfo, status);
        this.result = result;
    }

    /**
     * The field is declared after the constructor but is still set by it. Its position in the
     * source does not affect how Gson maps the "Result" key.
     */
    @SerializedName("Result")
    private ResponseCustomerFavoritesResult result;

    public ResponseCustomerFavoritesResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerFavoritesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCustomerFavorites{" +
                "result=" + result +
                '}';
    }

    public class ResponseCustomerFavoritesResult extends ResponseResultObject {

        public ResponseCustomerFavoritesResult(List<ExtendedPropertie> extendedPropertie, ArrayList<Favourite> items, ResultObj result) {
            super(extendedPropertie);
            this.items = items;
            this.result = result;
        }

        /**
         * The empty-list default runs before the constructor body, and the constructor body always
         * reassigns items. Passing null to the constructor therefore leaves items null, not empty.
         */
        @SerializedName("Items")
        private ArrayList<Favourite> items = new ArrayList<>();

        @SerializedName("Result")
        private ResultObj result;

        /**
         * The type is ArrayList rather than List, so setItems and the constructor accept only
         * ArrayList instances.
         */
        public ArrayList<Favourite> getItems() {
            return items;
        }

        public ResultObj getResult() {
            return result;
        }

        public void setItems(ArrayList<Favourite> items) {
            this.items = items;
        }

        public void setResult(ResultObj result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "ResponseCustomerFavoritesResult{" +
                    "items=" + items +
                    ", result=" + result +
                    '}';
        }
    }

}
