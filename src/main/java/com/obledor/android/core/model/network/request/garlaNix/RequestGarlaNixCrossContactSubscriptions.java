package com.obledor.android.core.model.network.request.garlaNix;

import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixCrossContacts;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body with the phone contacts to check; the server answers with those that use social
 * banking.
 */
public class RequestGarlaNixCrossContactSubscriptions extends RequestObject {

    /**
     * The list is kept by reference, not copied, so changes made before serialization appear in
     * the body.
     */
    @SerializedName("Contacts")
    private List<GarlaNixCrossContacts> contacts;

    /**
     * With no toString override, printing this shows only the default Object form.
     */
    public RequestGarlaNixCrossContactSubscriptions(List<ExtendedPropertie> extendedProperties, List<GarlaNixCrossContacts> contacts) {
        super(extendedProperties);
        this.contacts = contacts;
    }
}
