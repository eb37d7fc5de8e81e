package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.List;

/**
 * Response of checking the user who asks to recover the password; its "Result" tells whether the user is valid.
 */
public class ResponseValidateRecoverUser extends ResponseGeneric {

    private static final long serialVersionUID = -2880371409262330172L;

    /**
     * Adds no field. Read the outcome with getResult(), which is null when "Result" is missing, so
     * compare it with Boolean.TRUE.
     */
    public ResponseValidateRecoverUser(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, Boolean result) {
        super(error, messages, success, metaInfo, status, result);
    }
}
