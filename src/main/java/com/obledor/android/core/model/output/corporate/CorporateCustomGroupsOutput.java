/*
 * Carries a list of corporate custom groups and a separate total row count, alongside the error,
 * status, extended properties and headers passed to BaseOutput.
 */
package com.obledor.android.core.model.output.corporate;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorporateCustomGroupsOutput extends BaseOutput {

    /**
     * The empty default lasts only until the constructor assigns its argument, which may be null.
     */
    private ArrayList<CorporateCustomGroup> corporateCustomGroupList = new ArrayList<>();
    /**
     * totalRows is not derived from the list size; it is whatever the caller passes. It may
     * therefore differ from the number of groups held, for example a total of 40 with 10 groups in
     * the list.
     */
    private Integer totalRows;

    /**
     * Both the list and the count are stored without checks or copying, so the caller keeps a
     * shared reference to the list.
     */
    public CorporateCustomGroupsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, ArrayList<CorporateCustomGroup> corporateCustomGroupList, Integer totalRows) {
        super(error, status, extendedProperties, headers);
        this.corporateCustomGroupList = corporateCustomGroupList;
        this.totalRows = totalRows;
    }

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

    @Override
    public String toString() {
        return "CorporateCustomGroupsOutput{" +
                "corporateCustomGroupList=" + corporateCustomGroupList +
                ", totalRows=" + totalRows +
                '}';
    }
}
