/*
 * Wraps a list of authentication credentials, sent under the key ListAuthCredentials, together
 * with the extended data passed up to RequestObject.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestTwoFactorAuthentication extends RequestObject {

    /**
     * The constructor always overwrites this empty list with its argument, so passing null leaves
     * the field null.
     */
    @SerializedName("ListAuthCredentials")
    private List<AuthCredential> listAuthCredentials = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy.
     */
    public RequestTwoFactorAuthentication(List<ExtendedPropertie> extendedData, List<AuthCredential> listAuthCredentials) {
        super(extendedData);
        this.listAuthCredentials = listAuthCredentials;
    }

    public List<AuthCredential> getListAuthCredentials() {
        return listAuthCredentials;
    }

    public void setListAuthCredentials(List<AuthCredential> listAuthCredentials) {
        this.listAuthCredentials = listAuthCredentials;
    }

    /**
     * Shows only the credential list, not the superclass data.
     */
    @Override
    public String toString() {
        return "RequestTwoFactorAuthentication{" +
                "listAuthCredentials=" + listAuthCredentials +
                '}';
    }
}
