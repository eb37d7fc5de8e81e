/*
 * Models a reply whose "Result" JSON object holds two alias strings, main and alternative, which
 * Gson reads into a nested ResponseAllUserAliasResult. Unlike the sibling replies, it uses the
 * eight-argument ResponseObject constructor, which also takes a message, a progress object and a
 * next security token. The accessors only read and replace the stored values.
 */
package com.obledor.android.core.model.network.response.changeJalrotraCode;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAllUserAlias extends ResponseObject {


    @SerializedName("Result")
    private ResponseAllUserAliasResult result;

    /**
     * Here success is the seventh argument, after metaInfo, message, status and progress, and it
     * is forwarded in that same place. Callers must follow this order, not the five-argument form
     * used by the other replies.
     */
    public ResponseAllUserAlias(ErrorObj error, List<ApiMessages> apiMessages,
                                MetaInfoObj metaInfo, String message, String status, ProgressObj progress,
                                Boolean success, String nextSecurityToken,
                                ResponseAllUserAliasResult result) {
        super(error, apiMessages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseAllUserAliasResult getResult() {
        return result;
    }

    public void setResult(ResponseAllUserAliasResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAllUserAlias{" +
                "result=" + result +
                '}';
    }


    /**
     * This is a non-static inner class, so Java code needs an enclosing ResponseAllUserAlias
     * instance to construct it.
     */
    public class ResponseAllUserAliasResult extends ResponseResultObject {

        /**
         * Either alias is null when its JSON key is absent or when null is passed in, and nothing
         * here checks for that.
         */
        @SerializedName("MainAlias")
        private String mainAlias;
        @SerializedName("AlternativeAlias")
        private String alternativeAlias;


        public ResponseAllUserAliasResult(List<ExtendedPropertie> extendedProperties,
                                          String mainAlias, String alternativeAlias) {
            super(extendedProperties);
            this.mainAlias = mainAlias;
            this.alternativeAlias = alternativeAlias;
        }

        public String getAlternativeAlias() {
            return alternativeAlias;
        }

        public String getMainAlias() {
            return mainAlias;
        }

        public void setAlternativeAlias(String alternativeAlias) {
            this.alternativeAlias = alternativeAlias;
        }

        public void setMainAlias(String mainAlias) {
            this.mainAlias = mainAlias;
        }

        @Override
        public String toString() {
            // Wraps each alias in single quotes, so a null alias prints as mainAlias='null'.
            return "ResponseAllUserAliasResult{" +
                    "mainAlias='" + mainAlias + '\'' +
                    ", alternativeAlias='" + alternativeAlias + '\'' +
                    '}';
        }
    }
}
