package com.obledor.android.ebankitdemo.utils.products;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;

public class ProductsExtendedPropertiesFilterUtils {

    // Only product types 4 and 5 get a (currently empty) filter list; others get none
    public static ArrayList<ExtendedPropertie> getFilteredCustomerProductList(int productType) {
        // Types 4 and 5 get an empty list and every other type gets null. ProductsFilterUtils
        // skips filtering for either result.
        ArrayList<ExtendedPropertie> extendedProperties = new ArrayList<>();
        if(productType == 4 || productType == 5) {
            return extendedProperties;
        }

        return null;
    }

}
