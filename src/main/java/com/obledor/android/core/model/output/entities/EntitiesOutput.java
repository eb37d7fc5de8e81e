/*
 * Packs a list of payment entities with BaseOutput's shared response fields. It is built either
 * from separate values or straight from a ResponseEntities.
 */
package com.obledor.android.core.model.output.entities;

import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class EntitiesOutput extends BaseOutput {

    private List<Entity> entityList;

    public EntitiesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,List<Entity> entityList) {
        super(error, status, extendedProperties, headers);
        this.entityList = entityList;
    }

    /**
     * Both response and response.getResult() must be non-null, or a NullPointerException is
     * thrown. Extended properties come from the result object, while error, status and headers
     * come from the response itself.
     */
    public EntitiesOutput(ResponseEntities response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        this.entityList = response.getResult().getEntities();
    }

    public List<Entity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<Entity> entityList) {
        this.entityList = entityList;
    }

    /**
     * Shows only entityList, not the inherited fields.
     */
    @Override
    public String toString() {
        return "EntitiesOutput{" +
                "entityList=" + entityList +
                '}';
    }
}
