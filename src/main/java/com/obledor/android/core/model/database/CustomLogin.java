/*
 * Stores and reads a remembered login profile in the customLogin table through SQLCipher. Every
 * method works on the single row with id 0: addNewUser writes it with replace-on-conflict,
 * deleteUser removes it, setPicture updates its image, and the getters each query one column of
 * it. Writes go through getDatabase() and reads through getDatabaseSafe() on the session's
 * database helper.
 */
package com.obledor.android.core.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;

import com.obledor.android.core.utils.BarcodeUtils;

import net.sqlcipher.database.SQLiteDatabase;

public class CustomLogin {

    private static final String TAG = "CustomLogin";

    /**
     * Always writes id 0, so under the replace rule the new row takes the place of any stored one.
     */
    public static void addNewUser(String contractNumber, String username, Bitmap picture, Integer id) {
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabase();

        ContentValues values = new ContentValues();
        values.put("id", 0);
        values.put("contractNumber", contractNumber);
        values.put("username", username);

        // With a null picture, imageProfile is left out of the values, so the replacing row gets
        // the column default rather than keeping the old image.
        if (picture != null) {
            // Stored as bytes from BarcodeUtils, which getPicture() turns back into a Bitmap with
            // the matching decode call.
            byte[] imagePicture = BarcodeUtils.encodeBitmapToByteArray(picture);
            values.put("imageProfile", imagePicture);
        }

        String table = "customLogin";
        String nullColumnHack = null;
        int conflictAlgorithm = 5; //SQLiteDatabase.CONFLICT_REPLACE
        db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    /**
     * Removes the only row, after which every getter returns null.
     */
    public static void deleteUser() {
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabase();

        String table = "customLogin";
        String whereClause = "id = 0";
        String[] whereArgs = null;

        db.delete(table,
                whereClause,
                whereArgs);

    }

    /**
     * Returns the stored contract number, or null when no row with id 0 exists.
     */
    public static String getContractNumber() {

        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();

        String table = "customLogin";
        String[] columnsToReturn = {"contractNumber"};
        String whereClause = "id = 0";
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        String contractNumber = null;
        Cursor cursor = db.query(table,
                columnsToReturn,
                whereClause,
                whereArgs,
                groupBy,
                having,
                orderBy);

        // moveToFirst() is false when the query found no row. The cursor is closed on this path
        // too before returning.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        contractNumber = cursor.getString(0);

        cursor.close();

        return contractNumber;
    }

    public static String getUsername() {

        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();

        String table = "customLogin";
        String[] columnsToReturn = {"username"};
        String whereClause = "id = 0";
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        String username = null;
        Cursor cursor = db.query(table,
                columnsToReturn,
                whereClause,
                whereArgs,
                groupBy,
                having,
                orderBy);

        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        username = cursor.getString(0);

        cursor.close();

        return username;
    }

    /**
     * Returns null both when no row exists and when the row has no stored image.
     */
    public static Bitmap getPicture() {

        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();

        String table = "customLogin";
        String[] columnsToReturn = {"imageProfile"};
        String whereClause = "id = 0";
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        Bitmap bp = null;
        Cursor cursor = db.query(table,
                columnsToReturn,
                whereClause,
                whereArgs,
                groupBy,
                having,
                orderBy);

        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // A row written without a picture has a null blob here, so the method returns null instead
        // of decoding.
        if (cursor.getBlob(0) != null) {
            bp = BarcodeUtils.decodeBitmapToByteArray(cursor.getBlob(0));

            cursor.close();
            return bp;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Reads the same contractNumber column as getContractNumber(), so both return the same value.
     */
    public static String getValue() {

        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabaseSafe();

        String table = "customLogin";
        String[] columnsToReturn = {"contractNumber"};
        String whereClause = "id = 0";
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        String value = null;
        Cursor cursor = db.query(table,
                columnsToReturn,
                whereClause,
                whereArgs,
                groupBy,
                having,
                orderBy);

        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        value = cursor.getString(0);

        cursor.close();

        return value;
    }

    /**
     * An update changes only an existing row with id 0. With no row, nothing is written, unlike
     * addNewUser(), which inserts.
     */
    public static void setPicture(Bitmap picture) {
        SQLiteDatabase db = SessionInformation.getSingleton().getDatabaseHelper().getDatabase();
        byte[] imagePicture = BarcodeUtils.encodeBitmapToByteArray(picture);

        ContentValues values = new ContentValues();
        values.put("imageProfile", imagePicture);

        String table = "customLogin";
        String whereClause = "id = 0";
        String[] whereArgs = null;

        db.update(table, values, whereClause,
                whereArgs);
    }

}
