/*
 * Lets a settings screen read and change runtime options: language region, project endpoint,
 * offline mode, body encryption, the OAuth switch and the identity-server URL. Each public get or
 * set method lazily builds a SettingsModel with this presenter in all five callback roles. It then
 * shows loading when BaseModel reports no pending tasks for componentTag, and reads or writes the
 * value in LocaleUtils, ConfigData or the SessionInformation singleton. Last, it calls the
 * matching callback field on the model, or asks the model to load the endpoint. The callback
 * implementations at the end hide loading under the same pending-task check and pass the result to
 * the view state.
 */
package com.obledor.android.core.features.presenters.configurations;

import android.app.Activity;
import android.webkit.URLUtil;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.utils.LocaleUtils;

import app.model.SettingsModel;

public class SettingsConfigurationsPresenter<T extends SettingsConfigurationView> extends BasePresenter<T> implements
        SettingsModel.LanguageRegionCallback, SettingsModel.EndpointCallback, SettingsModel.OfflineModeCallback,
        SettingsModel.EncryptedBodyCallback, SettingsModel.OAuthCallback {

    private static final String TAG = "SettingsConfigurationsPresenter";

    /**
     * Created on first use by whichever public method runs first and never replaced, so one
     * instance serves every later call.
     */
    private SettingsModel configurationsModel;

    /**
     * Key passed to BaseModel.existPendingTasks when deciding whether to show or hide loading;
     * nothing in this class assigns it.
     */
    private Integer componentTag;

    public SettingsConfigurationsPresenter() {
    }

    /**
     * Reads all five settings in one pass. With no pending tasks, loading is shown once, and each
     * callback that then runs calls hideLoading again, so one show can be followed by up to five
     * hides.
     */
    public void getOptions(Activity activity) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);
        // Loading is shown only when no tasks are pending for componentTag, the same test the
        // callbacks below use to hide it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        configurationsModel.languageRegionCallback.onGetLanguageRegionDefinitionSuccess(LocaleUtils.getCurrentLocale());
        // The endpoint is the only value loaded through the model rather than read directly here.
        configurationsModel.loadEndpoint();
        configurationsModel.offlineModeCallback.onGetOfflineModeSuccess(ConfigData.getOfflineMode());
        configurationsModel.encryptedBodyCallback.onGetEncryptedBodySuccess(ConfigData.isEncryptBodyEnabled());
        configurationsModel.oauthCallback.onGetOAuthSuccess(SessionInformation.getSingleton().isOauthEnable());

    }

    //Get Configs
    public void getEncryptedBody() {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        configurationsModel.encryptedBodyCallback.onGetEncryptedBodySuccess(ConfigData.isEncryptBodyEnabled());
    }

    public void getLocale(Activity activity) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        configurationsModel.languageRegionCallback.onGetLanguageRegionDefinitionSuccess(LocaleUtils.getCurrentLocale());
    }

    public void getEndpoint() {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.loadEndpoint();

    }

    public void getOAuth() {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        configurationsModel.oauthCallback.onGetOAuthSuccess(SessionInformation.getSingleton().isOauthEnable());

    }

    public void getOfflineMode() {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        configurationsModel.offlineModeCallback.onGetOfflineModeSuccess(ConfigData.getOfflineMode());
    }

    //Set Configs
    public void setLocale(Activity activity, LanguageRegionDefinition model) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The locale change is applied to the given activity before success is reported; the
        // callback receives TRUE whatever setLocale did.
        LocaleUtils.setLocale(activity, model);
        configurationsModel.languageRegionCallback.onSetLanguageRegionDefinitionSuccess(Boolean.TRUE);
    }

    public void setEndpoint(String endpoint) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // An invalid URL is not stored; the endpoint callback then reports FALSE, which also
        // hides a loading indicator shown above.
        if (URLUtil.isValidUrl(endpoint)) {
            // Storing it in ConfigData as well as the session makes this endpoint win over the
            // configured default the next time ConfigurationsPresenter.setConfigurations runs.
            ConfigData.setProjectEndpoint(endpoint);
            SessionInformation.getSingleton().setProjectEndpoint(endpoint);
            configurationsModel.endpointCallback.onSetEndpointSuccess(Boolean.TRUE);
        } else {
            configurationsModel.endpointCallback.onSetEndpointSuccess(Boolean.FALSE);
        }
    }

    public void setOAuth(boolean enabled) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Only the session flag changes; setConfigurations overwrites it with the configured
        // oauthEnable whenever it runs again.
        SessionInformation.getSingleton().setOauthEnable(enabled);
        configurationsModel.oauthCallback.onSetOAuthSuccess(Boolean.TRUE);
    }

    public void setOauthIdentityBaseUrl(String identityUrl) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Follows the endpoint rule: an invalid URL stores nothing and the callback reports FALSE.
        if (URLUtil.isValidUrl(identityUrl)) {
            // Stored in ConfigData, this URL takes precedence over the configured identity URL in
            // setConfigurations.
            ConfigData.setProjectIDSEndpoint(identityUrl);
            SessionInformation.getSingleton().setOauthIdentityBaseUrl(identityUrl);
            // The result goes through the endpoint callback, so the view receives it as
            // onSetEndpointSuccess rather than as an OAuth result.
            configurationsModel.endpointCallback.onSetEndpointSuccess(Boolean.TRUE);
        } else {
            configurationsModel.endpointCallback.onSetEndpointSuccess(Boolean.FALSE);
        }
    }

    public void setOfflineMode(boolean enabled) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The session's consume-offline flag is not updated here; setConfigurations copies this
        // stored value into it on its next run.
        ConfigData.setOfflineMode(enabled);
        configurationsModel.offlineModeCallback.onSetOfflineModeSuccess(Boolean.TRUE);
    }

    public void setEncryptedBody(boolean enabled) {
        if (configurationsModel == null)
            configurationsModel = new SettingsModel(this, this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Only ConfigData changes; setConfigurations writes the configured encryptBody over it on
        // its next run.
        ConfigData.setEncryptBodyEnabled(enabled);
        configurationsModel.encryptedBodyCallback.onSetEncryptedBodySuccess(Boolean.TRUE);
    }


    /**
     * Every callback below follows one pattern: hide loading if no tasks are pending for
     * componentTag, then pass the value unchanged to the view state.
     */
    @Override
    public void onGetEndpointSuccess(String endpoint) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetEndpointSuccess(endpoint);
    }

    @Override
    public void onSetEndpointSuccess(Boolean request) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetEndpointSuccess(request);
    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition definition) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetLanguageRegionDefinitionSuccess(definition);
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean request) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetLanguageRegionDefinitionSuccess(request);
    }


    @Override
    public void onGetOfflineModeSuccess(boolean enabled) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOfflineModeSuccess(enabled);
    }

    @Override
    public void onSetOfflineModeSuccess(Boolean request) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetOfflineModeSuccess(request);
    }


    //ENCRYPTED BODY
    @Override
    public void onGetEncryptedBodySuccess(boolean enabled) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetEncryptedBodySuccess(enabled);
    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean request) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetEncryptedBodySuccess(request);
    }

    @Override
    public void onGetOAuthSuccess(boolean enabled) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetOAuthSuccess(enabled);
    }

    @Override
    public void onSetOAuthSuccess(Boolean request) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSetOAuthSuccess(request);
    }
}
