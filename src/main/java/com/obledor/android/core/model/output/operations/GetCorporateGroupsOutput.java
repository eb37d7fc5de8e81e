/*
 * Wraps a corporate-groups network response as a BaseOutput that carries error, status, extended
 * properties, headers and the group list. There are three constructors: one takes explicit values
 * through the BaseOutput super constructor, one copies fields from a ResponseCorporateGroups
 * through the inherited setters, and one takes the list alone.
 */
package com.obledor.android.core.model.output.operations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.CorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetCorporateGroupsOutput extends BaseOutput {
    private List<CorporateGroups> corporateGroupsList;

    public GetCorporateGroupsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties,
                                    HashMap<String, List<String>> headers, List<CorporateGroups> corporateGroupsList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.corporateGroupsList = corporateGroupsList;
    }

    /**
     * A null response leaves the object as the implicit no-argument BaseOutput constructor made
     * it, with the list null. A non-null response must have a non-null result, because getResult()
     * is read for both the extended properties and the groups.
     */
    public GetCorporateGroupsOutput(ResponseCorporateGroups response) {
        if (response == null) {
            return;
        }
        setBaseError(response.getError());
        setBaseStatus(response.getStatus());
        setExtendedProperties(response.getResult().getExtendedProperties());
        setHeaders(response.getHeaders());
        this.corporateGroupsList = response.getResult().getCorporateGroups();
    }

    /**
     * Only the list is set, so error, status, extended properties and headers stay unset.
     */
    public GetCorporateGroupsOutput(List<CorporateGroups> corporateGroupsList) {
        this.corporateGroupsList = corporateGroupsList;
    }

    public List<CorporateGroups> getCorporateGroupsList() {
        return corporateGroupsList;
    }

    public void setCorporateGroupsList(List<CorporateGroups> corporateGroupsList) {
        this.corporateGroupsList = corporateGroupsList;
    }

    @Override
    public String toString() {
        // Prints only the group list; the inherited fields are not included.
        return "GetCorporateGroupsOutput{" +
                "corporateGroupsList=" + corporateGroupsList +
                '}';
    }
}
