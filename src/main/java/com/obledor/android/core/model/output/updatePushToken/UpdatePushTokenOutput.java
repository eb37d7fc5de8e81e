/*
 * Wraps a push token update response and keeps only its Boolean result; the base output is built
 * with its no-argument constructor.
 */
package com.obledor.android.core.model.output.updatePushToken;

import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;
import com.obledor.android.core.model.output.BaseOutput;

public class UpdatePushTokenOutput extends BaseOutput {

    private Boolean result;

    public UpdatePushTokenOutput(ResponseUpdatePushToken responseUpdatePushToken) {
        this.result = responseUpdatePushToken.getResult();
    }
}
