/*
 * Holds the values for one authentication step of the login workflow: the username, the supplied
 * credentials, the chosen credential type, two flags, and two optional extras (a string map and a
 * list of alias credential properties). The values come in through one of eight constructors or
 * through setters and are read back through getters. Nothing is checked, and lists and maps are
 * stored as the caller's own references. Constructors that take a componentTag, extended
 * properties or a HashMap hand them to BaseInput; the others run BaseInput's no-argument
 * constructor.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginAuthenticationInput extends BaseInput {

    private String username;

    private List<AuthCredential> authCredentials;

    private LoginWorkflowCredentialType selectedWorkflowCredentialType;

    /**
     * Both flags default to false in the one constructor that doesn't take them, the map-only
     * form.
     */
    private boolean avoidNonMandatoryCredentials;

    private boolean resendSmsToken;

    /**
     * A separate map from the parameters HashMap given to BaseInput. No constructor fills both, so
     * a map set here sits beside whatever BaseInput received rather than replacing it.
     */
    private Map<String, String> extraParameters;

    /**
     * Typed as ExtendedProperty, a different type from the ExtendedPropertie list BaseInput takes,
     * so the two lists can't be passed in each other's place.
     */
    private List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties;

    /**
     * Uses BaseInput's no-argument constructor, so componentTag, extended properties and the
     * parameters map take whatever defaults BaseInput gives them.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * Same as the five-argument form plus the alias list; extraParameters stays null.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken,List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    /**
     * A bare null as the sixth argument won't compile, because it matches both this Map overload
     * and the List overload above. Cast it to pick one.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken, Map<String, String> extraParameters) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.extraParameters = extraParameters;
    }

    /**
     * The widest form that skips BaseInput's values: both extraParameters and alias properties are
     * set, while componentTag and the generic extended properties are left to BaseInput.
     */
    public LoginAuthenticationInput(String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken, Map<String, String> extraParameters, List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.extraParameters = extraParameters;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    /**
     * Only extraParameters is set here. Username, credentials and type stay null, both flags are
     * false, and BaseInput's no-argument constructor runs.
     */
    public LoginAuthenticationInput(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    /**
     * Passes only the parameters map up to BaseInput, leaving componentTag and the generic extended
     * properties null. Note the type here is HashMap, apart from the extraParameters Map, which
     * stays null.
     */
    public LoginAuthenticationInput(HashMap<String, String> parameters, String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken) {
        super(null, null, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * Fills BaseInput from the first three arguments, but extraParameters and the alias list stay
     * null, so they need their setters.
     */
    public LoginAuthenticationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken) {
        super(componentTag, extendedProperties, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * The only constructor that sets BaseInput's values and the alias list together.
     * extraParameters still stays null, so no single constructor fills every field.
     */
    public LoginAuthenticationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String username, List<AuthCredential> authCredentials, LoginWorkflowCredentialType selectedWorkflowCredentialType, boolean avoidNonMandatoryCredentials, boolean resendSmsToken,List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        super(componentTag, extendedProperties, parameters);
        this.username = username;
        this.authCredentials = authCredentials;
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
        this.resendSmsToken = resendSmsToken;
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    public String getUsername() {
        return username;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public LoginWorkflowCredentialType getSelectedWorkflowCredentialType() {
        return selectedWorkflowCredentialType;
    }

    public boolean isAvoidNonMandatoryCredentials() {
        return avoidNonMandatoryCredentials;
    }

    public boolean isResendSmsToken() {
        return resendSmsToken;
    }

    /**
     * Returns the stored reference, so changes made to the returned map show up in this object and
     * in anyone else holding the same map.
     */
    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public List<ExtendedProperty> getAliasAvailableCredentialsExtendedProperties() {
        return aliasAvailableCredentialsExtendedProperties;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setSelectedWorkflowCredentialType(LoginWorkflowCredentialType selectedWorkflowCredentialType) {
        this.selectedWorkflowCredentialType = selectedWorkflowCredentialType;
    }

    public void setAvoidNonMandatoryCredentials(boolean avoidNonMandatoryCredentials) {
        this.avoidNonMandatoryCredentials = avoidNonMandatoryCredentials;
    }

    public void setResendSmsToken(boolean resendSmsToken) {
        this.resendSmsToken = resendSmsToken;
    }

    /**
     * Replaces the reference outright; passing null clears it.
     */
    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public void setAliasAvailableCredentialsExtendedProperties(List<ExtendedProperty> aliasAvailableCredentialsExtendedProperties) {
        this.aliasAvailableCredentialsExtendedProperties = aliasAvailableCredentialsExtendedProperties;
    }

    @Override
    public String toString() {
        // Prints this class's fields only, leaving out BaseInput's. The credentials appear through
        // the list's own toString, so whatever each AuthCredential's toString returns ends up in
        // this text.
        return "LoginAuthenticationInput{" +
                "username='" + username + '\'' +
                ", authCredentials=" + authCredentials +
                ", selectedWorkflowCredentialType=" + selectedWorkflowCredentialType +
                ", avoidNonMandatoryCredentials=" + avoidNonMandatoryCredentials +
                ", resendSmsToken=" + resendSmsToken +
                ", extraParameters=" + extraParameters +
                ", aliasAvailableCredentialsExtendedProperties=" + aliasAvailableCredentialsExtendedProperties +
                '}';
    }
}
