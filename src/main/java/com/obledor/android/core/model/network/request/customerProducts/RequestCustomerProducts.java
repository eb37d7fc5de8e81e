/*
 * Request body listing the product type codes to fetch, with extended properties passed up to
 * RequestObject. The integer constants name individual codes, and ALL_TYPES_OF_PRODUCTS groups a
 * default set that callers can pass as types.
 */
package com.obledor.android.core.model.network.request.customerProducts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestCustomerProducts extends RequestObject {

    private static final long serialVersionUID = 3718608617669294805L;

    @SerializedName("types")
    private List<Integer> types;

    public static final int SAVING_ACCOUNT_TAG = 1;
    public static final int CREDIT_CARD_TAG = 2;
    public static final int DEBIT_CARD_TAG = 3;
    public static final int CHEQUEBOOK_TAG = 8;
    public static final int LOAN_TAG = 12;
    public static final int TERM_DEPOSIT_TAG = 17;
    public static final int CURRENT_ACCOUNT_TAG = 18;
    public static final int PREPAID_CARD_TAG = 19;

    /**
     * Built as an anonymous ArrayList subclass with an initializer block. It holds six codes in
     * the order 18, 1, 3, 2, 19, 12 and leaves out CHEQUEBOOK_TAG (8) and TERM_DEPOSIT_TAG (17).
     * The field is public, static and not final, and the list is mutable, so a change made through
     * any reference affects every user.
     */
    public static ArrayList<Integer> ALL_TYPES_OF_PRODUCTS = new ArrayList<Integer>() {{
        add(CURRENT_ACCOUNT_TAG);
        add(SAVING_ACCOUNT_TAG);
        add(DEBIT_CARD_TAG);
        add(CREDIT_CARD_TAG);
        add(PREPAID_CARD_TAG);
        add(LOAN_TAG);
    }};

    /**
     * Stores types as given without copying. Passing ALL_TYPES_OF_PRODUCTS therefore shares the
     * static list with this request.
     */
    public RequestCustomerProducts(List<ExtendedPropertie> extendedProperties, List<Integer> types){
        super(extendedProperties);
        this.types = types;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return "RequestCustomerProducts{" +
                "types=" + types +
                '}';
    }
}
