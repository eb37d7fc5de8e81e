/*
 * Handles the reply to a crash report upload: it deletes pending log files, parses the JSON body
 * into a ResponseLogger with Gson and reports through the uploader's crashListener, removing the
 * logs folder and zip on a "true" flag.
 */
package logging;

import com.obledor.android.core.model.network.CustomConnectionPOSTCall;
import com.obledor.android.core.model.network.response.logger.ResponseLogger;
import com.obledor.android.core.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class CrashReportResponseHandler implements CustomConnectionPOSTCall.ResponseInterface {

    public final LogUploader logUploader;

    @Override
    public void onResponse(String response) {
        // Pending files are deleted before parsing, so they are gone even when the reply is
        // unreadable or reports failure.
        if (!LogUploader.pendingLogFiles.isEmpty()) {
            for (String filePath : LogUploader.pendingLogFiles) {
                FileUtils.deleteFile(filePath);
            }
        }
        try {
            Gson gson = new Gson();
            String jsonInString = response;
            ResponseLogger ret = gson.fromJson(jsonInString, ResponseLogger.class);

            if (ret == null) {
                logUploader.crashListener.onSendCrashReportFailed("false");
                return;
            }

            if (ret.getSuccess() == null) {
                logUploader.crashListener.onSendCrashReportFailed("false");
                return;
            }

            // Only the exact string "true" clears the folder and zip; any other non-null value,
            // such as "false", keeps them yet still reaches onSendCrashReportSuccess below.
            if (ret.getSuccess().equals("true")) {
                FileUtils.deleteFolder(LogUploader.getLogsFolderPath());
                FileUtils.deleteFile(LogUploader.getLogsZipPath());
            }

            logUploader.crashListener.onSendCrashReportSuccess(ret);
        } catch (IllegalStateException | JsonSyntaxException e) {
            logUploader.crashListener.onSendCrashReportFailed("false");
        }
    }

    public CrashReportResponseHandler(LogUploader logUploader) {
        this.logUploader = logUploader;
    }
}
