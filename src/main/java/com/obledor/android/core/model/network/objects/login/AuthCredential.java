/*
 * Packages login credentials for a request: a password string, a list of position strings, a flag
 * saying whether positions are used, and a numeric access code type. Both constructors end in the
 * same assignments; the first one converts a CredentialType into its id before delegating. Gson
 * writes the fields under the capitalized keys.
 */
package com.obledor.android.core.model.network.objects.login;

import com.obledor.android.core.features.constants.CredentialType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthCredential implements Serializable {

    /**
     * The empty list is only a starting value. Both constructors overwrite it with the argument,
     * which may be null. Gson also skips this initializer, because the class has no no-argument
     * constructor.
     */
    @SerializedName("Positions")
    private List<String> positions = new ArrayList<>();

    @SerializedName("Password")
    private String password;

    @SerializedName("AsPositions")
    private Boolean asPositions;

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    /**
     * Calls getTypeId on the given type before delegating, so a null accessCodeType throws
     * NullPointerException.
     */
    public AuthCredential(String password, List<String> positions, Boolean asPositions, CredentialType accessCodeType) {
        this(password, positions, asPositions, accessCodeType.getTypeId());
    }

    public AuthCredential(String password, List<String> positions, Boolean asPositions, Integer accessCodeTypeId) {
        this.password = password;
        this.positions = positions;
        this.asPositions = asPositions;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public Boolean getAsPositions() {
        return asPositions;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getPositions() {
        return positions;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setAsPositions(Boolean asPositions) {
        this.asPositions = asPositions;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPositions(List<String> positions) {
        this.positions = positions;
    }

    @Override
    public String toString() {
        return "AuthCredential{" +
                "password='" + password + '\'' +
                ", positions=" + positions +
                ", asPositions=" + asPositions +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
