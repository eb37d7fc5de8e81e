/*
 * Static helpers that the login workflow presenters use to read the current session and decide
 * what the user sees next. Session data comes from the SessionInformation singleton and the stored
 * CustomLogin, so results depend on what earlier login calls placed there.
 * getNextStepOfAuthentication walks the login result's pending tasks in a fixed order:
 * registration, security questions, consents, profile selection, then dashboard. The
 * credential-list methods turn the alias's grouped credential descriptions into first-level
 * choices, then map a chosen first-level entry back to its group to list its second-level
 * credentials. The keystore and authentication-level helpers pick the key and level used when
 * authenticating.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.PendingTasks;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.github.ajalt.reprint.core.Reprint;

import app.biometric.BiometricSettingsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is static and reads shared session singletons, so each call reflects the session as
 * it is at call time.
 */
class LoginWorkflowHelper {

    public LoginWorkflowHelper() {}

    public static String getCustomLogin() {
        return CustomLogin.getValue();
    }

    public static boolean hasCustomLogin() {
        // A null stored login and an empty one both count as absent, because TextUtils.isEmpty
        // treats them alike.
        return !TextUtils.isEmpty(getCustomLogin());
    }

    public static Bitmap getUserProfilePicture() {
        return CustomLogin.getPicture();
    }

    public static boolean isSingleProfile() {
        return SessionInformation.getSingleton().isSingleProfile();
    }

    public static boolean isOAuthAuthentication() {
        return SessionInformation.getSingleton().isOauthEnable();
    }

    /**
     * A null list yields false; otherwise the method returns true as soon as any credential
     * carries the fingerprint type id.
     */
    public static boolean hasFingerprintCredentials(List<AuthCredential> authCredentials) {
        if (authCredentials != null) {
            for (AuthCredential credential : authCredentials) {
                if (credential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static CredentialType getDefaultCredentialType() {
        // Maps the credential type id stored in the session to its CredentialType through
        // CredentialType.getCredentialType.
        return CredentialType.getCredentialType(SessionInformation.getSingleton().getAuthCredentialType());
    }

    /**
     * Returns the password of the first credential whose type id matches the session's default
     * type, or null when none matches; the list must be non-null because it is iterated directly.
     */
    public static String getPasswordForDefaultCredentialType(List<AuthCredential> authCredentials) {
        CredentialType credentialType = getDefaultCredentialType();

        for (AuthCredential authCredential : authCredentials) {
            if (authCredential.getAccessCodeTypeId().equals(credentialType.getTypeId())) {
                return authCredential.getPassword();
            }
        }

        return null;
    }

    public static UserProfile getSingleProfileData() {
        // Expects the session to hold at least one profile, since get(0) throws on an empty list.
        return SessionInformation.getSingleton().getUserProfiles().get(0);
    }

    public static List<UserProfile> getMultiProfileData() {
        return SessionInformation.getSingleton().getUserProfiles();
    }

    public static boolean validateFingerprintExistence() {
        // Returns true when no fingerprint is registered or no hardware is present, and false only
        // when both exist; the non-short-circuit & always evaluates both Reprint calls.
        return !(Reprint.hasFingerprintRegistered() & Reprint.isHardwarePresent());
    }

    /**
     * Given the screen just completed, returns the next screen by checking only the pending tasks
     * that come after it. For example, with only consents pending, AUTHENTICATION leads to
     * CONSENTS, and CONSENTS then leads to SELECT_PROFILE.
     */
    public static LoginWorkflowScreenType getNextStepOfAuthentication(LoginWorkflowScreenType loginWorkflowScreenType) {
        PendingTasks pendingTasks = getLoginPendingTasks();

        // No login result, or a result without pending tasks, sends the flow to ERROR whatever the
        // current screen is.
        if (pendingTasks == null) {
            return LoginWorkflowScreenType.ERROR;
        }

        switch (loginWorkflowScreenType) {
            case AUTHENTICATION: {
                // Activation and credential update both lead to REGISTRATION; the later branches
                // are reached only when neither of them is pending.
                if (pendingTasks.getRequiresActivation() || pendingTasks.getRequiresCredentialUpdate()) {
                    return LoginWorkflowScreenType.REGISTRATION;
                } else if (pendingTasks.getRequiresSecurityQuestionsDefinition()) {
                    return LoginWorkflowScreenType.SECURITY_QUESTIONS;
                } else if (pendingTasks.getRequiresConsentsApproval()) {
                    return LoginWorkflowScreenType.CONSENTS;
                } else {
                    return LoginWorkflowScreenType.SELECT_PROFILE;
                }
            }
            case REGISTRATION: {

                if (pendingTasks.getRequiresSecurityQuestionsDefinition()) {
                    return LoginWorkflowScreenType.SECURITY_QUESTIONS;
                } else if (pendingTasks.getRequiresConsentsApproval()) {
                    return LoginWorkflowScreenType.CONSENTS;
                } else {
                    return LoginWorkflowScreenType.SELECT_PROFILE;
                }
            }
            case SECURITY_QUESTIONS: {
                if (pendingTasks.getRequiresConsentsApproval()) {
                    return LoginWorkflowScreenType.CONSENTS;
                } else {
                    return LoginWorkflowScreenType.SELECT_PROFILE;
                }
            }
            case CONSENTS: {
                return LoginWorkflowScreenType.SELECT_PROFILE;
            }
            case SELECT_PROFILE: {
                return LoginWorkflowScreenType.DASHBOARD;
            }
            // Any other screen, including DASHBOARD and ERROR, yields ERROR.
            default: {
                return LoginWorkflowScreenType.ERROR;
            }
        }
    }

    public static PendingTasks getLoginPendingTasks() {
        // Returns null when the session has no login result yet.
        if (SessionInformation.getSingleton().getLoginResult() != null) {
            return SessionInformation.getSingleton().getLoginResult().getPendingTasks();
        }

        return null;
    }

    /**
     * Builds one first-level entry per credential group of the alias; the list is empty when the
     * session has no alias credentials output.
     */
    public static List<LoginWorkflowCredentialType> getListCredentialsFirstLevel() {
        List<LoginWorkflowCredentialType> workflowCredTypes = new ArrayList<>();

        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();

        if (aliasAvailableCredentialsOutput != null) {
            List<GroupCredential> groupCredentials = aliasAvailableCredentialsOutput.getGroupCredentials();

            for (GroupCredential groupCredential : groupCredentials) {
                LoginWorkflowCredentialType workflowCredentialType = new LoginWorkflowCredentialType();
                // The group's level-1 types with access code status id 1 become the choices of
                // this entry.
                workflowCredentialType.setCredentialTypes(getListCredentialsOfGroupAndLevel(groupCredential, 1));

                List<CredentialDescription> listCredentials = groupCredential.getListCredentials();
                for (CredentialDescription credentialDescription : listCredentials) {
                    // Any primary level-2 description in the group marks the entry as having a
                    // mandatory second step; non-primary level-2 descriptions do not set it.
                    if (credentialDescription.getLevel().equals(2) && credentialDescription.getIsPrimary() == 1) {
                        workflowCredentialType.setHasNextAuthenticationLevel(true);
                        workflowCredentialType.setNextAuthenticationMandatory(true);
                    }
                }

                if (workflowCredentialType.getCredentialTypes() != null) {
                    workflowCredTypes.add(workflowCredentialType);
                }
            }
        }
        return workflowCredTypes;
    }

    /**
     * Lists the second-level entries for a chosen first-level entry, and returns an empty list
     * when no group matches that entry.
     */
    public static List<LoginWorkflowCredentialType> getListCredentialsSecondLevel(LoginWorkflowCredentialType loginWorkflowCredentialType) {
        List<LoginWorkflowCredentialType> listWorkflow = new ArrayList<>();

        GroupCredential groupCredential = getGroupCredentialForFirstLevelCredentials(loginWorkflowCredentialType);

        if (groupCredential != null) {
            List<CredentialDescription> listCredentialsDescription = groupCredential.getListCredentials();

            for (CredentialDescription credentialDescription : listCredentialsDescription) {
                if (credentialDescription.getLevel() == 2) {
                    // Each entry carries every status-1 level-2 type of the group, not just this
                    // description's type, so two primary level-2 descriptions produce two entries
                    // with the same list.
                    LoginWorkflowCredentialType loginWorkflowCredTypeSelected = new LoginWorkflowCredentialType(
                            getListCredentialsOfGroupAndLevel(groupCredential, 2),
                            2, false, false, false);
                    // Non-primary level-2 descriptions add no entry.
                    if (credentialDescription.getIsPrimary() == 1) {
                        loginWorkflowCredTypeSelected.setMandatory(true);
                        listWorkflow.add(loginWorkflowCredTypeSelected);
                    }
                }
            }
        }

        return listWorkflow;
    }

    /**
     * Finds the credential group that a first-level entry was built from by matching its
     * credential types against each group's level-1 descriptions with status id 1.
     */
    private static GroupCredential getGroupCredentialForFirstLevelCredentials(LoginWorkflowCredentialType loginWorkflowCredentialTypeSelected) {
        GroupCredential groupCredentialSelected = null;
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        // The selection must hold at least one type, because its first element is read below.
        boolean isSinglePrimary = loginWorkflowCredentialTypeSelected.getCredentialTypes().size() == 1;

        if (aliasAvailableCredentialsOutput != null) {
            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                List<CredentialDescription> listCredentialsDescription = groupCredential.getListCredentials();
                for (CredentialDescription credentialDescription : listCredentialsDescription) {
                    // A group qualifies for the next check only when it has a level-1, status-1
                    // description of the selection's first type.
                    if (credentialDescription.getAccessCodeTypeId().equals(loginWorkflowCredentialTypeSelected.getCredentialTypes().get(0).getTypeId())
                            && credentialDescription.getAccessCodeStatusId() == 1 && credentialDescription.getLevel() == 1) {
                        if (isSinglePrimary) {
                            groupCredentialSelected = groupCredential;
                            return groupCredentialSelected;
                        } else {
                            int size = loginWorkflowCredentialTypeSelected.getCredentialTypes().size();
                            // With a selection of two types, the loop runs once, for index 1, and
                            // the group is returned if it also has a level-1, status-1 description
                            // of the second type.
                            for (int i = 1; i < size; i++) {
                                boolean groupFound = false;
                                int index = i;
                                for (CredentialDescription credentialDescription2 : listCredentialsDescription) {
                                    if (credentialDescription2.getAccessCodeTypeId().equals(
                                            loginWorkflowCredentialTypeSelected.getCredentialTypes().get(index).getTypeId())
                                            && credentialDescription2.getAccessCodeStatusId() == 1 && credentialDescription2.getLevel() == 1) {
                                        groupFound = true;
                                    }
                                }

                                // Only a match at the final index returns the group; otherwise the
                                // search goes on through the remaining descriptions and groups,
                                // and null is returned when none qualifies.
                                if (groupFound && i == size - 1) {
                                    groupCredentialSelected = groupCredential;
                                    return groupCredentialSelected;
                                }
                            }
                        }
                    }
                }
            }
        }
        return groupCredentialSelected;
    }

    /**
     * Collects the CredentialType of every description in the group at the given level whose
     * access code status id is 1, keeping the group's order.
     */
    private static List<CredentialType> getListCredentialsOfGroupAndLevel(GroupCredential groupCredential, int credentialDescriptionLevel) {
        List<CredentialType> listCredentials = new ArrayList<>();
        for (CredentialDescription credentialDescription : groupCredential.getListCredentials()) {
            if (credentialDescription.getLevel().equals(credentialDescriptionLevel) && credentialDescription.getAccessCodeStatusId() == 1) {
                listCredentials.add(CredentialType.getCredentialType(credentialDescription.getAccessCodeTypeId()));
            }
        }
        return listCredentials;
    }

    /**
     * Example: a fingerprint type id with no FINGERPRINT_KEY but with an AUTHENTICATION_KEY
     * returns AUTHENTICATION_KEY; with neither key, or for any other type id, the result is null.
     */
    public static KeyStoreType getFingerprintOrDeviceKeystoreType(NewKeyStoreHelper newKeyStoreHelper, int accessCodeTypeId) {
        // Falls back to the authentication key when the requested biometric key is missing
        boolean useAuthenticationKey = false;
        KeyStoreType keyStoreType = null;

        if (accessCodeTypeId == CredentialType.FINGERPRINT.getTypeId()) {
            if (newKeyStoreHelper.checkKeyExistance(KeyStoreType.FINGERPRINT_KEY)) {
                keyStoreType = KeyStoreType.FINGERPRINT_KEY;
            } else {
                useAuthenticationKey = true;
            }
        }

        if (accessCodeTypeId == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
            if (newKeyStoreHelper.checkKeyExistance(KeyStoreType.DEVICE_AUTHENTICATION_KEY)) {
                keyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            } else {
                useAuthenticationKey = true;
            }
        }

        // The fallback is taken only when the authentication key itself exists; otherwise the
        // result stays null.
        if (useAuthenticationKey && newKeyStoreHelper.checkKeyExistance(KeyStoreType.AUTHENTICATION_KEY)) {
            keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
        }

        return keyStoreType;
    }

    public static String getUsernameForAuthentication(LoginAuthenticationInput loginAuthenticationInput) {
        // Only a null username falls back to the stored custom login; an empty string is passed
        // through unchanged.
        return loginAuthenticationInput.getUsername() == null ? getCustomLogin() : loginAuthenticationInput.getUsername();
    }

    public static void deleteInvalidFingerprintKey() {
        // Disables fingerprint through BiometricSettingsModel, which is built here with a null
        // argument.
        new BiometricSettingsModel(null).disableBiometric(CredentialType.FINGERPRINT);
    }

    /**
     * Returns 0, 1, 2 or -1. With no credentials, it returns -1 if a workflow type is selected and
     * the username is empty, and 0 otherwise. With credentials, it returns the selected type's
     * level when that level is 1 or 2, and -1 when no type is selected or the level is anything
     * else.
     */
    public static int getAuthenticationLevelForCustomLogin(LoginAuthenticationInput loginAuthenticationInput) {
        int authenticationLevel = -1;

        if (loginAuthenticationInput.getAuthCredentials() == null || loginAuthenticationInput.getAuthCredentials().isEmpty()) {
            if (loginAuthenticationInput.getSelectedWorkflowCredentialType() != null
                    && TextUtils.isEmpty(loginAuthenticationInput.getUsername())) {
                return authenticationLevel;
            }

            return 0;
        }


        // With credentials present, a missing workflow type selection leaves no level to report.
        if (loginAuthenticationInput.getSelectedWorkflowCredentialType() == null) {
            return authenticationLevel;
        }

        // Levels other than 1 or 2 leave the result at -1.
        if (loginAuthenticationInput.getSelectedWorkflowCredentialType().getAuthenticationLevel() == 1) {
            authenticationLevel = 1;
        } else if (loginAuthenticationInput.getSelectedWorkflowCredentialType().getAuthenticationLevel() == 2) {
            authenticationLevel = 2;
        }

        return authenticationLevel;
    }
}
