/*
 * Wraps a user alias for Gson to write under "UserAlias"; the extended properties are passed on to
 * the superclass constructor.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the security questions of a user, named by alias.
 */
public class RequestUserLoginQuestions extends RequestObject {

    /**
     * The alias is stored as given, without trimming or a null check.
     */
    @SerializedName("UserAlias")
    private String userAlias;

    public RequestUserLoginQuestions(List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(extendedProperties);
        this.userAlias = userAlias;
    }

    /**
     * Only the alias shows up in this text.
     */
    @Override
    public String toString() {
        return "RequestUserLoginQuestions{" +
                "userAlias=" + userAlias +
                '}';
    }
}
