/*
 * Runs the core startup sequence. initCore stores the component tag, clears the network cache and
 * starts a permission check. Only valid permissions let the flow go on to device setup, an
 * optional log upload and a culture settings request. That request's callback reports the enabled
 * device checks and then initCoreSuccess to the view. A denied or permanently refused mandatory
 * permission ends instead in a permissions error.
 */
package com.obledor.android.core.features.presenters.core;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.core.CoreView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.globalization.ResponseCultureSettings;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.AppSignatureUtils;
import com.obledor.android.core.utils.CheckPackageInstaller;
import com.obledor.android.core.utils.DebuggableUtils;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.EmulatorDetection;
import com.obledor.android.core.utils.StringUtils;
import com.github.ajalt.reprint.core.Reprint;

import java.util.HashMap;
import java.util.List;

import globalization.CultureSettingsCallback;
import globalization.CurrencySettingsModel;

import logging.LogUploader;

import retrofit2.Call;
import retrofit2.Response;

import app.biometric2.BiometricAccessModel;
import app.biometric2.BiometricStubModel;

public class CorePresenter<T extends CoreView>
        extends BasePresenter<T> {

    /**
     * Stored by initCore before validatePermissions runs, and read inside the permission listener
     * when the base input is built.
     */
    private Integer componentTag;

    private void validatePermissions() {
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {

            @Override
            public void onPermissionsValid() {

                new BiometricStubModel();

                // A device id is generated only while none is stored, so later starts reuse the
                // saved one.
                if (ConfigData.getDeviceId() == null) {
                    ConfigData.setDeviceId(DeviceIdentificationUtils.generateUniqueDeviceId());
                }

                String version = new BiometricAccessModel().coreVersion;
                // Fingerprint settings are seeded only when coreVersion is known and older than
                // 4.4.0; for example, 4.3.9 compares below 4.4.0 and enters, while 4.4.0 itself
                // does not.
                if (version != null && StringUtils.versionCompare(version, "4.4.0") < 0) {
                    HashMap<CredentialType, BiometricSettingsItem> bsiMap = DataCacheData.getBiometricSettingsItemMap();
                    // Runs only if no biometric settings are cached yet and fingerprint login is
                    // enabled in config.
                    if ((bsiMap == null || bsiMap.isEmpty()) && ConfigData.getFingerprintAuthenticationEnabled()) {
                        // With hardware present, a single FINGERPRINT entry is cached and made the
                        // default login credential. Without it, the config flag is turned off, so
                        // the condition above fails on later starts unless the flag is set again.
                        if (Reprint.isHardwarePresent()) {
                            bsiMap = new HashMap<>();
                            CredentialType credentialType = CredentialType.FINGERPRINT;
                            bsiMap.put(credentialType, new BiometricSettingsItem(credentialType, true, true, false));
                            DataCacheData.storeBiometricSettingsItemMap(bsiMap);
                            SessionInformation.getSingleton().setDefaultLoginCredentialType(credentialType);
                        } else {
                            ConfigData.setFingerprintAuthenticationEnabled(false);
                        }
                    }
                }

                // One base input carrying the stored component tag is shared by the log upload and
                // the culture settings request.
                BaseInput mBaseInput = new BaseInput(componentTag, null, null);

                // Both upload listener callbacks are empty, so the upload's outcome has no effect
                // on startup.
                if (SessionInformation.getSingleton().isSendLogsToMonitoring()) {
                    LogUploader logUploader = new LogUploader(new LogUploader.SendLogsListener() {
                        @Override
                        public void onSendLogMultipleRequestsFailed(String messageLog, ErrorObj error) {

                        }

                        @Override
                        public void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> responseLoggingConfirmationObj) {

                        }
                    });

                    logUploader.sendLogs(false, null, mBaseInput);
                }

                // The isSuccessOnRequestSettings flag is not read, so the enabled checks and
                // initCoreSuccess are reported whatever its value.
                CurrencySettingsModel currencySettingsModel = new CurrencySettingsModel((isSuccessOnRequestSettings) -> {
                    // Each device check runs only when its SessionInformation flag is set, and its
                    // result reaches the view before initCoreSuccess.
                    if(SessionInformation.getSingleton().isShouldCheckDebuggable())
                        getViewState().debuggableState(DebuggableUtils.checkDebuggable());

                    if(SessionInformation.getSingleton().isShouldCheckEmulatorDetection()) {
                        EmulatorDetection emulatorDetection = new EmulatorDetection();
                        getViewState().emulatorDetectionState(emulatorDetection.isEmulator());
                    }

                    if(SessionInformation.getSingleton().isShouldCheckPackageInstaller()) {
                        CheckPackageInstaller packageInstaller = new CheckPackageInstaller();
                        getViewState().appPackageInstallerState(packageInstaller.verifyInstaller());
                    }

                    if(SessionInformation.getSingleton().isShouldCheckAppSignature())
                        getViewState().appSignatureState(AppSignatureUtils.checkAppSignature());

                    getViewState().initCoreSuccess();
                });
                CultureSettingsCallback cultureSettingsCallback = new CultureSettingsCallback(currencySettingsModel, false, null, mBaseInput);
                RequestEmpty requestEmpty = new RequestEmpty(mBaseInput.getExtendedProperties());

                // Only the base input's custom extra headers are merged, because the base map
                // passed is null.
                HashMap<String, String> finalHeaderMap = currencySettingsModel.mergeMaps(null, mBaseInput.getCustomExtraHeaders());

                Call<ResponseCultureSettings> call = NetworkService.getInstance().create(finalHeaderMap, false).getCultureSettings(requestEmpty);

                // The call runs under the stored component tag, and CultureSettingsCallback
                // reports its result to the currency settings model.
                currencySettingsModel.executeTask(mBaseInput.getComponentTag(), call, cultureSettingsCallback);
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> deniedPermissions) {
                // A denied mandatory permission stops startup here; the view receives a
                // permissions error together with the denied list.
                ErrorObj error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, error, deniedPermissions);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> neverAskPermission) {
                ErrorObj error = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().userInvalidateMandatoryPermission(mandatoryMessage, error, neverAskPermission);
            }
        };

        this.getValidatePermissions().setListener(validatePermissionsListener).checkPermissions();
    }

    public void initCore(Integer componentTag, List<ExtendedPropertie> extendedProperties) {

        this.componentTag = componentTag;

        // The network cache is cleared before any startup request is built.
        NetworkService.cleanCache();

        validatePermissions();
    }
}
