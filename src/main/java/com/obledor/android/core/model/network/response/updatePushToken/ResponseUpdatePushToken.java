/*
 * Carries the server's answer to a push token update. It reuses ResponseGeneric's envelope and
 * boolean "Result" and adds no fields of its own.
 */
package com.obledor.android.core.model.network.response.updatePushToken;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.List;

/**
 * Response of the push token update; its "Result" is the boolean outcome, as in ResponseGeneric.
 */
public class ResponseUpdatePushToken extends ResponseGeneric {

    private static final long serialVersionUID = -1009384826515271154L;

    /**
     * Passes every argument straight through, so the result semantics match ResponseGeneric
     * exactly.
     */
    public ResponseUpdatePushToken(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, Boolean result) {
        super(error, messages, success, metaInfo, status, result);
    }
}
