/*
 * Filters customer products or product-chooser entries down to those whose extended properties
 * contain every required ID and value pair. Both public methods share the same guard and hand each
 * item to matchExtendedProperties. When either list is null or empty, they return the input list
 * itself, not a copy, so callers may get back the very instance they passed in.
 */
package com.obledor.android.ebankitdemo.utils.products;

import android.text.TextUtils;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductsFilterUtils {

    public static ArrayList<CustomerProduct> getFilteredCustomerProductList(ArrayList<CustomerProduct> customerProducts, ArrayList<ExtendedPropertie> requiredExtendedProperties) {
        ArrayList<CustomerProduct> filteredCustomerProducts = customerProducts;
        if(!CollectionUtils.isEmpty(customerProducts) && !CollectionUtils.isEmpty(requiredExtendedProperties)) {
            // Each product's properties are checked as the filter predicate, and the result is
            // copied into a new ArrayList.
            filteredCustomerProducts =  new ArrayList<>(CollectionUtils.filter(customerProducts, object -> {
                List<ExtendedPropertie> customerProductExtendedProperties = object.getExtendedProperties();
                return matchExtendedProperties(customerProductExtendedProperties, requiredExtendedProperties);
            }));
        }

        return filteredCustomerProducts;
    }

    public static ArrayList<ProductInfo> getFilteredProductInfoList(ArrayList<ProductInfo> productsInfo, ArrayList<ExtendedPropertie> requiredExtendedProperties) {
        ArrayList<ProductInfo> filteredProductsInfo = productsInfo;
        if(!CollectionUtils.isEmpty(productsInfo) && !CollectionUtils.isEmpty(requiredExtendedProperties)) {
            filteredProductsInfo =  new ArrayList<>(CollectionUtils.filter(productsInfo, object -> {
                List<ExtendedPropertie> customerProductExtendedProperties = object.getExtendedProperties();
                return matchExtendedProperties(customerProductExtendedProperties, requiredExtendedProperties);
            }));
        }

        return filteredProductsInfo;
    }

    /**
     * Returns true only if each required property is found among the product's properties; a
     * product with no properties, or an empty required list, yields false.
     */
    private static boolean matchExtendedProperties(List<ExtendedPropertie> customerProductExtendedProperties, ArrayList<ExtendedPropertie> requiredExtendedProperties) {
        boolean werePropertiesFiltered = false;
        if(customerProductExtendedProperties != null && !customerProductExtendedProperties.isEmpty()) {
            below:
            for (ExtendedPropertie requiredExtendedPropertie : requiredExtendedProperties) {
                // Reset for each required property, so the final value says whether the last one
                // was found, reached only after all earlier ones were found.
                werePropertiesFiltered = false;
                for (ExtendedPropertie customerProductExtendedPropertie : customerProductExtendedProperties) {
                    // Any pair where either side has an empty ID or value fails the whole match at
                    // once, even after a match was found; e.g. required [{A,1}] against product
                    // [{A,1},{B,""}] returns false.
                    if (!TextUtils.isEmpty(requiredExtendedPropertie.getiD()) && !TextUtils.isEmpty(requiredExtendedPropertie.getValue()) && !TextUtils.isEmpty(customerProductExtendedPropertie.getiD()) && !TextUtils.isEmpty(customerProductExtendedPropertie.getValue())) {
                        if (requiredExtendedPropertie.getiD().equals(customerProductExtendedPropertie.getiD()) &&
                                requiredExtendedPropertie.getValue().equals(customerProductExtendedPropertie.getValue())) {
                            werePropertiesFiltered = true;
                        }
                    } else {
                        werePropertiesFiltered = false;
                        break below;
                    }
                }

                // A required property with no match stops the scan: required [{A,1},{B,2}] against
                // product [{A,1}] returns false here, at B.
                if(!werePropertiesFiltered) {
                    break below;
                }
            }
        }

        return werePropertiesFiltered;
    }
}
