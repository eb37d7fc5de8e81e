/*
 * Receives the outcome of an OAuth flow: onSuccess on completion, onError with an ErrorObj and a
 * message.
 */
package com.obledor.android.core.utils.oauth.resultManager;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.io.Serializable;

public interface OAuthRequestResultListener extends Serializable {
    void onSuccess(String output, String message);

    void onError(ErrorObj errorObj, String message);
}
