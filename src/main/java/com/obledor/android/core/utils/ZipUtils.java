/*
 * Writes a zip archive at a target path from either one file or a whole directory tree. For a
 * single file, the entry is named after the last path segment. For a directory, addDirectoryToZip
 * walks the tree recursively and names each entry by cutting a fixed prefix length off its full
 * path. Any exception is logged and turned into a false result.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        final int BUFFER = 2048;

        File sourceFile = new File(sourcePath);
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(toLocation);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (sourceFile.isDirectory()) {
                // The prefix length is that of the parent path, so entry names keep the
                // directory's own name. For example, the parent "/a" has length 2, so "/a/b/c.txt"
                // becomes the entry "/b/c.txt".
                addDirectoryToZip(out,sourceFile,sourceFile.getParent().length());
            } else {
                byte[] data = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);

                // Splitting on the separator keeps only the file name: "/sdcard/log.txt" gives the
                // entry "log.txt". A path made only of separators yields no pieces, which is why
                // the empty-name case is handled.
                String[] pieces = sourcePath.split(File.separator);
                String lastPart = pieces.length == 0 ? "" : pieces[pieces.length - 1]; //it wont be null anyway
                ZipEntry entry = new ZipEntry(lastPart);
                entry.setTime(sourceFile.lastModified());

                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            // Closing the zip stream writes the archive's central directory and closes the
            // underlying file stream; the archive is incomplete until this runs.
            out.close();
        } catch (Exception e) {
            // log the error and report that zipping failed
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),e.getMessage(),e);
            return false;
        }
        return true;
    }

    /**
     * Adds every regular file under fileToZip as its own entry, recursing into subdirectories. The
     * same position is passed down unchanged, so all entry names are cut relative to the same root
     * parent.
     */
    public static void addDirectoryToZip(ZipOutputStream out, File fileToZip, int position) throws IOException {

        final int BUFFER = 2048;

        File[] files = fileToZip.listFiles();
        for (File file : files) {

            if (file.isDirectory()) {
                addDirectoryToZip(out, file, position);
            } else {
                byte[] data = new byte[BUFFER];
                String fullURI = file.getPath();
                String zipEntryName = fullURI.substring(position);

                FileInputStream fi = new FileInputStream(fullURI);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(zipEntryName);
                entry.setTime(file.lastModified());

                out.putNextEntry(entry);
                int count;

                while ((count = bufferedInputStream.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                bufferedInputStream.close();
            }

        }

    }

}
