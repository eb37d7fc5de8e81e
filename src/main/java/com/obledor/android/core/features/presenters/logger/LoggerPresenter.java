/*
 * Sends crash reports and log uploads for the app and tells a LoggerView how they went. The static
 * helpers check for crash logs and other logs in the LogUploader logs folder, build the zip
 * archive, and write crash and daily logs through LogUploader. sendCrashReport gathers the logs
 * and posts a JSON crash report that carries the zip as Base64. When log encryption is on, it
 * first decrypts the app's files into a temporary folder. sendLogMultipleRequests hands the upload
 * to LogUploader.sendLogs. Both requests store componentTag, and the LogUploader callbacks use it
 * to decide whether to hide the loading indicator.
 */
package com.obledor.android.core.features.presenters.logger;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.logger.LoggerView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.CustomConnectionPOSTCall;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.logger.RequestCrashReport;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.ZipUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import retrofit2.Response;

import logging.CrashReportResponseHandler;
import logging.LogUploader;

/**
 * Acts as the listener for both kinds of upload, so each LogUploader built here takes this
 * presenter, cast to the interface that the request needs.
 */
public class LoggerPresenter<T extends LoggerView> extends BasePresenter<T> implements LogUploader.CrashReportListener, LogUploader.SendLogsListener {

    private static final String TAG = LoggerPresenter.class.getSimpleName();

    public final static String FALSE = "false";
    /**
     * Holds the tag of the latest request. It is shared by both request kinds, so a second request
     * replaces the tag that the first request's callbacks will check.
     */
    private Integer componentTag;

    public LoggerPresenter() {

    }

    public static boolean hasCrashLog() {
        List<String> logFilesPaths = LogUploader.pendingLogFiles;

        boolean hasCrashLog;
        // For a package named a.b, the name is "a.b crashLog.srl": the package name, a space, then
        // the fixed name and extension.
        String logCrashFileName = String.format("%s %s%s", CoreApplicationClass.getInstance().getPackageName(),
                "crashLog", ".srl");

        // Joins the logs folder and the file name with the platform separator, so the check
        // targets one fixed crash file in that folder.
        String str = String.format("%s%s%s", LogUploader.getLogsFolderPath(), File.separator, logCrashFileName);
        hasCrashLog = FileUtils.fileExists(str);

        return hasCrashLog;
    }


    public static boolean hasLogs() {

        List<File> files = FileUtils.getListOfFilesFromFolder(LogUploader.getLogsFolderPath());

        // Returns false both when the folder listing is null and when it is empty.
        return files != null && !files.isEmpty();
    }

    /**
     * Both a null input and a null service URL report the string "false" to the view before
     * anything else happens, and no loading indicator is shown in those cases.
     */
    public void sendCrashReport(CustomEndpointInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSendCrashReport();
            return;
        }
        if (input.getServiceURL() == null) {
            invalidPresenterInputErrorOnSendCrashReport();
            return;
        }
        componentTag = input.getComponentTag();

        LogUploader logUploader = new LogUploader((LogUploader.CrashReportListener) this);

        // Shows the loading indicator only when no tasks are pending for this tag. The callbacks
        // below hide it under the same test.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        CrashReportResponseHandler crashReportHandler = new CrashReportResponseHandler(logUploader);

        if (ConfigData.isEncryptLogsContentEnabled()) {

            // Writes the serialized crash report to the context file before the log folder is
            // scanned.
            LogUploader.writeContextFile(new Gson().toJson(LogUploader.buildCrashReport()));

            // Decrypt this app's log files into a temporary folder, then zip that folder
            if (FileUtils.fileExists(LogUploader.getLogsFolderPath())) {
                List<File> originalFiles = FileUtils.getListOfFilesFromFolder(LogUploader.getLogsFolderPath());

                for (File originalFile : originalFiles) {
                    // Only file names that contain the app's package name are decrypted. A file
                    // whose content fails to decrypt (null) or whose temporary copy fails is
                    // skipped.
                    if (originalFile.getName().contains(CoreApplicationClass.getInstance().getPackageName())) {
                        String decryptedContent = FetchSecretTask.decryptBody(FileUtils.readFile(originalFile.getPath()));
                        if (decryptedContent != null) {
                            String decryptedFile = FileUtils.createTempFile("ebkLogs",
                                    originalFile.getName(), decryptedContent);
                            if (decryptedFile != null) {
                                // The decrypted copy's path is added to the static pendingLogFiles
                                // list, which lives on LogUploader rather than on this presenter.
                                LogUploader.pendingLogFiles.add(decryptedFile);
                            }
                        }
                    }
                }
            }
            // The archive is rebuilt only when pendingLogFiles is not empty. Any old zip is
            // deleted first so zipping starts from an empty target.
            if (!LogUploader.pendingLogFiles.isEmpty()) {

                if (FileUtils.fileExists(LogUploader.getLogsZipPath())) {
                    FileUtils.deleteFile(LogUploader.getLogsZipPath());
                }

                // Names the cache folder "ebkLogs", the same folder name given to createTempFile
                // above, and zips it whole.
                String dirToZip = String.format("%s/%s", CoreApplicationClass.getInstance().getCacheDir(), "ebkLogs");

                ZipUtils.zipFileAtPath(dirToZip, LogUploader.getLogsZipPath());
            }

        } else {
            LogUploader.createLogArchive();
        }
        String serviceUrl = input.getServiceURL();

        // The blob stays an empty string when no zip exists, so the report is still sent, just
        // without attached logs.
        String blob = "";
        if (FileUtils.fileExists(LogUploader.getLogsZipPath())) {
            blob = FileUtils.getBase64FromPath(LogUploader.getLogsZipPath());
        }

        // Builds a fresh report rather than reusing the one written to the context file, then
        // attaches the blob before serializing.
        RequestCrashReport requestCrashReport = LogUploader.buildCrashReport();
        requestCrashReport.setDataBlob(blob);
        String crashReport = new Gson().toJson(requestCrashReport);


        // The handler wraps the uploader whose crash-report listener is this presenter.
        CustomConnectionPOSTCall postCall = new CustomConnectionPOSTCall(serviceUrl, crashReport, crashReportHandler);
        postCall.execute();
    }

    /**
     * Returns the zip path only when createLogArchive reports success, and null otherwise.
     */
    public static String generateLogFolderZipAndGetPath() {
        boolean zipped = LogUploader.createLogArchive();

        if (zipped) {
            return LogUploader.getLogsZipPath();
        } else {
            return null;
        }
    }

    private void invalidPresenterInputErrorOnSendCrashReport() {
        getViewState().onSendCrashReportResult(FALSE);
    }

    public static void writeCrashLog(String message, LoggerType loggerType) {
        LogUploader.writeCrashLog(message, loggerType);
    }

    public static void writeDailyLog(String message, LoggerType loggerType) {
        LogUploader.writeDailyLog(message, loggerType);
    }

    @Override
    public void onSendCrashReportFailed(String errorMessage) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendCrashReportResult(errorMessage);
    }

    @Override
    public void onSendCrashReportSuccess(ResponseLogger responseText) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Passes the response's success value straight to the view as the result string.
        getViewState().onSendCrashReportResult(responseText.getSuccess());
    }

    @Override
    public void onSendLogMultipleRequestsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendLogMultipleRequestsFailed(errorMessage, errorObj);
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> responseBody) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (responseBody.body() != null) {
            getViewState().onSendLogMultipleRequestsSuccess(responseBody.body());
        } else {
            getViewState().onSendLogMultipleRequestsSuccess(null);
        }
    }

    /**
     * A null input reports an invalid-input error, with the localized message as both the text and
     * the error's message, and shows no loading indicator.
     */
    public void sendLogMultipleRequests(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendLogMultipleRequestsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();

        LogUploader logUploader = new LogUploader((LogUploader.SendLogsListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Passes false and null as the first two arguments, with the caller's input as the third.
        logUploader.sendLogs(false, null, input);
    }

    /**
     * Each level carries a tag of the form "letter|NAME". CRASH and ERROR both use the letter E.
     */
    public enum LoggerType {
        CRASH("E|CRASH"),
        DEBUG("D|DEBUG"),
        ERROR("E|ERROR"),
        INFO("I|INFO"),
        WARNING("W|WARNING"),
        VERBOSE("V|VERBOSE");

        private String loggerTypeDesc;

        LoggerType(String loggerTypeDesc) {
            this.loggerTypeDesc = loggerTypeDesc;
        }

        public String getLoggerTypeDesc() {
            return loggerTypeDesc;
        }
    }
}
