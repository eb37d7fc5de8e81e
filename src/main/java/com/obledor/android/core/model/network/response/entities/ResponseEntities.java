/*
 * Models the JSON reply that lists payment entities. The envelope goes to ResponseObject through
 * its eight-argument constructor. The "Result" key maps to the inner ResponseEntitiesResult, which
 * holds the "Entities" array as Entity objects. Reading the data takes two null-prone steps,
 * getResult() then getEntities(), because Gson leaves a field null when its key is missing.
 */
package com.obledor.android.core.model.network.response.entities;

import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for entities; it uses the wider ResponseObject constructor with separate status,
 * message and next security token fields.
 */
public class ResponseEntities extends ResponseObject {
    /**
     * Filled from the "Result" key and left null when that key is absent.
     */
    @SerializedName("Result")
    private ResponseEntitiesResult result;

    /**
     * Status sits between responseMessage and progress here, unlike the five-value siblings where
     * it comes last. Those two adjacent String parameters, and nextSecurityToken, can be swapped
     * without any compile error.
     */
    public ResponseEntities(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String responseMessage, String status, ProgressObj progress, Boolean successful, String nextSecurityToken, ResponseEntitiesResult result) {
        super(error, apiMessages, metaInfo, responseMessage, status, progress, successful, nextSecurityToken);
        this.result = result;
    }

    public ResponseEntitiesResult getResult() {
        return result;
    }

    public void setResult(ResponseEntitiesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only result is printed; the inherited message, status and token stay out of the output.
        return "ResponseEntities{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so new instances need an enclosing ResponseEntities, as envelope.new
     * ResponseEntitiesResult(...).
     */
    public class ResponseEntitiesResult extends ResponseResultObject {
        @SerializedName("Entities")
        private List<Entity> entities;

        /**
         * The list is stored as passed, so later changes to the caller's list show through
         * getEntities().
         */
        public ResponseEntitiesResult(List<ExtendedPropertie> extendedProperties, List<Entity> entities) {
            super(extendedProperties);
            this.entities = entities;
        }

        public List<Entity> getEntities() {
            return entities;
        }

        public void setEntities(List<Entity> entities) {
            this.entities = entities;
        }

        @Override
        public String toString() {
            return "ResponseEntitiesResult{" +
                    "entities=" + entities +
                    '}';
        }
    }
}
