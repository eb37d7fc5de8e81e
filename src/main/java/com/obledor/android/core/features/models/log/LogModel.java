/*
 * Keeps error logs on disk as serialized files and uploads them in batches. registerCrashLog
 * writes one Log object per file in the "LogFiles" directory. sendLogsToService later reads a
 * batch of those files, turns each into a RequestLog and hands the call to executeTask with a
 * SendLogCallback bound to that file. A file is removed once its call is handed off without an
 * exception, when it cannot be read back, or when the server answers with a success status. The
 * static isSending flag is shared by all instances.
 */
package com.obledor.android.core.features.models.log;

import android.content.Context;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.log.RequestLog;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.utils.FilesUtils;
import com.obledor.android.core.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class LogModel extends BaseModel {

    /**
     * Default number of files per pass; a positive maximum from SessionInformation replaces it.
     */
    public int batchSize = 20;
    // Guards against sending the stored logs twice at the same time
    public static boolean isSending = false;

    /**
     * The context is ignored and the work goes to the tag-only version.
     */
    @Deprecated
    public void sendLogsToService(Context context, Integer componentTag) {
        sendLogsToService(componentTag);
    }

    /**
     * Handles at most one batch per call, taking the first entries in the order the listing
     * returns them, and clears isSending before returning whether or not files were found.
     */
    public void sendLogsToService(Integer componentTag) {
        if (!isSending) {
            isSending = true;
            int batchSize = this.batchSize;
            File[] files = FilesUtils.getFilesInDirectory("LogFiles");
            if (files != null) {
                // Example: default 20, session maximum 5 and 3 files on disk gives 5, then 3 after
                // the cap below, so three files are read.
                if (SessionInformation.getSingleton().getMaxLogsSendSimultaneous() > 0) {
                    batchSize = SessionInformation.getSingleton().getMaxLogsSendSimultaneous();
                }
                if (batchSize > files.length) {
                    batchSize = files.length;
                }

                boolean hasError = false;
                for (int i = 0; i < batchSize; i++) {
                    try {
                        FileInputStream fis = new FileInputStream(files[i].getAbsolutePath());
                        ObjectInputStream ois = new ObjectInputStream(fis);
                        Log object = (Log) ois.readObject();
                        try {
                            SendLogCallback sendLogCallback = new SendLogCallback(files[i]);
                            RequestLog requestLog = new RequestLog(object);

                            // Each upload gets its own call with no extra headers; the tag ties
                            // the task to the calling component.
                            Call<ResponseObject> call = NetworkService.getInstance().create(null, false).sendLog(requestLog);
                            this.executeTask(componentTag, call, sendLogCallback);
                        } catch (Exception e) {
                            hasError = true;
                        }
                        // Deletion happens right after executeTask returns, apart from the
                        // callback's own delete on a successful response.
                        if (!hasError) {
                            FilesUtils.deleteFileOrDirectory(files[i]);
                        }
                    } catch (Exception e) {
                        // Unreadable log files are discarded
                        FilesUtils.deleteFileOrDirectory(files[i]);
                    }
                }
            }
            isSending = false;
        }
    }

    /**
     * Writes nothing when file logging is off in the session. Each crash becomes its own
     * ERROR-level file named "<current millis>.srl"; IO errors are logged through LogUtils and not
     * rethrown.
     */
    public static void registerCrashLog(String message, String stacktrace) {
        if (!SessionInformation.getSingleton().isWriteLogsToFile()) return;
        Log log = new Log("ERROR", message, stacktrace);
        File file = FilesUtils.createFileInDirectory("LogFiles", String.valueOf(System.currentTimeMillis()) + ".srl");
        if (file != null) {
            ObjectOutputStream objectOutputStream = null;
            try {
                FileOutputStream fos = new FileOutputStream(file.getAbsolutePath());
                objectOutputStream = new ObjectOutputStream(fos);
                objectOutputStream.writeObject(log);
                objectOutputStream.close();
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            } finally {
                try {
                    if (objectOutputStream != null) {
                        objectOutputStream.close();
                    }
                } catch (IOException e) {
                    LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
                }
            }


        }
    }

    public class SendLogCallback implements BaseModel.BaseModelInterface<ResponseObject> {

        public File file;

        public SendLogCallback(File file) {
            this.file = file;
        }

        @Override
        public void onTaskFailed(String message, ErrorObj error) {
            LogUtils.e("LogModel", "Log sent failed: " + file.getAbsolutePath() + " || Error: " + message);
        }

        @Override
        public void onTaskSuccess(Call<ResponseObject> call, Response<ResponseObject> response) {
            // Only a successful HTTP status removes the file; any other status keeps it and logs
            // the server's error body.
            if (response.isSuccessful()) {
                FilesUtils.deleteFileOrDirectory(file);
            } else {
                try {
                    LogUtils.e("LogModel", "Log sent failed: " + file.getAbsolutePath() + " || Error: " + response.errorBody().string());
                } catch (IOException e) {
                    LogUtils.e("LogModel", "Log sent failed: " + file.getAbsolutePath() + " || Error: " + e.getMessage());
                }
            }
        }

    }
}
