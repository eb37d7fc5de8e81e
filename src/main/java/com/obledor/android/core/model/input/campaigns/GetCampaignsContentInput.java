/*
 * Holds a list of positions and a string-to-string filter map for a request for campaign content.
 * The only constructor always forwards headers to BaseInput. Both collections are stored by
 * reference, so later changes to the caller's list or map show through the getters and through
 * toString.
 */
package com.obledor.android.core.model.input.campaigns;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCampaignsContentInput extends BaseInput {

    /**
     * Each entry is a boxed Integer, so the list can hold null entries, and nothing here checks
     * them.
     */
    private List<Integer> positions;
    /**
     * This field accepts any Map implementation, or null, while the headers passed to the
     * constructor must be a HashMap.
     */
    private Map<String, String> filterInputData;

    public GetCampaignsContentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, List<Integer> positions, Map<String, String> filterInputData) {
        super(componentTag, extendedProperties, headers);
        this.positions = positions;
        this.filterInputData = filterInputData;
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
        return "GetCampaignsContentInput{" +
                "positions=" + positions +
                ", filterInputData=" + filterInputData +
                '}';
    }
}
