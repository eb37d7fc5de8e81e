/*
 * Contract for a settings screen. The get callbacks deliver the current endpoint, OAuth,
 * offline-mode, encrypted-body and language-region values, and the set callbacks each report a
 * Boolean result after a save.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

public interface SettingsConfigurationView extends BaseView {

    void onGetEndpointSuccess(String shouldUseAdvancedMode);

    void onSetEndpointSuccess(Boolean result);

    void onGetOAuthSuccess(boolean shouldUseOAuth);

    void onSetOAuthSuccess(Boolean result);

    void onGetOfflineModeSuccess(boolean shouldUseOfflineMode);

    void onSetOfflineModeSuccess(Boolean result);

    void onGetEncryptedBodySuccess(boolean shouldUseEncryptedBody);

    void onSetEncryptedBodySuccess(Boolean result);

    void onSetLanguageRegionDefinitionSuccess(Boolean result);

    void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition result);
}
