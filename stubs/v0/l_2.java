// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteProgram (sqlite-framework; the served
// 2.1.0 class is package-private), minified name: a SupportSQLiteProgram over an SQLiteProgram.
package v0;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Passes each bind, clearBindings and close call unchanged to the wrapped SQLiteProgram, whose
 * bind indexes start at 1.
 */
public class l_2 implements SupportSQLiteProgram {
    private final SQLiteProgram delegate;

    public l_2(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
