package sqlite.wrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import v0.l_2;

/**
 * Passes each call straight to the wrapped database, with no extra state or checks. It carries
 * only the calls the app's copy kept, so it is abstract.
 */
public abstract class SqliteDatabaseWrapper implements SupportSQLiteDatabase {
    /**
     * Queries are run with no selection args. The SQL comes from supportQuery.getSql(), and the
     * compiled query goes to supportQuery.bindTo.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    /**
     * Creates a wrapper around a {@link android.database.sqlite.SQLiteDatabase}.
     *
     * @param database The database to receive all calls.
     */
    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void setTransactionSuccessful() {
        // Must be called before endTransaction(). If it is not, endTransaction rolls the transaction back
        // instead of committing it.
        database.setTransactionSuccessful();
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void beginTransactionNonExclusive() {
        // Non-exclusive begin, so with write-ahead logging other connections can still read.
        // beginTransaction() begins an exclusive transaction.
        database.beginTransactionNonExclusive();
    }

    @Override
    public Cursor query(final SupportSQLiteQuery supportQuery, CancellationSignal cancellationSignal) {

        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                // Runs before the cursor is built, so whatever bindTo does with the query is done
                // before the first row is read.
                supportQuery.bindTo(new l_2(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), EMPTY_ARGS, null, cancellationSignal);
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public Cursor query(String sql) {
        // Plain SQL with no arguments, run through query(SupportSQLiteQuery).
        return query(new SimpleSQLiteQuery(sql));
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public Cursor query(final SupportSQLiteQuery supportQuery) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                supportQuery.bindTo(new l_2(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), EMPTY_ARGS, null);
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void execSQL(String sql) {
        // For statements that return no rows.
        database.execSQL(sql);
    }
}
