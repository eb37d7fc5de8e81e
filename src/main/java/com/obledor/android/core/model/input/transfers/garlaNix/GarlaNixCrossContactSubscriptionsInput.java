/*
 * Carries a list of GarlaNixCrossContacts along with the component tag, extended properties and
 * parameter map, which the constructor hands to BaseInput. The list is held by reference: the
 * constructor and the setter store the given list, and the getter returns that same list. Any
 * change a caller makes to it later therefore shows up here and in toString.
 */
package com.obledor.android.core.model.input.transfers.garlaNix;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixCrossContacts;

import java.util.HashMap;
import java.util.List;

public class GarlaNixCrossContactSubscriptionsInput extends BaseInput {

    /**
     * May be null. Nothing here checks it, and toString then prints null.
     */
    private List<GarlaNixCrossContacts> garlaNixCrossContactsList;

    public GarlaNixCrossContactSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, List<GarlaNixCrossContacts> garlaNixCrossContactsList) {
        super(componentTag, extendedProperties, params);
        this.garlaNixCrossContactsList = garlaNixCrossContactsList;
    }


    public List<GarlaNixCrossContacts> getGarlaNixCrossContactsList() {
        return garlaNixCrossContactsList;
    }

    public void setGarlaNixCrossContactsList(List<GarlaNixCrossContacts> garlaNixCrossContactsList) {
        this.garlaNixCrossContactsList = garlaNixCrossContactsList;
    }

    @Override
    public String toString() {
        return "GarlaNixCrossContactSubscriptionsInput{" +
                "garlaNixCrossContactsList=" + garlaNixCrossContactsList +
                '}';
    }
}
