/*
 * Finds the subscription whose identifier maps to SOCIAL_BANKING and parses its JSON data string
 * with Gson into a GarlaNixSubscriptionData, returning null when no entry matches.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.features.constants.ProductSubscriptionsIdentifier;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixSubscriptionData;
import com.google.gson.Gson;

import java.util.List;

public class SubscriptionsUtils {

    public static GarlaNixSubscriptionData getGarlaNixSubscriptionData(List<SubscriptionObject> subscriptionObjectList) {
        ProductSubscriptionsIdentifier searchedIdentifier = ProductSubscriptionsIdentifier.SOCIAL_BANKING;
        SubscriptionObject newRole = null;
        // The loop does not stop at a match, so if several entries map to SOCIAL_BANKING, the last
        // one in the list is used.
        for (SubscriptionObject role : subscriptionObjectList) {
            if (ProductSubscriptionsIdentifier.getValueOf(role.getSubscriptionIdentifier()) == searchedIdentifier) {
                newRole = role;
            }
        }
        if (newRole != null) {
            return new Gson().fromJson(newRole.getSubscriptionData(),GarlaNixSubscriptionData.class);
        }
        return null;
    }

}
