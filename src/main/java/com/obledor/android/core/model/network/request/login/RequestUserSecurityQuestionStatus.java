/*
 * Holds the alias of the user to check, serialized by Gson as "UserAlias", plus the extended
 * properties that go to the superclass.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body asking whether a user, named by alias, has defined security questions.
 */
public class RequestUserSecurityQuestionStatus extends RequestObject {

    @SerializedName("UserAlias")
    private String userAlias;

    /**
     * Does no validation: a null or empty alias is stored just the same.
     */
    public RequestUserSecurityQuestionStatus(List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(extendedProperties);
        this.userAlias = userAlias;
    }

    @Override
    public String toString() {
        return "RequestUserSecurityQuestionStatus{" +
                "userAlias=" + userAlias +
                '}';
    }
}
