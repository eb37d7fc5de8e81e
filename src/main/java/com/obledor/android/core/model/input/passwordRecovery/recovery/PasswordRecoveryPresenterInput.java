/*
 * Bundles a username and a list of AuthCredential entries as a BaseInput request for password
 * recovery. The no-argument constructor starts with an empty ArrayList of credentials and a null
 * username. The other two constructors store the caller's list directly, with or without a headers
 * map passed to the parent.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PasswordRecoveryPresenterInput extends BaseInput {

    private String username;
    private List<AuthCredential> authCredentials;

    public PasswordRecoveryPresenterInput() {
        // Starting from an empty list lets a caller add credentials through getAuthCredentials
        // without a null check; the username stays null until setUsername is called.
        authCredentials = new ArrayList<>();
    }

    public PasswordRecoveryPresenterInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, String username, List<AuthCredential> authCredentials) {
        super(componentTag, transactionExtendedPropList);
        this.username = username;
        // The list is stored by reference, not copied, so a null list passed here stays null,
        // unlike on the no-argument path.
        this.authCredentials = authCredentials;
    }

    public PasswordRecoveryPresenterInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String username, List<AuthCredential> authCredentials) {
        super(componentTag, transactionExtendedPropList, headers);
        this.username = username;
        this.authCredentials = authCredentials;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Both fields are printed, with the credentials rendered through the list's own toString.
        return "PasswordRecoveryPresenterInput{" +
                "username='" + username + '\'' +
                ", authCredentials=" + authCredentials +
                '}';
    }
}
