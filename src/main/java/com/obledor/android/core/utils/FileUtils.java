/*
 * Thin helpers for folder and file work. Most of them build a new Storage object bound to the
 * application context on each call and pass the path to it unchanged. The create and delete
 * helpers check for existence first. createFolder returns false if the folder is already there,
 * deleteFolder and deleteFile return false if the target is absent, and createFile deletes any old
 * file so the new content replaces it. createTempFile, writeOnExistingFile and getBase64FromPath
 * use java.io directly, and createTempFile depends on writeOnExistingFile appending to the file it
 * has just created.
 */
package com.obledor.android.core.utils;

import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.snatik.storage.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class FileUtils {

    public static boolean folderExists(String foldername) {

        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());

        return storage.isDirectoryExists(foldername);
    }

    public static boolean createFolder(String foldername) {

        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());

        // False is returned both when the folder already exists and when Storage fails to create
        // it, so a caller cannot tell these cases apart.
        if (folderExists(foldername)) {
            return false;
        } else {
            return storage.createDirectory(foldername);
        }
    }

    public static boolean deleteFolder(String foldername) {

        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());

        if (folderExists(foldername)) {
            return storage.deleteDirectory(foldername);
        }

        return false;
    }

    public static boolean fileExists(String filename) {

        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());

        return storage.isFileExist(filename);
    }

    public static boolean createFile(String file_path, String fileContent) {

        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());

        // Deleting first makes the new content replace any old file. When no file exists, the
        // false returned by deleteFile is ignored.
        deleteFile(file_path);

        return storage.createFile(file_path, fileContent);
    }

    public static boolean deleteFile(String file_path) {

        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());
        if (fileExists(file_path)) {
            return storage.deleteFile(file_path);
        } else return false;
    }

    public static String readFile(String filepath) {
        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());
        // A missing file gives null, while an existing empty file gives whatever Storage reads for
        // it. This lets callers tell absence apart from empty content.
        if (fileExists(filepath)) {
            return storage.readTextFile(filepath);
        } else {
            return null;
        }
    }

    public static String createTempFile(String folder, String fileName, String content) {
        // Builds "<cache dir>/<folder>". For example, folder "pdf" and fileName "a.pdf" give
        // "<cache dir>/pdf/a.pdf". The result of mkdirs is not checked; if the folder still does
        // not exist, createNewFile throws, and the error is logged and null is returned.
        File directory = new File(String.format("%s%s%s", CoreApplicationClass.getInstance().getCacheDir(), File.separator, folder));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File filePdf = new File(directory, fileName);
        try {
            // createNewFile returns false when the file already exists. In that case the existing
            // file is left untouched and the method returns null, not its path.
            if (filePdf.createNewFile()) {
                writeOnExistingFile(filePdf.getAbsolutePath(), content);
                return filePdf.getAbsolutePath();
            }
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return null;
    }

    public static void writeOnExistingFile(String file_path, String fileContent) {

        // Appends in the platform default charset (the true flag opens the stream in append mode).
        // A path that does not exist is silently skipped, so the file must be created first.
        if (fileExists(file_path)) {
            byte[] byteContent = fileContent.getBytes();
            File file = new File(file_path);
            try {
                FileOutputStream out = new FileOutputStream(file, true);
                out.write(byteContent);
                out.flush();
                out.close();
            } catch (IOException e) {
                LogUtils.e("FileUtils", "Failed to append content to file", e);
            }
        }

    }

    public static String getBase64FromPath(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            // The buffer is sized to the whole file and filled by a single read. A short read
            // raises an IOException, which is caught like a missing file, so every failure returns
            // "". An empty file reads 0 bytes and also encodes to "".
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            int length;
            try {
                length = in.read(buffer);
            } finally {
                in.close();
            }
            if (length < file.length())
                throw new IOException("Could not completely read file " + file.getName());
            // Base64.DEFAULT inserts line breaks into the output, so callers that need a single
            // line must strip them or use other flags.
            base64 = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
        } catch (IOException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        return base64;
    }

    public static String getInternalStoragePath() {
        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());
        return storage.getInternalFilesDirectory();
    }

    public static List<File> getListOfFilesFromFolder(String folder) {
        Storage storage = new Storage(CoreApplicationClass.getInstance().getContext());
        return storage.getFiles(folder);
    }
}
