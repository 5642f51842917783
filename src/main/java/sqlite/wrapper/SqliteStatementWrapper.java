package sqlite.wrapper;

import android.database.sqlite.SQLiteStatement;

import v0.l_2;

import y0.e_2;

/**
 * The same statement goes to l_2 and is also kept here for the execute calls.
 */
public class SqliteStatementWrapper extends l_2 implements e_2 {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public int F() {
        // Returns the number of rows changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public long a0() {
        // Returns the new row id, or -1 if the insert failed.
        return statement.executeInsert();
    }
}
