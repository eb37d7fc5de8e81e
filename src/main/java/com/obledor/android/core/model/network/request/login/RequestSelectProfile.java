/*
 * Pairs a contract number with a list of extended properties as the body of a profile-selection
 * request, which Gson writes under the keys ContractNumber and ExtendedProperties.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable directly rather than extending RequestObject, so it carries no extended
 * data beyond its own list.
 */
public class RequestSelectProfile implements Serializable {

    /**
     * Boxed Integer, so it can be null; Gson leaves a null value out of the JSON unless it is
     * configured to write nulls.
     */
    @SerializedName("ContractNumber")
    private Integer contractNumber;

    @SerializedName("ExtendedProperties")
    private List<ExtendedProperty> selectProfileExtendedProperties;

    public RequestSelectProfile(Integer contractNumber, List<ExtendedProperty> selectProfileExtendedProperties) {
        this.contractNumber = contractNumber;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public List<ExtendedProperty> getSelectProfileExtendedProperties() {
        return selectProfileExtendedProperties;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setSelectProfileExtendedProperties(List<ExtendedProperty> selectProfileExtendedProperties) {
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    @Override
    public String toString() {
        return  "RequestSelectProfile{" +
                "contractNumber=" + contractNumber +
                ", selectProfileExtendedProperties=" + selectProfileExtendedProperties +
                '}';
    }
}
