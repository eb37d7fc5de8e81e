/*
 * Adds no fields, so its JSON holds only the inherited extended properties.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class RequestEmpty extends RequestObject {

    private static final long serialVersionUID = 3718608617669294805L;

    /**
     * Implicitly calls RequestObject(), keeping the default empty list, so "ExtendedProperties"
     * serializes as [].
     */
    public RequestEmpty() {

    }

    public RequestEmpty(List<ExtendedPropertie> extendedPropertieList) {
        super(extendedPropertieList);
    }
}
