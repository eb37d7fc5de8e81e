/*
 * Carries a UserProfile and an optional list of ExtendedProperty entries for profile selection, on
 * top of the BaseInput data. The four constructors cover each combination of forwarding a HashMap
 * to the superclass and supplying the property list. Where the list is not supplied it stays null
 * until the setter is called.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.UserProfile;

import java.util.HashMap;
import java.util.List;

public class SelectProfileInput extends BaseInput {


    private UserProfile userProfile;
    /**
     * Null after either constructor that omits it; callers must check before iterating.
     */
    private List<ExtendedProperty> selectProfileExtendedProperties;

    /**
     * Leaves selectProfileExtendedProperties null.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UserProfile userProfile) {
        super(componentTag, extendedProperties);
        this.userProfile = userProfile;
    }

    /**
     * Same as above but also stores the property list reference as given.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties) {
        super(componentTag, extendedProperties);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    /**
     * Forwards the HashMap to the superclass and leaves the property list null.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, UserProfile userProfile) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.userProfile = userProfile;
    }

    /**
     * This is the full form, forwarding the HashMap and storing both the profile and the property
     * list.
     */
    public SelectProfileInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, UserProfile userProfile, List<ExtendedProperty> selectProfileExtendedProperties) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.userProfile = userProfile;
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public List<ExtendedProperty> getSelectProfileExtendedProperties() {
        return selectProfileExtendedProperties;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setSelectProfileExtendedProperties(List<ExtendedProperty> selectProfileExtendedProperties) {
        this.selectProfileExtendedProperties = selectProfileExtendedProperties;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        // Relies on UserProfile's own toString for the profile part and prints null for an absent
        // property list.
        return "SelectProfileInput{" +
                "userProfile=" + userProfile +
                ", selectProfileExtendedProperties=" + selectProfileExtendedProperties +
                '}';
    }
}
