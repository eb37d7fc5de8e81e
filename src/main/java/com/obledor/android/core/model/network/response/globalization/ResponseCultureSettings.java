/*
 * Models the server reply that carries a list of culture settings. Gson fills the inherited
 * envelope fields and this class's "Result" member, whose "Cultures" array becomes an ArrayList of
 * CultureSettings. Callers go through getResult() and then getCultureSettingsList(), and either
 * can return null when the reply lacks that member.
 */
package com.obledor.android.core.model.network.response.globalization;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCultureSettings extends ResponseObject {
    /**
     * The wire name is this string, not the field name, so renaming the field is harmless but
     * editing "Result" changes what is read.
     */
    @SerializedName("Result")
    private ResponseCultureSettingsResult result;

    /**
     * Passes the eight envelope values to ResponseObject in this order; message and status are
     * both String, so swapping them compiles but stores each in the other's field.
     */
    public ResponseCultureSettings(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String message, String status, ProgressObj progressObj, Boolean success, String nextSecurityToken, ResponseCultureSettingsResult result) {
        super(errorObj, apiMessages, metaInfoObj, message, status, progressObj, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseCultureSettingsResult getResult() {
        return result;
    }

    public void setResult(ResponseCultureSettingsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCultureSettings{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing instance, as in
     * outer.new ResponseCultureSettingsResult(props, list).
     */
    public class ResponseCultureSettingsResult extends ResponseResultObject {
        @SerializedName("Cultures")
        private ArrayList<CultureSettings> cultureSettingsList;

        public ResponseCultureSettingsResult(List<ExtendedPropertie> extendedPropertieList, ArrayList<CultureSettings> cultureSettingsList) {
            super(extendedPropertieList);
            // Keeps the caller's list reference, so later edits to that list are visible here.
            this.cultureSettingsList = cultureSettingsList;
        }

        public ArrayList<CultureSettings> getCultureSettingsList() {
            return cultureSettingsList;
        }

        public void setCultureSettingsList(ArrayList<CultureSettings> cultureSettingsList) {
            this.cultureSettingsList = cultureSettingsList;
        }

        @Override
        public String toString() {
            // Prints e.g. cultureSettingsList=[...] using each CultureSettings toString, or
            // cultureSettingsList=null when the list is absent.
            return "ResponseCultureSettingsResult{" +
                    "cultureSettingsList=" + cultureSettingsList +
                    '}';
        }
    }
}
