/*
 * Models a reply whose Result key Gson maps onto the inner result object. That result holds three
 * Boolean flags, SMSToken, MatrixCard and Token, along with a TokenPositions list of integers and
 * a CardPositions object. The outer class only forwards the shared fields to ResponseObject and
 * exposes the result. The flags are boxed, so each can be true, false or null when its key is
 * absent, and unboxing a null flag throws NullPointerException.
 */
package com.obledor.android.core.model.network.response.securityTokens;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.securityTokens.CardPositions;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseSecurityTokenRequiredPositions extends ResponseObject {
    /**
     * Pins the Java serialization version of this class; changing it makes previously serialized
     * instances unreadable by ObjectInputStream.
     */
    private static final long serialVersionUID = 3860669686989313982L;
    @SerializedName("Result")
    private ResponseSecurityTokenRequiredPositionsResult result;

    public ResponseSecurityTokenRequiredPositions(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseSecurityTokenRequiredPositionsResult result) {
        super(errorObj, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseSecurityTokenRequiredPositionsResult getResult() {
        return result;
    }

    public void setResult(ResponseSecurityTokenRequiredPositionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSecurityTokenRequiredPositions{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so building one directly needs an enclosing
     * ResponseSecurityTokenRequiredPositions instance.
     */
    public class ResponseSecurityTokenRequiredPositionsResult extends ResponseResultObject {

        private static final long serialVersionUID = 1223280674027195522L;
        /**
         * The accessors for this field are spelled getsMSToken and setsMSToken, following the
         * field name as it stands.
         */
        @SerializedName("SMSToken")
        private Boolean sMSToken;
        @SerializedName("MatrixCard")
        private Boolean matrixCard;
        @SerializedName("Token")
        private Boolean token;
        /**
         * The empty-list initializer only lasts until the constructor body, which replaces it with
         * the argument, so passing null leaves the field null rather than empty.
         */
        @SerializedName("TokenPositions")
        private ArrayList<Integer> tokenPositions = new ArrayList<>();
        @SerializedName("CardPositions")
        private CardPositions cardPositions;

        /**
         * Stores every argument as given, with no null checks or copies, so the list and the
         * CardPositions object stay shared with the caller.
         */
        public ResponseSecurityTokenRequiredPositionsResult(List<ExtendedPropertie> extendedProperties, Boolean sMSToken, Boolean matrixCard, Boolean token, ArrayList<Integer> tokenPositions, CardPositions cardPositions) {
            super(extendedProperties);
            this.sMSToken = sMSToken;
            this.matrixCard = matrixCard;
            this.token = token;
            this.tokenPositions = tokenPositions;
            this.cardPositions = cardPositions;
        }

        public CardPositions getCardPositions() {
            return cardPositions;
        }

        public Boolean getMatrixCard() {
            return matrixCard;
        }

        public Boolean getToken() {
            return token;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes positions changes this
         * result's state.
         */
        public ArrayList<Integer> getTokenPositions() {
            return tokenPositions;
        }

        public Boolean getsMSToken() {
            return sMSToken;
        }

        public void setCardPositions(CardPositions cardPositions) {
            this.cardPositions = cardPositions;
        }

        public void setMatrixCard(Boolean matrixCard) {
            this.matrixCard = matrixCard;
        }

        public void setToken(Boolean token) {
            this.token = token;
        }

        public void setTokenPositions(ArrayList<Integer> tokenPositions) {
            this.tokenPositions = tokenPositions;
        }

        public void setsMSToken(Boolean sMSToken) {
            this.sMSToken = sMSToken;
        }

        /**
         * Builds the text from each field's own toString, including the list and CardPositions,
         * and prints null for any absent value.
         */
        @Override
        public String toString() {
            return "ResponseSecurityTokenRequiredPositionsResult{" +
                    "sMSToken=" + sMSToken +
                    ", matrixCard=" + matrixCard +
                    ", token=" + token +
                    ", tokenPositions=" + tokenPositions +
                    ", cardPositions=" + cardPositions +
                    '}';
        }
    }

}
