/*
 * A response result whose payload is a list of CredentialDescription entries under the key
 * ListCredentials. The extended properties go to ResponseResultObject, which owns them.
 */
package com.obledor.android.core.model.network.objects.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupCredential extends ResponseResultObject {

    /**
     * The class has no no-argument constructor, so Gson creates instances without running field
     * initializers. A parsed object missing ListCredentials therefore holds null, not this empty
     * list.
     */
    @SerializedName("ListCredentials")
    private List<CredentialDescription> listCredentials = new ArrayList<>();

    public GroupCredential(List<ExtendedPropertie> extendedProperties, List<CredentialDescription> listCredentials) {
        super(extendedProperties);
        // Replaces the default list with the argument, so passing null leaves the field null.
        this.listCredentials = listCredentials;
    }

    public List<CredentialDescription> getListCredentials() {
        return listCredentials;
    }

    public void setListCredentials(List<CredentialDescription> listCredentials) {
        this.listCredentials = listCredentials;
    }

    @Override
    public String toString() {
        // Lists only the credentials; the inherited extended properties are not printed.
        return "GroupCredential{" +
                "listCredentials=" + listCredentials +
                '}';
    }
}
