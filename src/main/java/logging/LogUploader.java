/*
 * Writes app log records to files in an internal storage folder, zips that folder with a device
 * context file, and uploads the records to a monitoring endpoint. The static writers append
 * records that end with "|#|". sendLogs reads the same files back, splits them on that marker and
 * sends one LogRequestIn per record, deleting the folder after a successful call. The static
 * pendingLogFiles list and crashListener are read by CrashReportResponseHandler.
 */
package logging;

import android.os.Build;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter.LoggerType;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.logger.LogRequestIn;
import com.obledor.android.core.model.network.objects.logger.LoggerContext;
import com.obledor.android.core.model.network.request.logger.RequestCrashReport;
import com.obledor.android.core.model.network.request.logger.RequestLogMultipleRequests;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.NetworkUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.android.core.utils.ZipUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Response;

public class LogUploader extends BaseModel {
    /**
     * Each constructor sets only one of the two listeners and the other stays null, so sendLogs
     * needs an instance built with a SendLogsListener, and the crash response handler needs one
     * built with a CrashReportListener.
     */
    public CrashReportListener crashListener;
    public SendLogsListener sendListener;
    /**
     * Shared by all instances; CrashReportResponseHandler deletes every path listed here whenever
     * a crash report reply arrives.
     */
    public static List<String> pendingLogFiles = new ArrayList<>();

    public LogUploader(CrashReportListener crashListener) {
        this.crashListener = crashListener;
    }

    public LogUploader(SendLogsListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Creates the logs folder if needed and writes context.txt into it; createLogArchive stores
     * the JSON device context here so that it ends up in the zip.
     */
    public static void writeContextFile(String content) {
        FileUtils.createFolder(getLogsFolderPath());
        FileUtils.createFile(String.format("%s%s%s", getLogsFolderPath(), File.separator, "context.txt"), content);
    }

    public static void writeDailyLog(String stringToWrite, LoggerType type) {
        // When file logging is off in the session, nothing is written and no old logs are pruned.
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) {
            return;
        }

        // Delete log files whose name date is older than seven days
        List<File> dataFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        // The cutoff is seven days before now, formatted as yyyy-MM-dd so it can be compared with
        // the date part of daily log file names.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -7);
        Date oldestLogDateAllowed = calendar.getTime();
        String oldestLogDateAllowedStringValue = DateTimeFormat.forPattern("yyyy-MM-dd").print(oldestLogDateAllowed.getTime());

        if (dataFiles != null && !dataFiles.isEmpty()) {
            for (File file : dataFiles) {
                String dateStringFromTheName = null;
                // Daily files are named "<package> <yyyy-MM-dd>.srl", so the second
                // space-separated token without its extension is the date. Names with no space,
                // such as context.txt, are left alone. The crash log yields the token "crashLog",
                // which is passed to the comparison as well.
                String[] stringArray = file.getName().split(" ");
                if (stringArray.length > 1) {
                    String dateStringInfoToBeCleaned = stringArray[1];
                    dateStringFromTheName = dateStringInfoToBeCleaned.substring(0, dateStringInfoToBeCleaned.lastIndexOf("."));
                }

                if (dateStringFromTheName != null) {
                    Boolean isDateOutdated = DateUtils.compareDatesWithSpecificPattern(oldestLogDateAllowedStringValue, dateStringFromTheName, "yyyy-MM-dd");
                    // A null result keeps the file; only an explicit true deletes it.
                    if (isDateOutdated != null && isDateOutdated) {
                        FileUtils.deleteFile(file.getPath());
                    }
                }
            }
        }

        FileUtils.createFolder(getLogsFolderPath());
        Date todayDate = Calendar.getInstance().getTime();
        String todayDateStringValue = DateTimeFormat.forPattern("yyyy-MM-dd").print(todayDate.getTime());

        // One file per calendar day, so every record written on the same day goes into "<package>
        // <today as yyyy-MM-dd>.srl".
        String logFileName = String.format("%s %s%s", CoreApplicationClass.getInstance().getPackageName(), todayDateStringValue, ".srl");
        String filePath = String.format("%s%s%s", getLogsFolderPath(), File.separator, logFileName);

        appendLogLine(filePath, stringToWrite, type);
    }

    public static void writeCrashLog(String stringToWrite, LoggerType type) {
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) {
            return;
        }

        FileUtils.createFolder(getLogsFolderPath());

        // All crash records go to one fixed file with no date in its name. Because that name
        // contains the package, sendLogs reads it along with the daily files.
        String crashLogFileName = String.format("%s %s%s", CoreApplicationClass.getInstance().getPackageName(), "crashLog", ".srl");
        String filePath = String.format("%s%s%s", getLogsFolderPath(), File.separator, crashLogFileName);

        appendLogLine(filePath, stringToWrite, type);
    }

    public static void appendLogLine(String filePath, String stringToWrite, LoggerType type) {
        Date todayDate = Calendar.getInstance().getTime();
        String currentDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(todayDate.getTime());
        // Each record is "<timestamp>|<type description>|<message>|#|". The trailing "|#|" is what
        // sendLogs splits on, so a message containing it would become several records. When
        // encryption is on, each record is encrypted on its own.
        String logFinalHash = String.format("%s|%s|%s%s", currentDate, type.getLoggerTypeDesc(), stringToWrite, "|#|");
        if (ConfigData.isEncryptLogsContentEnabled()) {
            logFinalHash = FetchSecretTask.encryptBody(logFinalHash);
        }

        // Later records are prefixed with the platform line separator, so the file holds one
        // record per line and the first line has no leading break.
        if (FileUtils.fileExists(filePath)) {
            FileUtils.writeOnExistingFile(filePath, System.lineSeparator() + logFinalHash);
            return;
        }

        FileUtils.createFile(filePath, logFinalHash);
    }

    /**
     * Refreshes context.txt with the current device context as JSON, removes any earlier archive,
     * zips the whole logs folder, and returns the zip utility's result.
     */
    public static boolean createLogArchive() {
        RequestCrashReport crashLog = buildCrashReport();
        Gson gson = new Gson();
        String crashInfoToBeWriten = gson.toJson(crashLog);
        writeContextFile(crashInfoToBeWriten);

        if (FileUtils.fileExists(getLogsZipPath())) {
            FileUtils.deleteFile(getLogsZipPath());
        }

        return ZipUtils.zipFileAtPath(getLogsFolderPath(), getLogsZipPath());
    }

    /**
     * The folder is "<internal storage>/ebkLogs" and the archive is its sibling "<internal
     * storage>/ebkLogs.zip", so zipping the folder does not take in the archive itself.
     */
    public static String getLogsFolderPath() {
        return String.format("%s%s%s", FileUtils.getInternalStoragePath(), File.separator, "ebkLogs");
    }

    public static String getLogsZipPath() {
        return String.format("%s%s%s%s", FileUtils.getInternalStoragePath(), File.separator, "ebkLogs", ".zip");
    }

    public static RequestCrashReport buildCrashReport() {
        HashMap<String, String> extendedProperties = new HashMap<String, String>() {
        };

        String connectionType = "";
        // Any state other than Wi-Fi, including no connection at all, is reported as "MOBILE
        // DATA".
        if (NetworkUtils.isWifiConnected(CoreApplicationClass.getInstance().getContext())) {
            connectionType = "WIFI";
        } else {
            connectionType = "MOBILE DATA";
        }

        String loginString = "";
        // A null custom login is sent as an empty string; the report's second constructor argument
        // is left null.
        if (CustomLogin.getValue() != null) {
            loginString = CustomLogin.getValue();
        }

        LoggerContext context = new LoggerContext("Google", String.valueOf(Build.VERSION.SDK_INT),
                loginString, StringUtils.getAppVersion(), StringUtils.getAppVersionCode(),
                connectionType, ConfigData.getDeviceId(), DeviceIdentificationUtils.getDeviceName(), NetworkUtils.getCurrentIp(), extendedProperties);
        return new RequestCrashReport(context, null);
    }

    public void sendLogs(boolean encryptRequest, HashMap<String, String> headers, BaseInput input) {
        // Both early exits give the listener the generic server error string and differ only in
        // the ErrorObj code: first the monitoring flag is checked, then a null or empty folder
        // listing.
        if (!SessionInformation.getSingleton().isSendLogsToMonitoring()) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.FlagSendLogsToMonitoringIsFalseError, null, "Flag sendLogsToMonitoring disabled", null, false);
            sendListener.onSendLogMultipleRequestsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        List<File> dataFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        if (dataFiles == null || dataFiles.isEmpty()) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.NoLogsOnLogFolderError, null, "No Logs on log folder", null, false);
            sendListener.onSendLogMultipleRequestsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
            return;
        }

        // The folder is deleted only after a successful upload, so a failed call leaves every file
        // to be sent again on the next attempt.
        BaseModelInterface callback = new BaseModelInterface<ResponseGenericConfirmation>() {

            @Override
            public void onTaskFailed(String msgError, ErrorObj errorObj) {
                sendListener.onSendLogMultipleRequestsFailed(msgError, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> ret) {
                FileUtils.deleteFolder(getLogsFolderPath());
                sendListener.onSendLogMultipleRequestsSuccess(ret);
            }
        };

        ArrayList<LogRequestIn> logListToDispatch = new ArrayList<>();

        // The folder is listed again before reading. Only files whose names contain the package
        // name are read, which takes in the daily and crash logs and skips context.txt.
        dataFiles = FileUtils.getListOfFilesFromFolder(getLogsFolderPath());
        for (File file : dataFiles) {
            if (file.getName().contains(CoreApplicationClass.getInstance().getPackageName())) {
                String fileContent = FileUtils.readFile(file.getPath());

                if (ConfigData.isEncryptLogsContentEnabled()) {
                    fileContent = FetchSecretTask.decryptBody(fileContent);
                }

                // A file whose content comes back null adds no records.
                if (fileContent == null) {
                    continue;
                }
                // Example: a file holding "A|#|", a line break, then "B|#|" splits into "A" and a
                // break followed by "B", because String.split drops the trailing empty piece; the
                // trim below removes that break.
                String[] logsStringArray = fileContent.split("\\|#\\|");
                // Reset for each file, so the previous-type carry-over never crosses from one file
                // into another.
                String logTypeString = "";

                for (String lineString : logsStringArray) {
                    String[] stringArray = lineString.split("\\|");
                    // Index 2 is the type, because the timestamp "yyyy-MM-dd'T'HH:mm:ss.SSS"
                    // contains no pipe and the type is written as its level and name ("E|CRASH").
                    // A piece without enough fields reuses the previous type.
                    if (stringArray.length > 2) {
                        logTypeString = stringArray[2];
                        // Crash records are sent with the ERROR type.
                        if (logTypeString.equals(LoggerType.CRASH.toString())) {
                            logTypeString = LoggerType.ERROR.toString();
                        }
                    }
                    lineString = lineString.trim();
                    // The whole trimmed record, timestamp and type included, is sent as the
                    // message.
                    LogRequestIn objectToAddToList = new LogRequestIn(logTypeString, lineString, null);
                    logListToDispatch.add(objectToAddToList);
                }
            }
        }

        // Every record from every matching file goes into one request with the input's extended
        // properties, and the call runs under the input's component tag.
        RequestLogMultipleRequests requestObj = new RequestLogMultipleRequests(input.getExtendedProperties(), logListToDispatch);
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());

        Call<ResponseGenericConfirmation> call = NetworkService.getInstance()
                .create(mergedHeaders, encryptRequest).sendLogMultipleRequests(requestObj);

        executeTask(input.getComponentTag(), call, callback);
    }

    public interface CrashReportListener {

        void onSendCrashReportSuccess(ResponseLogger ret);

        void onSendCrashReportFailed(String errorMessage);
    }

    public interface SendLogsListener {

        void onSendLogMultipleRequestsSuccess(Response<ResponseGenericConfirmation> ret);

        void onSendLogMultipleRequestsFailed(String errorMessage, ErrorObj errorObj);
    }
}
