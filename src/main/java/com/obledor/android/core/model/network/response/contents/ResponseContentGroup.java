/*
 * Models a reply whose "Result" holds a "Content" array, where each element uses the per-item
 * result type declared inside ResponseContent, so a group of contents is read with the same item
 * shape as a single content. Both the outer and inner types are Gson-annotated holders with a
 * constructor, accessors and a toString; getResult() followed by getContent() reaches the items,
 * and either may return null.
 */
package com.obledor.android.core.model.network.response.contents;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseContentGroup extends ResponseObject {
    /**
     * Fixed stream identity for Java serialization, so recompiling the class does not change it;
     * the inner result declares its own value.
     */
    private static final long serialVersionUID = 3921726086156412474L;
    @SerializedName("Result")
    private ResponseContentGroupResult result;

    public ResponseContentGroup(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfoObj, String status, ResponseContentGroupResult result) {
        super(error, apiMessages, success, metaInfoObj, status);
        this.result = result;
    }

    public ResponseContentGroupResult getResult() {
        return result;
    }

    public void setResult(ResponseContentGroupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseContentGroup{" +
                "result=" + result +
                '}';
    }

    /**
     * Inner, non-static class: building one from Java code needs an enclosing ResponseContentGroup
     * instance.
     */
    public class ResponseContentGroupResult extends ResponseResultObject {
        private static final long serialVersionUID = 3179762327569886291L;
        /**
         * Declared as ArrayList rather than List, so the constructor and setter accept only
         * ArrayList instances.
         */
        @SerializedName("Content")
        private ArrayList<ResponseContent.ResponseContentResult> content;

        public ResponseContentGroupResult(List<ExtendedPropertie> extendedProperties, ArrayList<ResponseContent.ResponseContentResult> content) {
            super(extendedProperties);
            this.content = content;
        }

        /**
         * Hands back the stored list itself, not a copy; adding or removing items through it
         * changes this result.
         */
        public ArrayList<ResponseContent.ResponseContentResult> getContent() {
            return content;
        }

        public void setContent(ArrayList<ResponseContent.ResponseContentResult> content) {
            this.content = content;
        }

        /**
         * Each element is printed through ResponseContentResult's own toString.
         */
        @Override
        public String toString() {
            return "ResponseContentGroupResult{" +
                    "content=" + content +
                    '}';
        }
    }

}
