/*
 * Holds a card-list reply. ResponseObject keeps the envelope fields, and the "Result" key is
 * decoded into an inner object holding the "Cards" list, the "Count" value and the "HasMorePages"
 * flag. Callers reach that inner object through getResult() and read it through its getters. The
 * extended properties go to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.cards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseGenericCards extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    /**
     * Decoded from the "Result" key, and null if the key is missing.
     */
    @SerializedName("Result")
    private ResponseCurrentAccountsListResult result;

    public ResponseGenericCards(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, ResponseCurrentAccountsListResult result) {
        super(error, apiMessages, success, metaInfos, status);

        this.result = result;
    }

    public ResponseCurrentAccountsListResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountsListResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericCards{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so creating it in code needs an outer
     * ResponseGenericCards, as in outer.new ResponseCurrentAccountsListResult(...).
     */
    public class ResponseCurrentAccountsListResult extends ResponseResultObject {

        private static final long serialVersionUID = 2781259414627051038L;

        /**
         * The constructor replaces this empty list with its argument, so passing null leaves the
         * field null. If Gson creates the object without running a constructor, the initializer
         * does not run either, and a reply without "Cards" also leaves it null.
         */
        @SerializedName("Cards")
        private List<Card> cards = new ArrayList<>();

        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * This holds whatever number the reply sent under "Count", and nothing here checks that it
         * agrees with cards.size().
         */
        @SerializedName("Count")
        private Integer count;

        public ResponseCurrentAccountsListResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<Card> cards) {
            super(extendedProperties);

            this.hasMorePages = hasMorePages;
            this.count = count;
            this.cards = cards;
        }

        /**
         * Returns the live list, so edits the caller makes change this object's state.
         */
        public List<Card> getCards() {
            return cards;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setCards(List<Card> cards) {
            this.cards = cards;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            // Builds the text from each Card's own toString, so a long list gives a long string.
            return "ResponseCurrentAccountsListResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", cards=" + cards +
                    '}';
        }
    }
}
