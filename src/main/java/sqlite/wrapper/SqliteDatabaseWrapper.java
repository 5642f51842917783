package sqlite.wrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

import v0.l_2;

import y0.e_2;

/**
 * Passes each call straight to the wrapped database, with no extra state or checks.
 */
public class SqliteDatabaseWrapper implements y0.a_2 {
    /**
     * Queries are run with no selection args. The SQL comes from supportQuery.d(), and the
     * compiled query goes to supportQuery.c.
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
    public void D() {
        // Must be called before h(). If it is not, endTransaction rolls the transaction back
        // instead of committing it.
        database.setTransactionSuccessful();
    }

    @Override
    public e_2 G(String sql) {
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void J() {
        // Non-exclusive begin, so with write-ahead logging other connections can still read. i()
        // begins an exclusive transaction.
        database.beginTransactionNonExclusive();
    }

    @Override
    public Cursor K(final y0.d_2 supportQuery, CancellationSignal cancellationSignal) {

        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                // Runs before the cursor is built, so whatever c does with the query is done
                // before the first row is read.
                supportQuery.c(new l_2(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.d(), EMPTY_ARGS, null, cancellationSignal);
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public Cursor d0(String sql) {
        // Plain SQL with no arguments, run through o().
        return o(new androidx.appcompat.widget.l_2(sql));
    }

    @Override
    public String e0() {
        return database.getPath();
    }

    @Override
    public boolean g0() {
        return database.inTransaction();
    }

    @Override
    public void h() {
        database.endTransaction();
    }

    @Override
    public void i() {
        database.beginTransaction();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public Cursor o(final y0.d_2 supportQuery) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                supportQuery.c(new l_2(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.d(), EMPTY_ARGS, null);
    }

    @Override
    public List<Pair<String, String>> r() {
        return database.getAttachedDbs();
    }

    @Override
    public boolean t() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void w(String sql) {
        // For statements that return no rows.
        database.execSQL(sql);
    }
}
