package com.obledor.android.core.utils;

import java.io.File;
import java.io.IOException;

public class FilesUtils {

    /**
     * Create a directory inside a certain folder
     */
    public static void createDirectory(String directoryName) {
        try {
            // Every path is built under the fixed "/sdcard/" root.
            File folder = new File("/sdcard/" + directoryName);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        } catch (Exception e) {
            LogUtils.e("FilesUtils", e.getMessage());
        }
    }

    /**
     * Create a file in a certain directory
     * The directory will be created if not exists
     */
    public static File createFileInDirectory(String directoryName, String fileName) {
        try {
            File directory = new File("/sdcard/" + directoryName);
            if (!directory.exists()) {
                createDirectory(directoryName);
            }
            File file = new File("/sdcard/" + directoryName + "/" + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            LogUtils.e("FilesUtils", e.getMessage());
            return null;
        }
    }

    /**
     * Delete a created directory
     */
    public static void deleteDirectory(String directoryName) {
        try {
            File folder = new File("/sdcard/" + directoryName);
            if (folder.exists() && folder.isDirectory()) {
                deleteFileOrDirectory(folder);
            }
        } catch (Exception e) {
            LogUtils.e("FilesUtils", e.getMessage());
        }
    }

    /**
     * Delete a created file in a certain directory
     */
    public static void deleteFileInDirectory(String directoryName, String fileName) {
        try {
            File file = new File("/sdcard/" + directoryName + "/" + fileName);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
            LogUtils.e("FilesUtils", e.getMessage());
        }
    }

    /**
     * Delete a file, or a directory together with all folders and files inside it
     */
    public static void deleteFileOrDirectory(File file) {
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null when the directory cannot be listed; the loop's exception
                // is then caught and logged, and that directory is left in place.
                for (File child : files) {
                    deleteFileOrDirectory(child);
                }
            }
            // Children go first because a directory can only be deleted once it is empty.
            file.delete();
        } catch (Exception e) {
            LogUtils.e("FilesUtils", e.getMessage());
        }
    }

    /**
     * Get all files inside a certain directory
     */
    public static File[] getFilesInDirectory(String directoryName) {
        // A missing directory returns null; an existing but unreadable one may also give null from
        // listFiles.
        File directory = new File("/sdcard/" + directoryName);
        if (!directory.exists()) {
            return null;
        }
        return directory.listFiles();
    }
}
