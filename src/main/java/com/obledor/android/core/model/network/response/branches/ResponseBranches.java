/*
 * Models a server reply whose "Result" object lists Branch entries under the JSON key "Branches",
 * with the common status fields handled by ResponseObject. Gson uses the SerializedName keys, not
 * the Java field names, to fill result and listBranches. The result type is a non-static inner
 * class, so constructing it directly requires an outer instance.
 */
package com.obledor.android.core.model.network.response.branches;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseBranches extends ResponseObject {

    @SerializedName("Result")
    private ResponseBranchesResult result;

    public ResponseBranches(ErrorObj error, List<ApiMessages> messages, Boolean succeeded, MetaInfoObj metaInfo, String status, ResponseBranchesResult result) {
        super(error, messages, succeeded, metaInfo, status);
        this.result = result;
    }

    public ResponseBranchesResult getResult() {
        return result;
    }

    public void setResult(ResponseBranchesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseBranches{" +
                "result=" + result +
                '}';
    }

    public class ResponseBranchesResult extends ResponseResultObject {

        /**
         * Declared as ArrayList rather than List, so callers and the constructor must supply that
         * concrete type.
         */
        @SerializedName("Branches")
        private ArrayList<Branch> listBranches;

        public ResponseBranchesResult(List<ExtendedPropertie> extendedProperties, ArrayList<Branch> listBranches) {
            super(extendedProperties);
            this.listBranches = listBranches;
        }

        /**
         * Hands out the stored list itself, so edits by the caller change this result; it is null
         * when the constructor got null or the JSON had no "Branches" key.
         */
        public ArrayList<Branch> getListBranches() {
            return listBranches;
        }

        public void setListBranches(ArrayList<Branch> listBranches) {
            this.listBranches = listBranches;
        }

        @Override
        public String toString() {
            return "ResponseBranchesResult{" +
                    "listBranches=" + listBranches +
                    '}';
        }
    }
}
