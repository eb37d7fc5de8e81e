/*
 * Holds a list of AuthCredential alongside the BaseInput data. Its two constructors differ only in
 * whether a HashMap is passed up to the superclass, and a setter can replace the list.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.HashMap;
import java.util.List;

public class TwoFactorAuthenticationInput extends BaseInput {

    private List<AuthCredential> authCredentials;

    /**
     * The HashMap sits between the property list and the credentials, so the two overloads differ
     * in arity and cannot be confused at a call site.
     */
    public TwoFactorAuthenticationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.authCredentials = authCredentials;
    }

    /**
     * The credential list is stored by reference without copying here, so changes the caller makes
     * to it afterwards show through getAuthCredentials.
     */
    public TwoFactorAuthenticationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties);
        this.authCredentials = authCredentials;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    @Override
    public String toString() {
        // Prints the credentials using the list's toString, which in turn uses each
        // AuthCredential's toString.
        return "TwoFactorAuthenticationInput{" +
                "authCredentials=" + authCredentials +
                '}';
    }
}
