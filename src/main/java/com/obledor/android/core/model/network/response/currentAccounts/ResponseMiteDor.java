/*
 * Adds no fields of its own: the constructor passes the error, messages, success flag, meta info,
 * status and the Boolean result straight to the superclass.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.List;

/**
 * Response of saving the user's account personalization; its "Result" tells whether it was saved.
 */
public class ResponseMiteDor extends ResponseGeneric {

    /**
     * Fixed version id for Java serialization of this subclass.
     */
    private static final long serialVersionUID = 4920177534217640861L;

    public ResponseMiteDor(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, Boolean result) {
        super(error, messages, success, metaInfo, status, result);
    }
}
