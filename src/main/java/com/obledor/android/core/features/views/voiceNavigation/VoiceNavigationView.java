/*
 * Declares the outcomes a voice navigation request can report: a result on success, a service
 * failure with a message and an ErrorObj, and three argument-free cases; the loading calls come
 * through BaseView.
 */
package com.obledor.android.core.features.views.voiceNavigation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;

public interface VoiceNavigationView extends BaseView {
    void onVoiceNavigationSuccess(VoiceNavigationResult voiceNavigationResult);

    void onVoiceNavigationNoMainAccount();

    void onVoiceNavigationServiceFailed(String errorMessage, ErrorObj errorObj);

    void onVoiceNavigationInvalidFavourite();

    void onVoiceNavigationInvalidCommand();
}
