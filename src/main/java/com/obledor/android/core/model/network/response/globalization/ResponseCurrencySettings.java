/*
 * Models the server reply that carries currency settings keyed by string. Gson reads the inherited
 * envelope fields plus "Result", whose "Settings" JSON object becomes a HashMap of CurrencySpec
 * with each member name as the key. Callers go through getResult() and then
 * getCurrencySettingsHashMap(), and either can return null when the reply omits that member.
 */
package com.obledor.android.core.model.network.response.globalization;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.globalization.CurrencySpec;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseCurrencySettings extends ResponseObject {
    /**
     * The wire name comes from this annotation; the field name may change freely.
     */
    @SerializedName("Result")
    private ResponseCurrencySettingsResult result;

    /**
     * Uses the same eight-argument ResponseObject constructor and order as the other settings
     * responses; message and status share a type, so a swap compiles silently.
     */
    public ResponseCurrencySettings(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String message, String status, ProgressObj progressObj, Boolean success, String nextSecurityToken, ResponseCurrencySettingsResult result) {
        super(errorObj, apiMessages, metaInfoObj, message, status, progressObj, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseCurrencySettingsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrencySettingsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCurrencySettings{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so building it by hand needs an enclosing
     * ResponseCurrencySettings, as in outer.new ResponseCurrencySettingsResult(props, map).
     */
    public class ResponseCurrencySettingsResult extends ResponseResultObject {
        @SerializedName("Settings")
        private HashMap<String, CurrencySpec> currencySettingsHashMap;

        public ResponseCurrencySettingsResult(List<ExtendedPropertie> extendedPropertieList, HashMap<String, CurrencySpec> currencySettingsHashMap) {
            super(extendedPropertieList);
            // Stores the caller's map reference rather than a copy, so later edits to that map
            // show up here.
            this.currencySettingsHashMap = currencySettingsHashMap;
        }

        public HashMap<String, CurrencySpec> getCurrencySettingsHashMap() {
            return currencySettingsHashMap;
        }

        public void setCurrencySettingsHashMap(HashMap<String, CurrencySpec> currencySettingsHashMap) {
            this.currencySettingsHashMap = currencySettingsHashMap;
        }

        @Override
        public String toString() {
            // HashMap has no fixed iteration order, so the entry order in this text can differ
            // between runs and must not be compared literally.
            return "ResponseCurrencySettingsResult{" +
                    "currencySettingsHashMap=" + currencySettingsHashMap +
                    '}';
        }
    }
}
