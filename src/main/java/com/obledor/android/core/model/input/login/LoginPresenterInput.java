/*
 * Bundles a username, an optional token, a list of AuthCredential and an optional list of alias
 * ExtendedProperty entries with the BaseInput data. Four constructors are split two ways: by an
 * int tag with a token versus an Integer tag without one, and by whether a HashMap is forwarded to
 * the superclass. The alias property list is not set by any constructor and can only be filled
 * through its setter after construction.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.HashMap;
import java.util.List;

public class LoginPresenterInput extends BaseInput {

    private String username;
    /**
     * Assigned only by the two int-tag constructors, and no setter exists, so after an Integer-tag
     * constructor it stays null for the object's lifetime.
     */
    private String token;
    private List<AuthCredential> authCredentials;
    /**
     * No constructor assigns this field, so it is null until setAliasExtendedProperties is called.
     */
    private List<ExtendedProperty> aliasExtendedProperties;

    /**
     * The int componentTag is autoboxed for the base call. The primitive rules out a null tag here,
     * unlike the Integer overloads.
     */
    public LoginPresenterInput(int componentTag, List<ExtendedPropertie> extendedProperties, String username, String token, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties);
        this.username = username;
        this.token = token;
        this.authCredentials = authCredentials;

    }

    /**
     * Matches the constructor above but also forwards the HashMap to the three-argument superclass
     * constructor.
     */
    public LoginPresenterInput(int componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, String username, String token, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.username = username;
        this.token = token;
        this.authCredentials = authCredentials;

    }

    /**
     * Leaves token unset, so getToken returns null for objects built this way.
     */
    public LoginPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    /**
     * This overload has the same arity as the int-tag token constructor. A call such as (5, props,
     * null, "u", creds) binds to the int one, because that overload applies without boxing. As a
     * result, null lands in username and "u" lands in token.
     */
    public LoginPresenterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, String username, List<AuthCredential> authCredentials) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Any field that was never assigned prints as null, for example the alias list until its
        // setter runs.
        return "LoginPresenterInput{" +
                "username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", authCredentials=" + authCredentials +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
