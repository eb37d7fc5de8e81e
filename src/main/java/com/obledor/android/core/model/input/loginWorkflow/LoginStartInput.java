/*
 * Carries the values for starting the login workflow: whether the login is for another user, plus
 * an optional list of alias credential properties, on top of what BaseInput holds. Every one of
 * the five constructors takes the flag; they differ in which BaseInput values they fill and
 * whether the alias list is set, and anything not given stays null. Fields are plain references
 * with getters and setters and no checks.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.HashMap;
import java.util.List;

public class LoginStartInput extends BaseInput {


    /**
     * The getter isLoginWithOtherUser() shares this field's name, while the setter is
     * setLoginWithOtherUser. Tools that pair accessors by JavaBeans naming therefore see a
     * property called loginWithOtherUser.
     */
    private boolean isLoginWithOtherUser;

    /**
     * Typed as ExtendedProperty, not the ExtendedPropertie type that BaseInput's list uses.
     */
    private List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties;

    /**
     * BaseInput's no-argument constructor runs, and the alias list stays null.
     */
    public LoginStartInput(boolean isLoginWithOtherUser) {
        this.isLoginWithOtherUser = isLoginWithOtherUser;
    }

    /**
     * Sets the alias list without passing any values to BaseInput.
     */
    public LoginStartInput(boolean isLoginWithOtherUser,List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.isLoginWithOtherUser = isLoginWithOtherUser;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    /**
     * componentTag and extended properties go up as null; the alias properties stay null.
     */
    public LoginStartInput(HashMap<String, String> parameters, boolean isLoginWithOtherUser) {
        super(null, null, parameters);
        this.isLoginWithOtherUser = isLoginWithOtherUser;
    }

    /**
     * Fills BaseInput but leaves the alias list null. Use the five-argument form or the setter to
     * add it.
     */
    public LoginStartInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, boolean isLoginWithOtherUser) {
        super(componentTag, extendedProperties, parameters);
        this.isLoginWithOtherUser = isLoginWithOtherUser;
    }

    public LoginStartInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, boolean isLoginWithOtherUser, List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        super(componentTag, extendedProperties, parameters);
        this.isLoginWithOtherUser = isLoginWithOtherUser;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public boolean isLoginWithOtherUser() {
        return isLoginWithOtherUser;
    }

    public List<ExtendedProperty> getAliasAvailableCredentialsExtendedProperties() {
        return aliasAvailableCredentialsExtendedProperties;
    }

    public void setLoginWithOtherUser(boolean loginWithOtherUser) {
        isLoginWithOtherUser = loginWithOtherUser;
    }

    public void setAliasAvailableCredentialsExtendedProperties(List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    /**
     * Only this class's own fields are printed; BaseInput's componentTag, properties and parameters
     * are left out.
     */
    @Override
    public String toString() {
        return "LoginStartInput{" +
                "isLoginWithOtherUser=" + isLoginWithOtherUser +
                ", aliasAvailableCredentialsExtendedProperties=" + aliasAvailableCredentialsExtendedProperties +
                '}';
    }
}
