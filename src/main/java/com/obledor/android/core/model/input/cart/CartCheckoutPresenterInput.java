/*
 * Holds the list of cart transaction UUIDs to check out, along with the transaction settings it
 * passes on to BaseTransactionInput. A caller builds it through one of three constructors or
 * through the setter. The UUID list is the only state this class adds, and its toString reports
 * only that list.
 */
package com.obledor.android.core.model.input.cart;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CartCheckoutPresenterInput extends BaseTransactionInput {

    /**
     * Starts as an empty ArrayList, so an instance made with the no-argument constructor returns
     * an empty list, not null. The other constructors and the setter replace it with the caller's
     * list, which may be null.
     */
    private List<UUID> cartTransaction = new ArrayList<>();

    public CartCheckoutPresenterInput() {
    }

    /**
     * Passes the nine transaction settings to the superclass unchanged and keeps a reference to
     * the cartTransaction list rather than a copy, so later changes to that list show up here.
     */
    public CartCheckoutPresenterInput(Integer componentTag,
                                      List<ExtendedPropertie> extendedProperties,
                                      String credentialType,
                                      String tokenValue,
                                      ScheduleInput schedule,
                                      String favoriteId,
                                      String editCartId,
                                      String operationId,
                                      Date storeAndForwardDate,
                                      List<UUID> cartTransaction) {
        super(componentTag, extendedProperties, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.cartTransaction = cartTransaction;
    }

    /**
     * Same as the form above, but it also forwards a headers map to the superclass, placed after
     * extendedProperties.
     */
    public CartCheckoutPresenterInput(Integer componentTag,
                                      List<ExtendedPropertie> extendedProperties,
                                      HashMap<String, String> headers,
                                      String credentialType,
                                      String tokenValue,
                                      ScheduleInput schedule,
                                      String favoriteId,
                                      String editCartId,
                                      String operationId,
                                      Date storeAndForwardDate,
                                      List<UUID> cartTransaction) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, storeAndForwardDate);
        this.cartTransaction = cartTransaction;
    }

    public List<UUID> getCartTransaction() {
        return cartTransaction;
    }

    public void setCartTransaction(List<UUID> cartTransaction) {
        this.cartTransaction = cartTransaction;
    }

    /**
     * Prints only the cart transaction ids; the inherited transaction fields, such as the credential
     * type and operation id, are left out.
     */
    @Override
    public String toString() {
        return "CartCheckoutPresenterInput{" +
                "cartTransaction=" + cartTransaction +
                '}';
    }
}
