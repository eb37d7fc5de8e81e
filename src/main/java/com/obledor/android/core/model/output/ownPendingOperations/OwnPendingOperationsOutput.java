/*
 * Holds two separate operation lists, thirdPartyAuthorizationsList and expiredList, next to the
 * BaseOutput fields. It is built from values supplied directly rather than from a network
 * response. Its getters lazily replace a null list with an empty one.
 */
package com.obledor.android.core.model.output.ownPendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OwnPendingOperationsOutput extends BaseOutput {

    private List<Operation> thirdPartyAuthorizationsList;
    private List<Operation> expiredList;

    public OwnPendingOperationsOutput(ErrorObj baseError, String baseStatus, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Operation> thirdPartyAuthorizationsList, List<Operation> expiredList) {
        super(baseError, baseStatus, extendedProperties, headers);
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
        this.expiredList = expiredList;
    }

    /**
     * Only the two lists are set, so error, status, extended properties and headers remain unset.
     */
    public OwnPendingOperationsOutput(List<Operation> thirdPartyAuthorizationsList, List<Operation> expiredList) {
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
        this.expiredList = expiredList;
    }

    /**
     * When the list is null, an empty ArrayList is created and stored, so callers never get null
     * and repeated calls return the same list. Items a caller adds to it stay in this object, and
     * setting null later makes the next call create a fresh empty list.
     */
    public List<Operation> getExpiredList() {
        if (expiredList == null) {
            expiredList = new ArrayList<>();
        }
        return expiredList;
    }

    /**
     * Uses the same lazy creation and storing of an empty list as getExpiredList.
     */
    public List<Operation> getThirdPartyAuthorizationsList() {
        if (thirdPartyAuthorizationsList == null) {
            thirdPartyAuthorizationsList = new ArrayList<>();
        }
        return thirdPartyAuthorizationsList;
    }

    public void setExpiredList(List<Operation> expiredList) {
        this.expiredList = expiredList;
    }

    public void setThirdPartyAuthorizationsList(List<Operation> thirdPartyAuthorizationsList) {
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
    }
}
