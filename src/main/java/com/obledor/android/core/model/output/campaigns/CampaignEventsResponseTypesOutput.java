/*
 * Converts a ResponseCampaignResponseTypes network response into CampaignResponseTypeObject
 * entries, then copies the result's extended properties and the response headers onto the
 * BaseOutput fields. mapResponseTypes runs first and creates the list before the parent fields are
 * set.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignResponseTypeDTO;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class CampaignEventsResponseTypesOutput extends BaseOutput {

    /**
     * No initialiser: the list only exists once mapResponseTypes has run from the constructor.
     */
    private List<CampaignResponseTypeObject> responseTypes;

    public CampaignEventsResponseTypesOutput(ResponseCampaignResponseTypes responseCampaignResponseTypes) {
        mapResponseTypes(responseCampaignResponseTypes.getResult().getResponseTypes());
        setExtendedProperties(responseCampaignResponseTypes.getResult().getExtendedProperties());
        setHeaders(responseCampaignResponseTypes.getHeaders());
    }

    /**
     * Replaces responseTypes with a new list holding one key/value object per DTO in source order;
     * a null dtoList throws NullPointerException at the loop.
     */
    private void mapResponseTypes(List<CampaignResponseTypeDTO> dtoList) {
        responseTypes = new ArrayList<>();
        for (CampaignResponseTypeDTO dto : dtoList) {
            CampaignResponseTypeObject e = new CampaignResponseTypeObject(dto.getResponseTypeKey(), dto.getResponseTypeValue());
            responseTypes.add(e);
        }
    }

    public List<CampaignResponseTypeObject> getResponseTypes() {
        return responseTypes;
    }
}
