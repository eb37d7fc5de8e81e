/*
 * Writes an in-memory byte array to a file under internal storage on a background AsyncTask while
 * a progress notification is shown, and reads JSON animation text from the app assets.
 * downloadFile builds the task in three stages. onPreExecute creates a repeating timer.
 * doInBackground sets up the channel, the notification and the view intent, then starts the timer
 * and copies the bytes. onPostExecute reports the Result to the caller's DownloadResultInterface
 * and posts the final notification. The timer and onProgressUpdate share the builder: progress
 * only changes the builder, and each timer tick re-posts it under the same id.
 */
package com.obledor.android.ebankitdemo.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;

public class FileUtils {

    private static final String CHANNEL = "channel";
    private static final String TAG = FileUtils.class.getName();

    public static void downloadFile(final DownloadResultInterface downloadResult, FileInfo info) {
        AsyncTask<FileInfo, Integer, Result> task = new AsyncTask<FileInfo, Integer, Result>() {
            NotificationManager notificationManager;
            NotificationCompat.Builder notificationBuilder;
            CountDownTimer cdt;
            // Random per-task id, used as the notification id and inside the channel id, so
            // concurrent downloads get separate notifications; it may be negative, giving a
            // channel id such as "channel_-42".
            int id = new SecureRandom().nextInt();

            @Override
            protected void onPreExecute() {
                // Created here but started only in doInBackground, once the builder exists. It
                // re-posts the current notification every 500 ms for up to 6,000,000 ms (100
                // minutes).
                cdt = new CountDownTimer(6000000, 500) {
                    public void onTick(long millisUntilFinished) {
                        notificationManager.notify(id, notificationBuilder.build());
                    }

                    public void onFinish() {
                        notificationManager.notify(id, notificationBuilder.build());
                    }
                };

            }

            @Override
            protected Result doInBackground(FileInfo... args) {
                try {
                    String channelId = String.format("%s_%d", CHANNEL, id);
                    Context c = MobileApplicationClass.getInstance().getContext();
                    notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Notification channels exist only from Android O, so the channel is created
                    // only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(channelId, TAG, NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }

                    // The target file is named by FileInfo.filename directly under the core
                    // internal storage path.
                    String absolutePathFile = String.format("%s/%s",
                            com.obledor.android.core.utils.FileUtils.getInternalStoragePath(),
                            args[0].filename
                    );


                    File pdfFile = new File(absolutePathFile);

                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setAction(Intent.ACTION_VIEW);
                    // The file is exposed through the FileProvider authority (package name plus
                    // ".provider"), and the read grant lets the viewer opened from the
                    // notification read it; the MIME type comes from the file type's reader type.
                    Uri uri = FileProvider.getUriForFile(c, c.getApplicationContext().getPackageName() + ".provider", pdfFile);
                    intent.setDataAndType(uri, args[0].fileType.getReaderType());
                    // Tapping the notification fires this immutable PendingIntent; every download
                    // uses request code 0.
                    PendingIntent pending = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                    notificationBuilder = new NotificationCompat.Builder(c, TAG);
                    notificationBuilder.setContentTitle("")
                            .setContentText(args[0].filename)
                            .setSmallIcon(R.drawable.ic_statusbar_notification)
                            .setChannelId(channelId)
                            .setContentIntent(pending);

                    publishProgress(5);

                    notificationManager.notify(id, notificationBuilder.build());
                    // The timer must start only after notificationManager and notificationBuilder
                    // are set, since its callbacks use both.
                    cdt.start();

                    InputStream input;
                    File apkStorage = new File(absolutePathFile);

                    long total = 0;

                    publishProgress(20);

                    // The bytes in base64Content are copied unchanged, and their array length is
                    // the total used for the percentage.
                    input = new ByteArrayInputStream(args[0].base64Content);

                    int fileLengthOfDecodedBase64 = args[0].base64Content.length;

                    FileOutputStream fos = new FileOutputStream(apkStorage);
                    try {
                        byte[] buffer = new byte[1024];
                        int length;

                        while ((length = input.read(buffer)) > 0) {
                            total += length;
                            // Progress is 20 plus the copied share of 80, in long arithmetic. With
                            // 4096 bytes, the first 1024-byte read gives 20 + 1024*80/4096 = 40
                            // and the last gives 100. An empty array leaves the loop at once, so
                            // there is no division by zero.
                            publishProgress((int) (20 + (total * 80) / fileLengthOfDecodedBase64));
                            fos.write(buffer, 0, length);
                        }

                        // The finally block still closes both streams after this return; a failure
                        // to close is only printed.
                        return Result.OK;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Result.NOK;
                    } finally {
                        try {
                            fos.close();
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    return Result.NOK;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                // Runs on the main thread and only changes the builder; nothing is shown until the
                // next timer tick or the final notify.
                notificationBuilder.setContentInfo(progress[0] + "%")
                        .setProgress(100, progress[0], false);
            }

            @Override
            protected void onPostExecute(Result result) {
                // The success or error title is set only when a callback is given; without one,
                // the final notification keeps the empty title.
                if (downloadResult != null) {
                    String title;
                    if (result.equals(Result.OK)) {
                        title = MobileApplicationClass.getInstance().getContext().getString(R.string.general_success);
                        downloadResult.onSuccess();
                    } else {
                        title = MobileApplicationClass.getInstance().getContext().getString(R.string.error_generic_title);
                        downloadResult.onFailed();
                    }

                    if (notificationBuilder != null) {
                        notificationBuilder.setContentTitle(title)
                                .setProgress(0, 0, false);
                    }
                }
                // Calling onFinish directly posts the finished notification once, and cancel then
                // stops further ticks. The builder is null when setup failed before it was built.
                if (notificationBuilder != null) {
                    cdt.onFinish();
                }
                cdt.cancel();
            }
        };
        task.execute(info);
    }

    /**
     * Input for downloadFile; its fields are package-private and read by the task.
     */
    public static class FileInfo {
        byte[] base64Content;
        String filename;
        ConstantsClass.FileType fileType;

        public FileInfo(String filename, ConstantsClass.FileType fileType, byte[] base64Content) {
            this.base64Content = base64Content;
            this.filename = filename;
            this.fileType = fileType;
        }
    }


    private enum Result {
        OK, NOK
    }

    public interface DownloadResultInterface {
        void onSuccess();

        void onFailed();
    }

    /**
     * Opens "<animName>.json" from the assets and joins its lines with no separator, so line
     * breaks are dropped; returns null when the asset can't be read.
     */
    public static String getJsonAnimation(String animName) {
        AssetManager assets = MobileApplicationClass.getInstance().getAssets();
        InputStream is;

        try {
            is = assets.open(String.format("%s.json", animName));
            InputStreamReader isReader = new InputStreamReader(is);
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(isReader);

            String read;
            while ((read = reader.readLine()) != null) {
                sb.append(read);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
