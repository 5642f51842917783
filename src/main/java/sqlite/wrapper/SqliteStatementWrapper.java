/*
 * Adapts an android SQLiteStatement to SupportSQLiteStatement; each of the five execute and
 * simple-query methods forwards straight to the wrapped statement and returns its result
 * unchanged.
 */
package sqlite.wrapper;

import android.database.sqlite.SQLiteStatement;

import v0.l_2;

import androidx.sqlite.db.SupportSQLiteStatement;

public class SqliteStatementWrapper extends l_2 implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        // The same delegate goes to the superclass, so its calls and these methods act on one
        // statement.
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
