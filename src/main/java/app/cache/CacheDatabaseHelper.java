/*
 * Opens and maintains an SQLCipher-encrypted local database with three tables: text key/value
 * pairs in "config", a blob plus an integer timestamp per key in "cache", and "customLogin" rows
 * with an id, two text columns and an image blob. The constructor opens the writable database at
 * once, using a key from the application object, so the shared field is set before any getter
 * runs. The hook runs on each open after the key is set. The getters busy-wait on other threads'
 * locks, and a version change drops and recreates all three tables.
 */
package app.cache;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.DatabaseConsts;
import com.obledor.android.core.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

public class CacheDatabaseHelper extends SQLiteOpenHelper {

    public static SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
        @Override
        public void preKey(SQLiteDatabase sqLiteDatabase) {
        }

        @Override
        public void postKey(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.rawExecSQL("PRAGMA cipher_migrate");
        }
    };

    /**
     * Opened once in the constructor and shared by both getters and finalize; the open helper runs
     * onCreate or onUpgrade during that first open.
     */
    public SQLiteDatabase database;

    public CacheDatabaseHelper() {
        super(CoreApplicationClass.getInstance().getApplicationContext(), "obledor_demo", null, DatabaseConsts.DATABASE_VERSION, hook);
        database = getWritableDatabase(CoreApplicationClass.getInstance().getAppText());
    }

    /**
     * Spins without sleeping while another thread holds the lock, then returns the database.
     */
    public SQLiteDatabase getDatabase() {
        // wait while locked
        while (database.isDbLockedByOtherThreads()) {
        }
        return database;
    }

    /**
     * Same spin-then-return behaviour as getDatabase, returning the same shared instance.
     */
    public SQLiteDatabase getDatabaseSafe() {
        // wait while locked
        while (database.isDbLockedByOtherThreads()) {
        }
        return database;
    }

    @Override
    public void finalize() throws Throwable {
        // Closes the connection opened in the constructor when the helper is garbage collected,
        // before the superclass finalizer runs.
        database.close();
        super.finalize();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS keeps these statements from failing when a table is already there, for
        // example on a repeated call.
        SQLiteStatement cacheTableCreateQuery = database.compileStatement(String.format(
                "CREATE TABLE IF NOT EXISTS %s(%s TEXT PRIMARY KEY, %s TEXT);",
                "config",
                "key",
                "value")
        );
        cacheTableCreateQuery.execute();

        cacheTableCreateQuery = database.compileStatement(String.format(
                "CREATE TABLE IF NOT EXISTS %s(%s TEXT PRIMARY KEY, %s BLOB, %s INTEGER);",
                "cache",
                "key",
                "object",
                "timestamp")
        );
        cacheTableCreateQuery.execute();

        cacheTableCreateQuery = database.compileStatement(String.format(
                "CREATE TABLE IF NOT EXISTS %s(%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s BLOB );",
                "customLogin",
                "id",
                "contractNumber",
                "username",
                "imageProfile")
        );
        cacheTableCreateQuery.execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        String message = String.format("Upgrading database from version %s to %s, which will destroy all old data",
                oldVersion,
                newVersion);
        LogUtils.w(CacheDatabaseHelper.class.getName(), message);

        // Must name every table that onCreate builds: a table left off this list would keep its
        // old schema, because onCreate skips tables that already exist.
        List<String> tables = Arrays.asList(
                "cache",
                "config",
                "customLogin");

        for (String table :
                tables) {
            SQLiteStatement cacheDropTableQuery = database.compileStatement(String.format("DROP TABLE IF EXISTS %s", table));
            cacheDropTableQuery.execute();
        }
        onCreate(database);
    }
}
