/*
 * Asks for campaign content at a list of integer positions, optionally narrowed by string
 * key/value filter data. Gson writes the list as a JSON array under Positions and the map as a
 * JSON object under FilterInputData.
 */
package com.obledor.android.core.model.network.request.campaigns;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RequestCampaignContent extends RequestObject {
    @SerializedName("Positions")
    private List<Integer> positions;
    @SerializedName("FilterInputData")
    private Map<String, String> filterInputData;

    /**
     * The parameters named position and filterData fill positions and filterInputData. Both are
     * kept by reference, so later edits to the caller's list or map change the request.
     */
    public RequestCampaignContent(List<ExtendedPropertie> extendedProperties, List<Integer> position, Map<String, String> filterData) {
        super(extendedProperties);
        this.positions = position;
        this.filterInputData = filterData;
    }

    public Map<String, String> getFilterInputData() {
        return filterInputData;
    }

    public List<Integer> getPositions() {
        return positions;
    }

    public void setFilterInputData(Map<String, String> filterInputData) {
        this.filterInputData = filterInputData;
    }

    public void setPositions(List<Integer> positions) {
        this.positions = positions;
    }

    @Override
    public String toString() {
        return "RequestCampaignContent{" +
                "positions=" + positions +
                ", filterInputData=" + filterInputData +
                '}';
    }
}
