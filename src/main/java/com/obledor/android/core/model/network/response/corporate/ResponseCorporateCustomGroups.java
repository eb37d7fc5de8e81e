/*
 * Models a reply listing corporate custom groups: Gson reads "Result" into the inner result type,
 * whose "Collection" array becomes the group list and whose "TotalRows" becomes a separate count.
 * Nothing ties that count to the list size, so a reply with 20 groups in the list may still report
 * totalRows as 57. Callers go through getResult() and then the list or the total.
 */
package com.obledor.android.core.model.network.response.corporate;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope for corporate custom groups; this uses the longer parent constructor that also
 * takes message, progress and next security token.
 */
public class ResponseCorporateCustomGroups extends ResponseObject {

    @SerializedName("Result")
    private ResponseCorporateCustomGroupsResult result;

    /**
     * Eight arguments pass through in the parent's long order, where success comes after progress
     * instead of third; message and status are both Strings, so swapping them still compiles.
     */
    public ResponseCorporateCustomGroups(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseCorporateCustomGroupsResult result) {
        super(error, apiMessages, metaInfoObj, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseCorporateCustomGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseCorporateCustomGroupsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCorporateCustomGroups{" +
                "result=" + result +
                '}';
    }

    /**
     * Inner, non-static class, so Java code must create it from an existing
     * ResponseCorporateCustomGroups instance.
     */
    public class ResponseCorporateCustomGroupsResult extends ResponseResultObject {
        @SerializedName("Collection")
        private ArrayList<CorporateCustomGroup> corporateCustomGroupList = new ArrayList<>();
        @SerializedName("TotalRows")
        private Integer totalRows;

        public ResponseCorporateCustomGroupsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CorporateCustomGroup> corporateCustomGroupList, Integer totalRows) {
            super(extendedProperties);
            this.corporateCustomGroupList = corporateCustomGroupList;
            this.totalRows = totalRows;
        }

        /**
         * Returns the live list, so caller edits alter this result.
         */
        public ArrayList<CorporateCustomGroup> getCorporateCustomGroupList() {
            return corporateCustomGroupList;
        }

        public Integer getTotalRows() {
            return totalRows;
        }

        public void setCorporateCustomGroupList(ArrayList<CorporateCustomGroup> corporateCustomGroupList) {
            this.corporateCustomGroupList = corporateCustomGroupList;
        }

        public void setTotalRows(Integer totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Includes both the list, printed through each group's own toString, and the total.
         */
        @Override
        public String toString() {
            return "ResponseCorporateCustomGroupsResult{" +
                    "corporateCustomGroupList=" + corporateCustomGroupList +
                    ", totalRows=" + totalRows +
                    '}';
        }
    }

}
