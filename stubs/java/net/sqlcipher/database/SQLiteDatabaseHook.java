// Stand-in for SQLCipher (net.sqlcipher.database): callbacks run by SQLiteOpenHelper before and after the key is applied.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
