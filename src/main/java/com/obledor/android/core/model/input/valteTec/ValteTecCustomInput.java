/*
 * Carries two lists of integer product type values, one for assets and one for liabilities, next
 * to the parent's component tag and extended properties. An optional header map is passed up to
 * the parent through the first constructor.
 */
package com.obledor.android.core.model.input.valteTec;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ValteTecCustomInput extends BaseInput {

    /**
     * Both lists are held by reference: no copy is made in the constructors, setters or getters.
     * Changes to a list passed in, or to one returned later, therefore show up in this input.
     */
    private List<Integer> assetsProductsTypeList;
    private List<Integer> liabilitiesProductsTypeList;

    public ValteTecCustomInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headerInformation, List<Integer> assetsProductsTypeList, List<Integer> liabilitiesProductsTypeList) {
        super(componentTag, extendedProperties, headerInformation);
        this.assetsProductsTypeList = assetsProductsTypeList;
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    public ValteTecCustomInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<Integer> assetsProductsTypeList, List<Integer> liabilitiesProductsTypeList) {
        super(componentTag, extendedProperties);
        this.assetsProductsTypeList = assetsProductsTypeList;
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    public List<Integer> getAssetsProductsTypeList() {
        return assetsProductsTypeList;
    }

    public List<Integer> getLiabilitiesProductsTypeList() {
        return liabilitiesProductsTypeList;
    }

    public void setAssetsProductsTypeList(List<Integer> assetsProductsTypeList) {
        this.assetsProductsTypeList = assetsProductsTypeList;
    }

    public void setLiabilitiesProductsTypeList(List<Integer> liabilitiesProductsTypeList) {
        this.liabilitiesProductsTypeList = liabilitiesProductsTypeList;
    }

    @Override
    public String toString() {
        // List contents print in the list's own format, for example [1, 2]; a null list prints as
        // null.
        return "ValteTecCustomInput{" +
                "assetsProductsTypeList=" + assetsProductsTypeList +
                ", liabilitiesProductsTypeList=" + liabilitiesProductsTypeList +
                '}';
    }
}
