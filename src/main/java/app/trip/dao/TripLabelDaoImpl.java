/*
 * Stores and reads trip records and trip labels in a Room database, with TripRecord rows in
 * tripLabelStatusData and TripLabel rows in labelStatusData. The constructor prepares two
 * insert-or-replace adapters and two shared delete-all statements once, and each write method
 * reuses one of them inside its own transaction, which must run off the main thread. clearAll
 * wraps the two deletes in an outer transaction, so their inner transactions join it and both
 * tables are emptied together or not at all. Reads copy each cursor row field by field into a new
 * object, with SQL NULL kept as Java null, and observeTripLabels returns LiveData that reruns its
 * query after tripLabelStatusData changes.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import trip.label.TripLabel;
import trip.label.TripRecord;

public final class TripLabelDaoImpl extends TripLabelDao {
    /**
     * Database that owns every statement, transaction and query below, and supplies the
     * invalidation tracker used by observeTripLabels.
     */
    private final RoomDatabase __db;
    /**
     * Writes TripRecord objects into tripLabelStatusData; used by insertTripLabel and
     * insertTripLabels.
     */
    private final EntityInsertionAdapter<TripRecord> __insertionAdapterOfTripLabelStatusData;
    /**
     * Writes TripLabel objects into labelStatusData; used by insertLabelStatuses.
     */
    private final EntityInsertionAdapter<TripLabel> __insertionAdapterOfLabelStatusData;
    /**
     * Empties tripLabelStatusData; used only by deleteTripLabels.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTripLabelData;
    /**
     * Empties labelStatusData; used only by deleteLabelStatuses.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLabelStatusData;

    /**
     * Builds all four statement helpers up front. Each holds only its SQL and binding rules; the
     * database statement itself is compiled when the helper is first acquired.
     */
    public TripLabelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTripLabelStatusData = new EntityInsertionAdapter<TripRecord>(__db) {
            @Override
            public String createQuery() {
                // A new row that clashes with an existing one on a primary or unique key replaces
                // it instead of failing. The six placeholders are filled by index in bind below,
                // so this column list and those indexes must stay in the same order.
                return "INSERT OR REPLACE INTO `tripLabelStatusData` (`tripId`,`fromDate`,`toDate`,`plannedDate`,`tripDataStatus`,`tripActivityType`) VALUES (?,?,?,?,?,?)";
            }

            // Called for each entity before its insert runs. Every column is a String, and a null
            // value is bound through bindNull because bindString does not accept null.
            @Override
            public void bind(SupportSQLiteStatement statement, TripRecord entity) {
                if (entity.getTripId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTripId());
                }
                if (entity.getFromDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFromDate());
                }
                if (entity.getToDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getToDate());
                }
                if (entity.getPlannedDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPlannedDate());
                }
                // Column 5, tripDataStatus, is filled from getTripDataStatusOrEmpty rather than a
                // plain getter; reads put it back through setTripDataStatus.
                if (entity.getTripDataStatusOrEmpty() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTripDataStatusOrEmpty());
                }
                if (entity.getTripActivityType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTripActivityType());
                }
            }
        };
        this.__insertionAdapterOfLabelStatusData = new EntityInsertionAdapter<TripLabel>(__db) {
            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as the trip insert, over ten columns. This order
                // fixes the bind indexes 1 to 10 below; for example deliveryZone is 7 and
                // plannedDate is 10.
                return "INSERT OR REPLACE INTO `labelStatusData` (`labelId`,`tripId`,`labelStatus`,`orderId`,`orderType`,`nextTripId`,`deliveryZone`,`parentLabelId`,`labelType`,`plannedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TripLabel entity) {
                if (entity.getLabelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLabelId());
                }
                if (entity.getTripId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTripId());
                }
                if (entity.getLabelStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLabelStatus());
                }
                // Column 4, orderId, comes from an OrEmpty getter, as do nextTripId at 6 and
                // labelType at 9; the other seven columns use plain getters.
                if (entity.getOrderIdOrEmpty() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOrderIdOrEmpty());
                }
                if (entity.getOrderType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOrderType());
                }
                if (entity.getNextTripIdOrEmpty() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getNextTripIdOrEmpty());
                }
                if (entity.getDeliveryZone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDeliveryZone());
                }
                if (entity.getParentLabelId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getParentLabelId());
                }
                if (entity.getLabelTypeOrEmpty() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLabelTypeOrEmpty());
                }
                if (entity.getPlannedDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPlannedDate());
                }
            }
        };
        // Both delete statements are shared objects, so each use must pair acquire with release.
        this.__preparedStmtOfDeleteTripLabelData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row in the table is removed.
                return "DELETE FROM tripLabelStatusData";
            }
        };
        this.__preparedStmtOfDeleteLabelStatusData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM labelStatusData";
            }
        };
    }

    /**
     * Each delete below opens its own transaction, which nests inside this one, so nothing is
     * committed until the outer endTransaction. If either delete throws, the outer transaction
     * ends without success and neither table is cleared.
     */
    @Override
    public void clearAll() {
        // Fails on the main thread unless the database allows main-thread queries, before any
        // transaction is opened.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            deleteTripLabels();
            deleteLabelStatuses();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertTripLabel(final TripRecord data) {
        // Room's guard against mixing this blocking call with a suspending transaction; the
        // main-thread check follows, and only then is the transaction opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The adapter binds the row, runs the insert and releases its statement, even if
            // binding or the insert throws.
            this.__insertionAdapterOfTripLabelStatusData.insert(data);
            // Reached only after the insert returns. If anything throws, endTransaction runs
            // without success marked and the insert is not committed.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The whole list goes in under one transaction, so either every row is written or, if one bind
     * or insert throws, none are. An empty list writes nothing and commits an empty transaction.
     */
    @Override
    public void insertTripLabels(final List<TripRecord> dataList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTripLabelStatusData.insert(dataList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing rule for label rows; each label replaces any existing row it clashes
     * with.
     */
    @Override
    public void insertLabelStatuses(final List<TripLabel> labelStatusDataList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLabelStatusData.insert(labelStatusDataList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The shared statement is acquired before the transaction and released only after
     * endTransaction, so it is handed back even when the delete throws.
     */
    @Override
    public void deleteTripLabels() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTripLabelData.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The returned count of deleted rows is not used; on an empty table the delete simply
            // affects zero rows.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteTripLabelData.release(_stmt);
        }
    }

    /**
     * Same steps as deleteTripLabels, against labelStatusData with its own shared statement.
     */
    @Override
    public void deleteLabelStatuses() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteLabelStatusData.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteLabelStatusData.release(_stmt);
        }
    }

    /**
     * Runs without a transaction of its own. The pooled query object and the cursor are both
     * returned in the finally block, even if mapping a row throws.
     */
    @Override
    public List<TripRecord> getAllTripLabels() {
        final String _sql = "SELECT * FROM tripLabelStatusData";
        // Takes a query object from Room's pool, sized for zero bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
            final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
            final int _cursorIndexOfPlannedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedDate");
            // The tripDataStatus column feeds setTripDataStatus, the read-side partner of the
            // getTripDataStatusOrEmpty used when writing.
            final int _cursorIndexOfTripDataStatusOrEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDataStatus");
            final int _cursorIndexOfTripActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripActivityType");
            // Sized to the row count. With an empty table the loop never runs and an empty list is
            // returned, not null.
            final List<TripRecord> _result = new ArrayList<TripRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripRecord _item;
                final String _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                }
                // Only tripId goes through the constructor; the other five columns are set on the
                // new record afterwards.
                _item = new TripRecord(_tmpTripId);
                final String _tmpFromDate;
                if (_cursor.isNull(_cursorIndexOfFromDate)) {
                    _tmpFromDate = null;
                } else {
                    _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                }
                _item.setFromDate(_tmpFromDate);
                final String _tmpToDate;
                if (_cursor.isNull(_cursorIndexOfToDate)) {
                    _tmpToDate = null;
                } else {
                    _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                }
                _item.setToDate(_tmpToDate);
                final String _tmpPlannedDate;
                if (_cursor.isNull(_cursorIndexOfPlannedDate)) {
                    _tmpPlannedDate = null;
                } else {
                    _tmpPlannedDate = _cursor.getString(_cursorIndexOfPlannedDate);
                }
                _item.setPlannedDate(_tmpPlannedDate);
                final String _tmpTripDataStatusOrEmpty;
                if (_cursor.isNull(_cursorIndexOfTripDataStatusOrEmpty)) {
                    _tmpTripDataStatusOrEmpty = null;
                } else {
                    _tmpTripDataStatusOrEmpty = _cursor.getString(_cursorIndexOfTripDataStatusOrEmpty);
                }
                _item.setTripDataStatus(_tmpTripDataStatusOrEmpty);
                final String _tmpTripActivityType;
                if (_cursor.isNull(_cursorIndexOfTripActivityType)) {
                    _tmpTripActivityType = null;
                } else {
                    _tmpTripActivityType = _cursor.getString(_cursorIndexOfTripActivityType);
                }
                _item.setTripActivityType(_tmpTripActivityType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<TripRecord>> observeTripLabels() {
        // The query lives in a callable that the returned LiveData invokes, with
        // tripLabelStatusData given as the table it tracks.
        final String _sql = "SELECT * FROM tripLabelStatusData";
        // Acquired once and captured by the callable, so every rerun reuses the same query object;
        // it is released in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final InvalidationTracker _tracker = __db.getInvalidationTracker();
        // Only changes to this table trigger a rerun; writes to labelStatusData leave the LiveData
        // untouched.
        final String[] _tableNames = new String[]{"tripLabelStatusData"};
        // Builds a fresh list on every run, with the same column mapping as getAllTripLabels.
        final Callable<List<TripRecord>> _callable = new Callable<List<TripRecord>>() {
            @Override
            public List<TripRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                    final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
                    final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
                    final int _cursorIndexOfPlannedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedDate");
                    final int _cursorIndexOfTripDataStatusOrEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDataStatus");
                    final int _cursorIndexOfTripActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripActivityType");
                    final List<TripRecord> _result = new ArrayList<TripRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripRecord _item;
                        final String _tmpTripId;
                        if (_cursor.isNull(_cursorIndexOfTripId)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                        }
                        _item = new TripRecord(_tmpTripId);
                        final String _tmpFromDate;
                        if (_cursor.isNull(_cursorIndexOfFromDate)) {
                            _tmpFromDate = null;
                        } else {
                            _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                        }
                        _item.setFromDate(_tmpFromDate);
                        final String _tmpToDate;
                        if (_cursor.isNull(_cursorIndexOfToDate)) {
                            _tmpToDate = null;
                        } else {
                            _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
                        }
                        _item.setToDate(_tmpToDate);
                        final String _tmpPlannedDate;
                        if (_cursor.isNull(_cursorIndexOfPlannedDate)) {
                            _tmpPlannedDate = null;
                        } else {
                            _tmpPlannedDate = _cursor.getString(_cursorIndexOfPlannedDate);
                        }
                        _item.setPlannedDate(_tmpPlannedDate);
                        final String _tmpTripDataStatusOrEmpty;
                        if (_cursor.isNull(_cursorIndexOfTripDataStatusOrEmpty)) {
                            _tmpTripDataStatusOrEmpty = null;
                        } else {
                            _tmpTripDataStatusOrEmpty = _cursor.getString(_cursorIndexOfTripDataStatusOrEmpty);
                        }
                        _item.setTripDataStatus(_tmpTripDataStatusOrEmpty);
                        final String _tmpTripActivityType;
                        if (_cursor.isNull(_cursorIndexOfTripActivityType)) {
                            _tmpTripActivityType = null;
                        } else {
                            _tmpTripActivityType = _cursor.getString(_cursorIndexOfTripActivityType);
                        }
                        _item.setTripActivityType(_tmpTripActivityType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query object must stay alive for later
                    // reruns.
                    _cursor.close();
                }
            }

            // Returns the pooled query object once the callable is garbage-collected, since no
            // single run can tell that it is the last.
            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // The tracker checks that every observed table is known to it, and throws
        // IllegalArgumentException for one that is not.
        return _tracker.createLiveData(_tableNames, false, _callable);
    }

    /**
     * A null labelId is bound as SQL NULL, and labelId=NULL is never true in SQL, so a null
     * argument yields an empty list rather than rows with a null labelId. The cursor and query
     * object are released in finally, as in getAllTripLabels.
     */
    @Override
    public List<TripLabel> getLabelStatuses(final String labelId) {
        final String _sql = "SELECT * FROM labelStatusData WHERE labelId=?";
        // Sized for the single placeholder; bind argument indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (labelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, labelId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All ten indexes are looked up by name once; the orderId, nextTripId and labelType
            // columns feed the OrEmpty-named locals and then plain setters.
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfLabelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "labelStatus");
            final int _cursorIndexOfOrderIdOrEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfNextTripIdOrEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTripId");
            final int _cursorIndexOfDeliveryZone = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryZone");
            final int _cursorIndexOfParentLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLabelId");
            final int _cursorIndexOfLabelTypeOrEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "labelType");
            final int _cursorIndexOfPlannedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedDate");
            final List<TripLabel> _result = new ArrayList<TripLabel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripLabel _item;
                final String _tmpLabelId;
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _tmpLabelId = null;
                } else {
                    _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                }
                final String _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
                }
                // labelId and tripId go through the constructor; the remaining eight columns are
                // set afterwards.
                _item = new TripLabel(_tmpLabelId, _tmpTripId);
                final String _tmpLabelStatus;
                if (_cursor.isNull(_cursorIndexOfLabelStatus)) {
                    _tmpLabelStatus = null;
                } else {
                    _tmpLabelStatus = _cursor.getString(_cursorIndexOfLabelStatus);
                }
                _item.setLabelStatus(_tmpLabelStatus);
                final String _tmpOrderIdOrEmpty;
                if (_cursor.isNull(_cursorIndexOfOrderIdOrEmpty)) {
                    _tmpOrderIdOrEmpty = null;
                } else {
                    _tmpOrderIdOrEmpty = _cursor.getString(_cursorIndexOfOrderIdOrEmpty);
                }
                _item.setOrderId(_tmpOrderIdOrEmpty);
                final String _tmpOrderType;
                if (_cursor.isNull(_cursorIndexOfOrderType)) {
                    _tmpOrderType = null;
                } else {
                    _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                }
                _item.setOrderType(_tmpOrderType);
                final String _tmpNextTripIdOrEmpty;
                if (_cursor.isNull(_cursorIndexOfNextTripIdOrEmpty)) {
                    _tmpNextTripIdOrEmpty = null;
                } else {
                    _tmpNextTripIdOrEmpty = _cursor.getString(_cursorIndexOfNextTripIdOrEmpty);
                }
                _item.setNextTripId(_tmpNextTripIdOrEmpty);
                final String _tmpDeliveryZone;
                if (_cursor.isNull(_cursorIndexOfDeliveryZone)) {
                    _tmpDeliveryZone = null;
                } else {
                    _tmpDeliveryZone = _cursor.getString(_cursorIndexOfDeliveryZone);
                }
                _item.setDeliveryZone(_tmpDeliveryZone);
                final String _tmpParentLabelId;
                if (_cursor.isNull(_cursorIndexOfParentLabelId)) {
                    _tmpParentLabelId = null;
                } else {
                    _tmpParentLabelId = _cursor.getString(_cursorIndexOfParentLabelId);
                }
                _item.setParentLabelId(_tmpParentLabelId);
                final String _tmpLabelTypeOrEmpty;
                if (_cursor.isNull(_cursorIndexOfLabelTypeOrEmpty)) {
                    _tmpLabelTypeOrEmpty = null;
                } else {
                    _tmpLabelTypeOrEmpty = _cursor.getString(_cursorIndexOfLabelTypeOrEmpty);
                }
                _item.setLabelType(_tmpLabelTypeOrEmpty);
                final String _tmpPlannedDate;
                if (_cursor.isNull(_cursorIndexOfPlannedDate)) {
                    _tmpPlannedDate = null;
                } else {
                    _tmpPlannedDate = _cursor.getString(_cursorIndexOfPlannedDate);
                }
                _item.setPlannedDate(_tmpPlannedDate);
                _result.add(_item);
            }
            // Empty when no row matches; never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
