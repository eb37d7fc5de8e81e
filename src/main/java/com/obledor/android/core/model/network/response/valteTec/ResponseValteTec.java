/*
 * Models a server reply with a holder name, default currency, and lists of Value and GroupObj
 * items under "Result". Gson reads the inherited envelope fields and the "Result" object, and
 * callers go through getResult() and then the getters on ResponseValteTecResult. Both types
 * declare a serialVersionUID, which Java serialization compares against a stored stream when
 * reading it back.
 */
package com.obledor.android.core.model.network.response.valteTec;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.valteTec.GroupObj;
import com.obledor.android.core.model.network.objects.valteTec.Value;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseValteTec extends ResponseObject {
    /**
     * Under Java serialization, changing this number makes earlier serialized instances of this
     * class unreadable.
     */
    private static final long serialVersionUID = 7100116626414651974L;

    @SerializedName("Result")
    private ResponseValteTecResult result;

    /**
     * Uses the five-argument ResponseObject constructor, order errorObj, apiMessages, success,
     * metaInfoObj, status.
     */
    public ResponseValteTec(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfoObj, String status, ResponseValteTecResult result) {
        super(errorObj, apiMessages, success, metaInfoObj, status);
        this.result = result;
    }

    public ResponseValteTecResult getResult() {
        return result;
    }

    public void setResult(ResponseValteTecResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseValteTec{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so manual construction needs an enclosing ResponseValteTec, as in
     * outer.new ResponseValteTecResult(...).
     */
    public class ResponseValteTecResult extends ResponseResultObject {
        /**
         * Kept separate from the outer class's number; changing it breaks reading previously
         * serialized result objects.
         */
        private static final long serialVersionUID = 8829223906135614354L;

        @SerializedName("FirstHolderName")
        private String firstHolderName;

        @SerializedName("DefaultCurrency")
        private String defaultCurrency;

        /**
         * The empty-list initial value is replaced by the constructor's assignment, so passing
         * null leaves this field null.
         */
        @SerializedName("Values")
        private List<Value> values = new ArrayList<>();

        /**
         * Same rule as values: the constructor overwrites this empty list with its argument, null
         * included.
         */
        @SerializedName("Groups")
        private List<GroupObj> groups = new ArrayList<>();

        /**
         * Argument order is extendedProperties, firstHolderName, defaultCurrency, values, groups;
         * the two Strings can be swapped without a compile error.
         */
        public ResponseValteTecResult(List<ExtendedPropertie> extendedProperties, String firstHolderName, String defaultCurrency, List<Value> values, List<GroupObj> groups) {
            super(extendedProperties);
            this.firstHolderName = firstHolderName;
            this.defaultCurrency = defaultCurrency;
            // Stores the given list references, not copies, so the caller and this object share
            // one list.
            this.values = values;
            this.groups = groups;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public String getFirstHolderName() {
            return firstHolderName;
        }

        public List<GroupObj> getGroups() {
            return groups;
        }

        public List<Value> getValues() {
            return values;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        public void setFirstHolderName(String firstHolderName) {
            this.firstHolderName = firstHolderName;
        }

        public void setGroups(List<GroupObj> groups) {
            this.groups = groups;
        }

        public void setValues(List<Value> values) {
            this.values = values;
        }

        @Override
        public String toString() {
            // Lists print through each element's toString, e.g. values=[] for an empty list or
            // values=null for null.
            return "ResponseValteTecResult{" +
                    "firstHolderName='" + firstHolderName + '\'' +
                    ", defaultCurrency='" + defaultCurrency + '\'' +
                    ", values=" + values +
                    ", groups=" + groups +
                    '}';
        }
    }
}
