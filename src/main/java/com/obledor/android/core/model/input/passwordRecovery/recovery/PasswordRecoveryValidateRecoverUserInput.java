/*
 * Pairs a username with one RecoverDataItem as a BaseInput request in the password recovery flow.
 * Both constructors assign both fields, and one of them also forwards a headers map to the parent.
 * The setters allow either value to be replaced after construction.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;

import java.util.HashMap;
import java.util.List;

public class PasswordRecoveryValidateRecoverUserInput extends BaseInput {

    private String username;
    /**
     * Holds a single item rather than a list; null is accepted and prints as recoverDataItem=null
     * in toString.
     */
    private RecoverDataItem recoverDataItem;

    public PasswordRecoveryValidateRecoverUserInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, String username, RecoverDataItem recoverDataItem) {
        super(componentTag, transactionExtendedPropList);
        this.username = username;
        this.recoverDataItem = recoverDataItem;
    }

    public PasswordRecoveryValidateRecoverUserInput(Integer componentTag, List<ExtendedPropertie> transactionExtendedPropList, HashMap<String, String> headers, String username, RecoverDataItem recoverDataItem) {
        super(componentTag, transactionExtendedPropList, headers);
        this.username = username;
        this.recoverDataItem = recoverDataItem;
    }

    public RecoverDataItem getRecoverDataItem() {
        return recoverDataItem;
    }

    public String getUsername() {
        return username;
    }

    public void setRecoverDataItem(RecoverDataItem recoverDataItem) {
        this.recoverDataItem = recoverDataItem;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // The recover data appears through RecoverDataItem's own toString, and inherited fields
        // are omitted.
        return "PasswordRecoveryValidateRecoverUserInput{" +
                "username='" + username + '\'' +
                ", recoverDataItem=" + recoverDataItem +
                '}';
    }
}
