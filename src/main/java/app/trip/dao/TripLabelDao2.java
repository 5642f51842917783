/*
 * Stores and reads trip label records in a Room database across three tables: clientTripLabel
 * holds trip rows, and clientLabelStatus and clientPackageStatus hold rows that point back to a
 * trip through tripNodeId. The constructor builds INSERT OR REPLACE adapters and DELETE statements
 * once, and each write method acquires one, binds its arguments, runs it in a database transaction
 * and releases it. Reads map cursor rows by hand into TripLabelData and TripActivity. The two
 * sync-request readers load the trip row first, then fill its child rows through fillLabelStatuses
 * or fillPackageStatuses in batches of at most 999 keys. Composite methods such as clearAll and
 * the replace methods call the single-table methods inside an outer transaction, so their writes
 * commit together.
 */
package app.trip.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.collection.ArrayMap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.trip.TripActivity;
import app.util2.CollectionUtils;
import trip.model.LabelSyncRequest;
import trip.model.PackageStatus;
import trip.model.PackageSyncRequest;
import trip.model.TripLabel;
import trip.model.TripLabelData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Every public method except the constructor and the two fill helpers overrides a member inherited
 * through LabelCleaner. deleteTrip is the only one that also delegates to the inherited
 * implementation.
 */
public final class TripLabelDao2 extends LabelCleaner {

    /**
     * Builds every adapter and shared statement up front against the given database. Each holds
     * only its SQL text until Room acquires it, and one instance then serves all later calls of
     * the matching method.
     */
    public TripLabelDao2(RoomDatabase database) {
        this.database = database;
        this.tripLabelDataInsertion = new EntityInsertionAdapter<TripLabelData>(database) {
            @Override
            public String createQuery() {
                // This column order fixes the bind positions used below: position 1 is tripNodeId
                // and positions 2 to 14 come from the TripActivity in the same order. With OR
                // REPLACE, a stored row that clashes on a unique key of clientTripLabel is removed
                // and this one is written in its place.
                return "INSERT OR REPLACE INTO `clientTripLabel` (`tripNodeId`,`loadTripId`,`plannedTime`,`vehicleNo`,`activityStatus`,`activityType`,`movementType`,`allShipmentsAvailable`,`pickupOrdersAvailable`,`tripListType`,`nodeId`,`isClientTrip`,`loadType`,`transitType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripLabelData value) {
                // tripNodeId comes from the TripLabelData itself and is bound whether or not
                // tripData is present, so a row can carry a key with every other column NULL.
                if (value.getTripNodeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTripNodeId());
                }
                // The other thirteen columns all come from the nested TripActivity. The branch
                // below either copies its fields or writes NULL for all of them.
                final TripActivity _tmpTripData = value.getTripData();
                if (_tmpTripData != null) {
                    if (_tmpTripData.getLoadTripId() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _tmpTripData.getLoadTripId());
                    }
                    if (_tmpTripData.getPlannedTime() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpTripData.getPlannedTime());
                    }
                    if (_tmpTripData.getVehicleNo() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpTripData.getVehicleNo());
                    }
                    if (_tmpTripData.getActivityStatus() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpTripData.getActivityStatus());
                    }
                    if (_tmpTripData.getActivityType() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpTripData.getActivityType());
                    }
                    if (_tmpTripData.getMovementType() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpTripData.getMovementType());
                    }
                    // allShipmentsAvailable is always stored as 0
                    stmt.bindLong(8, 0);
                    // Booleans are stored as SQLite integers, 1 for true and 0 for false. The
                    // readers turn any non-zero value back into true.
                    stmt.bindLong(9, _tmpTripData.isPickupOrdersAvailable() ? 1L : 0L);
                    if (_tmpTripData.getTripListType() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpTripData.getTripListType());
                    }
                    if (_tmpTripData.getNode() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpTripData.getNode());
                    }
                    // Same 1/0 encoding for the client-trip flag, which the readers decode with
                    // getInt and a non-zero test.
                    stmt.bindLong(12, _tmpTripData.isClientTrip() ? 1L : 0L);
                    if (_tmpTripData.getLoadType() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpTripData.getLoadType());
                    }
                    if (_tmpTripData.getTransitType() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpTripData.getTransitType());
                    }
                } else {
                    // With no TripActivity, every position from 2 to 14 is NULL, including the
                    // three integer flags. The readers treat a row whose thirteen non-key columns
                    // are all NULL as having no TripActivity, so a null tripData survives a write
                    // and read round trip. A non-null one never looks all-NULL, because positions
                    // 8, 9 and 12 always get 0 or 1.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                }
            }
        };
        // Writes one clientLabelStatus row per TripLabel, with bind positions following the column
        // list: labelId, labelStatus, labelScannedAtNode, resetValue, tripNodeId. tripNodeId is
        // the link that fillLabelStatuses later uses to group these rows by trip.
        this.labelStatusInsertion = new EntityInsertionAdapter<TripLabel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `clientLabelStatus` (`labelId`,`labelStatus`,`labelScannedAtNode`,`resetValue`,`tripNodeId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TripLabel value) {
                if (value.getLabelId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLabelId());
                }
                if (value.getLabelStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLabelStatus());
                }
                if (value.getLabelScannedAtNode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabelScannedAtNode());
                }
                // resetValue has no null branch and is bound directly as a number. The three
                // string columns, by contrast, become NULL when their getter returns null.
                stmt.bindLong(4, value.getResetValue());
                if (value.getTripNodeId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTripNodeId());
                }
            }
        };
        // Same pattern for clientPackageStatus: packageId, packageStatus, resetValue and
        // tripNodeId. resetValue is bound without a null check, and tripNodeId links each row to
        // its trip for fillPackageStatuses.
        this.packageStatusInsertion = new EntityInsertionAdapter<PackageStatus>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `clientPackageStatus` (`packageId`,`packageStatus`,`resetValue`,`tripNodeId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PackageStatus value) {
                if (value.getPackageId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageId());
                }
                if (value.getPackageStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPackageStatus());
                }
                stmt.bindLong(3, value.getResetValue());
                if (value.getTripNodeId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTripNodeId());
                }
            }
        };
        // Per-trip delete for clientTripLabel. Its single placeholder takes the trip node id that
        // deleteTripLabels binds before each run.
        this.deleteTripLabelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM clientTripLabel WHERE tripNodeId=?";
                return _query;
            }
        };
        // Per-trip delete for clientLabelStatus, bound by deleteLabelStatuses.
        this.deleteLabelStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM clientLabelStatus WHERE tripNodeId=?";
                return _query;
            }
        };
        // The unfiltered deletes take no arguments, so their callers run them straight after
        // acquire.
        this.deleteAllTripLabelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM clientTripLabel";
                return _query;
            }
        };
        this.deleteAllLabelStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM clientLabelStatus";
                return _query;
            }
        };
        // SQLite matches table names without regard to case, so clientpackagestatus names the same
        // table that packageStatusInsertion writes.
        this.deletePackageStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM clientpackagestatus WHERE tripNodeId=?";
                return _query;
            }
        };
        // Empties clientPackageStatus. clearAll runs it inline rather than through a separate
        // method.
        this.deleteAllPackageStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM clientPackageStatus";
                return _query;
            }
        };
    }

    /**
     * All SQL in this class runs on this database, which also supplies the transactions and the
     * main-thread and suspending-transaction checks.
     */
    private final RoomDatabase database;

    /**
     * Each adapter owns one reusable INSERT OR REPLACE statement. Inserting a list acquires it
     * once, binds and executes it for each entity in turn, then releases it.
     */
    private final EntityInsertionAdapter<TripLabel> labelStatusInsertion;

    private final EntityInsertionAdapter<PackageStatus> packageStatusInsertion;

    private final EntityInsertionAdapter<TripLabelData> tripLabelDataInsertion;

    /**
     * Each SharedSQLiteStatement wraps one DELETE, and every acquire must be paired with a
     * release. The methods below do the release in finally blocks.
     */
    private final SharedSQLiteStatement deleteAllLabelStatusStatement;

    private final SharedSQLiteStatement deleteAllPackageStatusStatement;

    private final SharedSQLiteStatement deleteAllTripLabelStatement;

    private final SharedSQLiteStatement deleteLabelStatusStatement;

    private final SharedSQLiteStatement deletePackageStatusStatement;

    private final SharedSQLiteStatement deleteTripLabelStatement;

    /**
     * Empties clientTripLabel, clientLabelStatus and clientPackageStatus under one
     * setTransactionSuccessful, so a failure in a later delete leaves it unreached.
     * The method always returns true; a failure shows up as an exception.
     */
    @Override
    public boolean clearAll() {
        // Only the thread is checked here. The two helper methods add the suspending-transaction
        // check when they run.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Both helpers open their own transactions inside this one. On Android a nested
            // transaction commits only with the outermost, and an inner one that ends without
            // success rolls the whole transaction back, so the three tables are emptied together
            // or not at all.
            deleteAllTripLabels();
            deleteAllLabelStatuses();
            // Package statuses are deleted inline. The inner finally returns the statement even if
            // the delete throws, before endTransaction runs.
            final SupportSQLiteStatement _stmt = deleteAllPackageStatusStatement.acquire();
            try {
                _stmt.executeUpdateDelete();
            } finally {
                deleteAllPackageStatusStatement.release(_stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return true;
    }

    @Override
    public void deleteAllTripLabels() {
        // Empties clientTripLabel in its own transaction. When another transaction is already
        // open, as in clearAll, this one joins it and commits only with it.
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, so it stays held for the whole delete, including on failure.
        final SupportSQLiteStatement _stmt = deleteAllTripLabelStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllTripLabelStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllLabelStatuses() {
        // Same steps as deleteAllTripLabels, against clientLabelStatus.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllLabelStatusStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllLabelStatusStatement.release(_stmt);
        }
    }

    /**
     * Wraps the inherited deleteTrip in one transaction and returns its result unchanged. If the
     * inherited call throws, setTransactionSuccessful is skipped and endTransaction rolls back the
     * writes made on this database inside it.
     */
    @Override
    public boolean deleteTrip(String nodeTripId) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            boolean result = super.deleteTrip(nodeTripId);
            database.setTransactionSuccessful();
            // The value is returned from inside try, but the finally block ends and commits the
            // transaction before the caller receives it.
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the clientLabelStatus rows of one trip. The id is bound to the shared statement
     * before the transaction opens.
     */
    @Override
    public void deleteLabelStatuses(String tripNodeId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteLabelStatusStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL. Because tripNodeId=NULL is never true in SQL, nothing is
        // deleted in that case.
        if (tripNodeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tripNodeId);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLabelStatusStatement.release(_stmt);
        }
    }

    /**
     * Deletes only the clientTripLabel rows whose tripNodeId matches. clientLabelStatus and
     * clientPackageStatus rows for that trip are left in place.
     */
    @Override
    public void deleteTripLabels(String tripNodeId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteTripLabelStatement.acquire();
        int _argIndex = 1;
        // A null id behaves as in deleteLabelStatuses: the comparison with NULL matches no row.
        if (tripNodeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tripNodeId);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteTripLabelStatement.release(_stmt);
        }
    }

    /**
     * Returns every clientTripLabel row at nodeId whose transitType is one of transitTypes,
     * without opening a transaction. The SQL is rebuilt on each call because the IN list needs one
     * placeholder per array element.
     */
    @Override
    public List<TripLabelData> queryTrips(String nodeId, String[] transitTypes) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM clientTripLabel WHERE nodeId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and transitType in (");
        // transitTypes must not be null, since reading its length would throw
        // NullPointerException. An empty array gives an IN list with no placeholders, which SQLite
        // treats as matching nothing, so the method then returns an empty list.
        final int _inputSize = transitTypes.length;
        // For transitTypes {"A","B","C"} this appends ?,?,? and the finished query ends in
        // nodeId=? and transitType in (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One slot for nodeId plus one per transit type: three types give 4 arguments, numbered 1
        // to 4.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null nodeId is bound as NULL. Because nodeId=NULL matches nothing, the list then comes
        // back empty.
        if (nodeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nodeId);
        }
        // Transit types fill positions 2 onward in array order. A null element is bound as NULL
        // and can match no row.
        _argIndex = 2;
        for (String _item : transitTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the cursor is used as returned. It is closed, and the query
        // released, in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTripNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNodeId");
            final int _cursorIndexOfLoadTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTripId");
            final int _cursorIndexOfPlannedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedTime");
            final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNo");
            final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
            final int _cursorIndexOfAllShipmentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "allShipmentsAvailable");
            final int _cursorIndexOfPickupOrdersAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupOrdersAvailable");
            final int _cursorIndexOfTripListType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripListType");
            final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
            final int _cursorIndexOfClientTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientTrip");
            final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
            final int _cursorIndexOfTransitType = CursorUtil.getColumnIndexOrThrow(_cursor, "transitType");
            // getCount sizes the list up front to the number of matching rows.
            final List<TripLabelData> _result = new ArrayList<TripLabelData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripActivity _tmp;
                // TripActivity is left null only when all thirteen non-key columns are NULL, which
                // is how the trip-label adapter writes a null tripData. A single non-NULL column,
                // such as a stored 0 flag, is enough to build a TripActivity.
                if (_cursor.isNull(_cursorIndexOfLoadTripId) && _cursor.isNull(_cursorIndexOfPlannedTime) && _cursor.isNull(_cursorIndexOfVehicleNo) && _cursor.isNull(_cursorIndexOfActivityStatus) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfAllShipmentsAvailable) && _cursor.isNull(_cursorIndexOfPickupOrdersAvailable) && _cursor.isNull(_cursorIndexOfTripListType) && _cursor.isNull(_cursorIndexOfNode) && _cursor.isNull(_cursorIndexOfClientTrip) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfTransitType)) {
                    _tmp = null;
                } else {
                    _tmp = new TripActivity();
                    final String _tmpLoadTripId;
                    if (_cursor.isNull(_cursorIndexOfLoadTripId)) {
                        _tmpLoadTripId = null;
                    } else {
                        _tmpLoadTripId = _cursor.getString(_cursorIndexOfLoadTripId);
                    }
                    _tmp.setLoadTripId(_tmpLoadTripId);
                    final String _tmpPlannedTime;
                    if (_cursor.isNull(_cursorIndexOfPlannedTime)) {
                        _tmpPlannedTime = null;
                    } else {
                        _tmpPlannedTime = _cursor.getString(_cursorIndexOfPlannedTime);
                    }
                    _tmp.setPlannedTime(_tmpPlannedTime);
                    final String _tmpVehicleNo;
                    if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
                        _tmpVehicleNo = null;
                    } else {
                        _tmpVehicleNo = _cursor.getString(_cursorIndexOfVehicleNo);
                    }
                    _tmp.setVehicleNo(_tmpVehicleNo);
                    final String _tmpActivityStatus;
                    if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
                        _tmpActivityStatus = null;
                    } else {
                        _tmpActivityStatus = _cursor.getString(_cursorIndexOfActivityStatus);
                    }
                    _tmp.setActivityStatus(_tmpActivityStatus);
                    final String _tmpActivityType;
                    if (_cursor.isNull(_cursorIndexOfActivityType)) {
                        _tmpActivityType = null;
                    } else {
                        _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                    }
                    _tmp.setActivityType(_tmpActivityType);
                    final String _tmpMovementType;
                    if (_cursor.isNull(_cursorIndexOfMovementType)) {
                        _tmpMovementType = null;
                    } else {
                        _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
                    }
                    _tmp.setMovementType(_tmpMovementType);
                    // the stored value is read but not used
                    _cursor.getInt(_cursorIndexOfAllShipmentsAvailable);
                    _tmp.resetShipmentsAvailable();
                    final boolean _tmpPickupOrdersAvailable;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPickupOrdersAvailable);
                    // Any non-zero integer reads back as true, and 0 as false.
                    _tmpPickupOrdersAvailable = _tmp_2 != 0;
                    _tmp.setPickupOrdersAvailable(_tmpPickupOrdersAvailable);
                    final String _tmpTripListType;
                    if (_cursor.isNull(_cursorIndexOfTripListType)) {
                        _tmpTripListType = null;
                    } else {
                        _tmpTripListType = _cursor.getString(_cursorIndexOfTripListType);
                    }
                    _tmp.setTripListType(_tmpTripListType);
                    final String _tmpNode;
                    if (_cursor.isNull(_cursorIndexOfNode)) {
                        _tmpNode = null;
                    } else {
                        _tmpNode = _cursor.getString(_cursorIndexOfNode);
                    }
                    _tmp.setNode(_tmpNode);
                    final boolean _tmpClientTrip;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfClientTrip);
                    _tmpClientTrip = _tmp_3 != 0;
                    _tmp.setClientTrip(_tmpClientTrip);
                    final String _tmpLoadType;
                    if (_cursor.isNull(_cursorIndexOfLoadType)) {
                        _tmpLoadType = null;
                    } else {
                        _tmpLoadType = _cursor.getString(_cursorIndexOfLoadType);
                    }
                    _tmp.setLoadType(_tmpLoadType);
                    final String _tmpTransitType;
                    if (_cursor.isNull(_cursorIndexOfTransitType)) {
                        _tmpTransitType = null;
                    } else {
                        _tmpTransitType = _cursor.getString(_cursorIndexOfTransitType);
                    }
                    _tmp.setTransitType(_tmpTransitType);
                }
                // A TripLabelData is built for every row, even when its TripActivity is null, so
                // the list has exactly one element per matching row.
                final TripLabelData _item_1;
                _item_1 = new TripLabelData();
                final String _tmpTripNodeId;
                if (_cursor.isNull(_cursorIndexOfTripNodeId)) {
                    _tmpTripNodeId = null;
                } else {
                    _tmpTripNodeId = _cursor.getString(_cursorIndexOfTripNodeId);
                }
                _item_1.setTripNodeId(_tmpTripNodeId);
                _item_1.setTripData(_tmp);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Both resources are freed on every path, including when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the clientTripLabel row for tripNodeId together with its clientLabelStatus rows and
     * wraps them in a LabelSyncRequest, or returns null when no row matches. The read runs in a
     * transaction so the trip row and the label rows come from the same database state.
     */
    @Override
    public LabelSyncRequest getTripStatus(String tripNodeId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM clientTripLabel WHERE tripNodeId=?", 1);
        int _argIndex = 1;
        // A null id matches no row through tripNodeId=?, so the method then returns null.
        if (tripNodeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tripNodeId);
        }
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The cursor is walked twice here: once to collect keys and once to build the result.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfTripNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNodeId");
                final int _cursorIndexOfLoadTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTripId");
                final int _cursorIndexOfPlannedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedTime");
                final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNo");
                final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
                final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
                final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
                final int _cursorIndexOfAllShipmentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "allShipmentsAvailable");
                final int _cursorIndexOfPickupOrdersAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupOrdersAvailable");
                final int _cursorIndexOfTripListType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripListType");
                final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
                final int _cursorIndexOfClientTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientTrip");
                final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
                final int _cursorIndexOfTransitType = CursorUtil.getColumnIndexOrThrow(_cursor, "transitType");
                // Maps each trip node id to the list that fillLabelStatuses appends to. ArrayMap
                // keeps one entry per distinct key, even if several rows share an id.
                final ArrayMap<String, ArrayList<TripLabel>> _collectionClientLabelStatuses = new ArrayMap<String, ArrayList<TripLabel>>();
                while (_cursor.moveToNext()) {
                    // Rows with a NULL tripNodeId add no key, so they receive no label statuses.
                    if (!_cursor.isNull(_cursorIndexOfTripNodeId)) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfTripNodeId);
                        ArrayList<TripLabel> _tmpClientLabelStatusesCollection = _collectionClientLabelStatuses.get(_tmpKey);
                        if (_tmpClientLabelStatusesCollection == null) {
                            _tmpClientLabelStatusesCollection = new ArrayList<TripLabel>();
                            _collectionClientLabelStatuses.put(_tmpKey, _tmpClientLabelStatusesCollection);
                        }
                    }
                }
                // Resets the cursor after the key pass. The result step below then positions it
                // again with moveToFirst.
                _cursor.moveToPosition(-1);
                // Runs one extra query against clientLabelStatus for each batch of up to 999 keys,
                // inside this transaction, and appends each matching row to the list for its
                // tripNodeId.
                fillLabelStatuses(_collectionClientLabelStatuses);
                final LabelSyncRequest _result;
                // Only the first row becomes the result, and any later rows with the same id are
                // ignored. No row at all gives a null LabelSyncRequest.
                if (_cursor.moveToFirst()) {
                    final TripLabelData _tmp;
                    // TripLabelData is null only when every column, the key included, is NULL. A
                    // matched row always has a non-null tripNodeId, since it equalled the bound
                    // string, so a TripLabelData is always built here.
                    if (_cursor.isNull(_cursorIndexOfTripNodeId) && _cursor.isNull(_cursorIndexOfLoadTripId) && _cursor.isNull(_cursorIndexOfPlannedTime) && _cursor.isNull(_cursorIndexOfVehicleNo) && _cursor.isNull(_cursorIndexOfActivityStatus) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfAllShipmentsAvailable) && _cursor.isNull(_cursorIndexOfPickupOrdersAvailable) && _cursor.isNull(_cursorIndexOfTripListType) && _cursor.isNull(_cursorIndexOfNode) && _cursor.isNull(_cursorIndexOfClientTrip) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfTransitType)) {
                        _tmp = null;
                    } else {
                        final TripActivity _tmpTripData;
                        // Same all-NULL test as in queryTrips, without the key: a row with only
                        // tripNodeId set yields a TripLabelData whose tripData is null.
                        if (_cursor.isNull(_cursorIndexOfLoadTripId) && _cursor.isNull(_cursorIndexOfPlannedTime) && _cursor.isNull(_cursorIndexOfVehicleNo) && _cursor.isNull(_cursorIndexOfActivityStatus) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfAllShipmentsAvailable) && _cursor.isNull(_cursorIndexOfPickupOrdersAvailable) && _cursor.isNull(_cursorIndexOfTripListType) && _cursor.isNull(_cursorIndexOfNode) && _cursor.isNull(_cursorIndexOfClientTrip) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfTransitType)) {
                            _tmpTripData = null;
                        } else {
                            _tmpTripData = new TripActivity();
                            final String _tmpLoadTripId;
                            if (_cursor.isNull(_cursorIndexOfLoadTripId)) {
                                _tmpLoadTripId = null;
                            } else {
                                _tmpLoadTripId = _cursor.getString(_cursorIndexOfLoadTripId);
                            }
                            _tmpTripData.setLoadTripId(_tmpLoadTripId);
                            final String _tmpPlannedTime;
                            if (_cursor.isNull(_cursorIndexOfPlannedTime)) {
                                _tmpPlannedTime = null;
                            } else {
                                _tmpPlannedTime = _cursor.getString(_cursorIndexOfPlannedTime);
                            }
                            _tmpTripData.setPlannedTime(_tmpPlannedTime);
                            final String _tmpVehicleNo;
                            if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
                                _tmpVehicleNo = null;
                            } else {
                                _tmpVehicleNo = _cursor.getString(_cursorIndexOfVehicleNo);
                            }
                            _tmpTripData.setVehicleNo(_tmpVehicleNo);
                            final String _tmpActivityStatus;
                            if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
                                _tmpActivityStatus = null;
                            } else {
                                _tmpActivityStatus = _cursor.getString(_cursorIndexOfActivityStatus);
                            }
                            _tmpTripData.setActivityStatus(_tmpActivityStatus);
                            final String _tmpActivityType;
                            if (_cursor.isNull(_cursorIndexOfActivityType)) {
                                _tmpActivityType = null;
                            } else {
                                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                            }
                            _tmpTripData.setActivityType(_tmpActivityType);
                            final String _tmpMovementType;
                            if (_cursor.isNull(_cursorIndexOfMovementType)) {
                                _tmpMovementType = null;
                            } else {
                                _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
                            }
                            _tmpTripData.setMovementType(_tmpMovementType);
                            // the stored value is read but not used
                            _cursor.getInt(_cursorIndexOfAllShipmentsAvailable);
                            _tmpTripData.resetShipmentsAvailable();
                            final boolean _tmpPickupOrdersAvailable;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPickupOrdersAvailable);
                            _tmpPickupOrdersAvailable = _tmp_2 != 0;
                            _tmpTripData.setPickupOrdersAvailable(_tmpPickupOrdersAvailable);
                            final String _tmpTripListType;
                            if (_cursor.isNull(_cursorIndexOfTripListType)) {
                                _tmpTripListType = null;
                            } else {
                                _tmpTripListType = _cursor.getString(_cursorIndexOfTripListType);
                            }
                            _tmpTripData.setTripListType(_tmpTripListType);
                            final String _tmpNode;
                            if (_cursor.isNull(_cursorIndexOfNode)) {
                                _tmpNode = null;
                            } else {
                                _tmpNode = _cursor.getString(_cursorIndexOfNode);
                            }
                            _tmpTripData.setNode(_tmpNode);
                            final boolean _tmpClientTrip;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfClientTrip);
                            _tmpClientTrip = _tmp_3 != 0;
                            _tmpTripData.setClientTrip(_tmpClientTrip);
                            final String _tmpLoadType;
                            if (_cursor.isNull(_cursorIndexOfLoadType)) {
                                _tmpLoadType = null;
                            } else {
                                _tmpLoadType = _cursor.getString(_cursorIndexOfLoadType);
                            }
                            _tmpTripData.setLoadType(_tmpLoadType);
                            final String _tmpTransitType;
                            if (_cursor.isNull(_cursorIndexOfTransitType)) {
                                _tmpTransitType = null;
                            } else {
                                _tmpTransitType = _cursor.getString(_cursorIndexOfTransitType);
                            }
                            _tmpTripData.setTransitType(_tmpTransitType);
                        }
                        _tmp = new TripLabelData();
                        final String _tmpTripNodeId;
                        if (_cursor.isNull(_cursorIndexOfTripNodeId)) {
                            _tmpTripNodeId = null;
                        } else {
                            _tmpTripNodeId = _cursor.getString(_cursorIndexOfTripNodeId);
                        }
                        _tmp.setTripNodeId(_tmpTripNodeId);
                        _tmp.setTripData(_tmpTripData);
                    }
                    // Looks up the label list again by this row's key. The list was registered in
                    // the first pass and filled by fillLabelStatuses, so it exists even when
                    // empty.
                    ArrayList<TripLabel> _tmpClientLabelStatusesCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfTripNodeId)) {
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfTripNodeId);
                        _tmpClientLabelStatusesCollection_1 = _collectionClientLabelStatuses.get(_tmpKey_1);
                    }
                    final ArrayList<TripLabel> _tmpClientLabelStatuses;
                    // The new empty list is used only when the key is NULL and no list was
                    // registered. Either way clientLabelStatuses is never null on a returned
                    // request.
                    if (_tmpClientLabelStatusesCollection_1 != null) {
                        _tmpClientLabelStatuses = _tmpClientLabelStatusesCollection_1;
                    } else {
                        _tmpClientLabelStatuses = new ArrayList<TripLabel>();
                    }
                    _result = new LabelSyncRequest();
                    _result.clientTripLabelData = _tmp;
                    _result.clientLabelStatuses = _tmpClientLabelStatuses;
                } else {
                    _result = null;
                }
                // The read is marked successful only after the result is fully built. An exception
                // during mapping skips this, and endTransaction closes the transaction before the
                // exception propagates.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Works like getTripStatus but pairs the trip row with its clientPackageStatus rows in a
     * PackageSyncRequest. It likewise returns null when no clientTripLabel row has this
     * tripNodeId, even if package rows for that id exist.
     */
    @Override
    public PackageSyncRequest getLabelStatus(String nodeTripId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM clientTripLabel WHERE tripNodeId=?", 1);
        int _argIndex = 1;
        // As in getTripStatus, a null id matches nothing and leads to a null result.
        if (nodeTripId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nodeTripId);
        }
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfTripNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNodeId");
                final int _cursorIndexOfLoadTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "loadTripId");
                final int _cursorIndexOfPlannedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedTime");
                final int _cursorIndexOfVehicleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNo");
                final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
                final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
                final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
                final int _cursorIndexOfAllShipmentsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "allShipmentsAvailable");
                final int _cursorIndexOfPickupOrdersAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupOrdersAvailable");
                final int _cursorIndexOfTripListType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripListType");
                final int _cursorIndexOfNode = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
                final int _cursorIndexOfClientTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientTrip");
                final int _cursorIndexOfLoadType = CursorUtil.getColumnIndexOrThrow(_cursor, "loadType");
                final int _cursorIndexOfTransitType = CursorUtil.getColumnIndexOrThrow(_cursor, "transitType");
                // Maps each trip node id to the list that fillPackageStatuses appends package rows
                // to.
                final ArrayMap<String, ArrayList<PackageStatus>> _collectionClientPackageStatuses = new ArrayMap<String, ArrayList<PackageStatus>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfTripNodeId)) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfTripNodeId);
                        ArrayList<PackageStatus> _tmpClientPackageStatusesCollection = _collectionClientPackageStatuses.get(_tmpKey);
                        if (_tmpClientPackageStatusesCollection == null) {
                            _tmpClientPackageStatusesCollection = new ArrayList<PackageStatus>();
                            _collectionClientPackageStatuses.put(_tmpKey, _tmpClientPackageStatusesCollection);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Fills those lists from clientPackageStatus in batches of at most 999 keys,
                // inside this read transaction.
                fillPackageStatuses(_collectionClientPackageStatuses);
                final PackageSyncRequest _result;
                // Only the first matching row is used, and none gives a null result.
                if (_cursor.moveToFirst()) {
                    final TripLabelData _tmp;
                    if (_cursor.isNull(_cursorIndexOfTripNodeId) && _cursor.isNull(_cursorIndexOfLoadTripId) && _cursor.isNull(_cursorIndexOfPlannedTime) && _cursor.isNull(_cursorIndexOfVehicleNo) && _cursor.isNull(_cursorIndexOfActivityStatus) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfAllShipmentsAvailable) && _cursor.isNull(_cursorIndexOfPickupOrdersAvailable) && _cursor.isNull(_cursorIndexOfTripListType) && _cursor.isNull(_cursorIndexOfNode) && _cursor.isNull(_cursorIndexOfClientTrip) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfTransitType)) {
                        _tmp = null;
                    } else {
                        final TripActivity _tmpTripData;
                        if (_cursor.isNull(_cursorIndexOfLoadTripId) && _cursor.isNull(_cursorIndexOfPlannedTime) && _cursor.isNull(_cursorIndexOfVehicleNo) && _cursor.isNull(_cursorIndexOfActivityStatus) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfAllShipmentsAvailable) && _cursor.isNull(_cursorIndexOfPickupOrdersAvailable) && _cursor.isNull(_cursorIndexOfTripListType) && _cursor.isNull(_cursorIndexOfNode) && _cursor.isNull(_cursorIndexOfClientTrip) && _cursor.isNull(_cursorIndexOfLoadType) && _cursor.isNull(_cursorIndexOfTransitType)) {
                            _tmpTripData = null;
                        } else {
                            _tmpTripData = new TripActivity();
                            final String _tmpLoadTripId;
                            if (_cursor.isNull(_cursorIndexOfLoadTripId)) {
                                _tmpLoadTripId = null;
                            } else {
                                _tmpLoadTripId = _cursor.getString(_cursorIndexOfLoadTripId);
                            }
                            _tmpTripData.setLoadTripId(_tmpLoadTripId);
                            final String _tmpPlannedTime;
                            if (_cursor.isNull(_cursorIndexOfPlannedTime)) {
                                _tmpPlannedTime = null;
                            } else {
                                _tmpPlannedTime = _cursor.getString(_cursorIndexOfPlannedTime);
                            }
                            _tmpTripData.setPlannedTime(_tmpPlannedTime);
                            final String _tmpVehicleNo;
                            if (_cursor.isNull(_cursorIndexOfVehicleNo)) {
                                _tmpVehicleNo = null;
                            } else {
                                _tmpVehicleNo = _cursor.getString(_cursorIndexOfVehicleNo);
                            }
                            _tmpTripData.setVehicleNo(_tmpVehicleNo);
                            final String _tmpActivityStatus;
                            if (_cursor.isNull(_cursorIndexOfActivityStatus)) {
                                _tmpActivityStatus = null;
                            } else {
                                _tmpActivityStatus = _cursor.getString(_cursorIndexOfActivityStatus);
                            }
                            _tmpTripData.setActivityStatus(_tmpActivityStatus);
                            final String _tmpActivityType;
                            if (_cursor.isNull(_cursorIndexOfActivityType)) {
                                _tmpActivityType = null;
                            } else {
                                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                            }
                            _tmpTripData.setActivityType(_tmpActivityType);
                            final String _tmpMovementType;
                            if (_cursor.isNull(_cursorIndexOfMovementType)) {
                                _tmpMovementType = null;
                            } else {
                                _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
                            }
                            _tmpTripData.setMovementType(_tmpMovementType);
                            // the stored value is read but not used
                            _cursor.getInt(_cursorIndexOfAllShipmentsAvailable);
                            _tmpTripData.resetShipmentsAvailable();
                            final boolean _tmpPickupOrdersAvailable;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPickupOrdersAvailable);
                            _tmpPickupOrdersAvailable = _tmp_2 != 0;
                            _tmpTripData.setPickupOrdersAvailable(_tmpPickupOrdersAvailable);
                            final String _tmpTripListType;
                            if (_cursor.isNull(_cursorIndexOfTripListType)) {
                                _tmpTripListType = null;
                            } else {
                                _tmpTripListType = _cursor.getString(_cursorIndexOfTripListType);
                            }
                            _tmpTripData.setTripListType(_tmpTripListType);
                            final String _tmpNode;
                            if (_cursor.isNull(_cursorIndexOfNode)) {
                                _tmpNode = null;
                            } else {
                                _tmpNode = _cursor.getString(_cursorIndexOfNode);
                            }
                            _tmpTripData.setNode(_tmpNode);
                            final boolean _tmpClientTrip;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfClientTrip);
                            _tmpClientTrip = _tmp_3 != 0;
                            _tmpTripData.setClientTrip(_tmpClientTrip);
                            final String _tmpLoadType;
                            if (_cursor.isNull(_cursorIndexOfLoadType)) {
                                _tmpLoadType = null;
                            } else {
                                _tmpLoadType = _cursor.getString(_cursorIndexOfLoadType);
                            }
                            _tmpTripData.setLoadType(_tmpLoadType);
                            final String _tmpTransitType;
                            if (_cursor.isNull(_cursorIndexOfTransitType)) {
                                _tmpTransitType = null;
                            } else {
                                _tmpTransitType = _cursor.getString(_cursorIndexOfTransitType);
                            }
                            _tmpTripData.setTransitType(_tmpTransitType);
                        }
                        _tmp = new TripLabelData();
                        final String _tmpTripNodeId;
                        if (_cursor.isNull(_cursorIndexOfTripNodeId)) {
                            _tmpTripNodeId = null;
                        } else {
                            _tmpTripNodeId = _cursor.getString(_cursorIndexOfTripNodeId);
                        }
                        _tmp.setTripNodeId(_tmpTripNodeId);
                        _tmp.setTripData(_tmpTripData);
                    }
                    ArrayList<PackageStatus> _tmpClientPackageStatusesCollection_1 = null;
                    if (!_cursor.isNull(_cursorIndexOfTripNodeId)) {
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfTripNodeId);
                        _tmpClientPackageStatusesCollection_1 = _collectionClientPackageStatuses.get(_tmpKey_1);
                    }
                    final ArrayList<PackageStatus> _tmpClientPackageStatuses;
                    // The list registered for the key is used even when no package rows matched,
                    // so the request then carries an empty list rather than null.
                    if (_tmpClientPackageStatusesCollection_1 != null) {
                        _tmpClientPackageStatuses = _tmpClientPackageStatusesCollection_1;
                    } else {
                        _tmpClientPackageStatuses = new ArrayList<PackageStatus>();
                    }
                    _result = new PackageSyncRequest();
                    _result.clientTripLabelData = _tmp;
                    _result.clientPackageStatuses = _tmpClientPackageStatuses;
                } else {
                    _result = null;
                }
                // As in getTripStatus, success is marked only once the request object is complete.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes the trip row through clearTrip and then the given label statuses, all in one
     * transaction, so a failure in either step rolls both back.
     */
    @Override
    public void replaceLabelStatuses(TripLabelData tripLabelData, List<TripLabel> statuses) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // clearTrip inserts or replaces the clientTripLabel row. No DELETE runs in this
            // method, so stored label statuses for the trip that are absent from the new list stay
            // in clientLabelStatus.
            clearTrip(tripLabelData);
            // statuses are inserted only when CollectionUtils.isNullOrEmpty returns false for
            // them; otherwise only the trip row is written.
            if (!CollectionUtils.isNullOrEmpty(statuses)) {
                insertLabelStatuses(statuses);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts each TripLabel with INSERT OR REPLACE through one shared statement. The transaction
     * makes the whole list land together or not at all.
     */
    @Override
    public void insertLabelStatuses(List<TripLabel> clientLabelStatuses) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            labelStatusInsertion.insert(clientLabelStatuses);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Package counterpart of replaceLabelStatuses: the trip row first, then the package statuses,
     * in one transaction.
     */
    @Override
    public void replaceTripLabels(TripLabelData tripLabelData, List<PackageStatus> packageStatus) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Again only the trip row is written here, and no clientPackageStatus rows are deleted
            // beforehand.
            clearTrip(tripLabelData);
            // Package rows are written only when CollectionUtils.isNullOrEmpty returns false for
            // the list.
            if (!CollectionUtils.isNullOrEmpty(packageStatus)) {
                insertTripLabels(packageStatus);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes each PackageStatus into clientPackageStatus with INSERT OR REPLACE, as one
     * transaction.
     */
    @Override
    public void insertTripLabels(List<PackageStatus> packageStatuses) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            packageStatusInsertion.insert(packageStatuses);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts tripLabelData into clientTripLabel with INSERT OR REPLACE, so a conflicting stored
     * row is overwritten rather than rejected. The adapter returns its shared statement even if
     * binding or executing throws.
     */
    @Override
    public void clearTrip(TripLabelData tripLabelData) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final EntityInsertionAdapter<TripLabelData> _adapter = tripLabelDataInsertion;
            _adapter.insert(tripLabelData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Appends to each list in _map the clientLabelStatus rows whose tripNodeId equals that list's
     * key. It opens no transaction and makes no thread checks of its own; the sync-request readers
     * call it inside theirs. Lists are changed in place, so callers read the results through the
     * same map.
     */
    public final void fillLabelStatuses(ArrayMap<String, ArrayList<TripLabel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to query, and returning here also keeps the IN list below
        // from being empty.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // 999 is SQLite's long-standing default limit on bound parameters per statement. A map of
        // 2500 keys is split into calls of 999, 999 and 502 keys, each small enough for one query.
        if (_map.size() > 999) {
            // recursively fetch TripLabel[] in chunks of at most 999 keys
            ArrayMap<String, ArrayList<TripLabel>> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map receives the same ArrayList objects, so rows added during the
                // recursive call land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // After each 999th key the full chunk is queried and a fresh map is started.
                if (_tmpIndex == 999) {
                    fillLabelStatuses(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder, 502 keys in the example above. A size that is an exact multiple
            // of 999 leaves nothing to send here.
            if (_tmpIndex > 0) {
                fillLabelStatuses(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // The query has no ORDER BY, so the order of statuses within each list is whatever order
        // SQLite returns.
        _stringBuilder.append("SELECT `labelId`,`labelStatus`,`labelScannedAtNode`,`resetValue`,`tripNodeId` FROM `clientLabelStatus` WHERE `tripNodeId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one argument per key and no other, so positions 1 to n follow the key set's
        // iteration order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is read once, forward only, and closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the result has no tripNodeId column, no row can be matched to a key, and the
            // method returns with every list left as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripNodeId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
            final int _cursorIndexOfLabelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "labelStatus");
            final int _cursorIndexOfLabelScannedAtNode = CursorUtil.getColumnIndexOrThrow(_cursor, "labelScannedAtNode");
            final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfTripNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNodeId");
            while (_cursor.moveToNext()) {
                // Rows with a NULL tripNodeId belong to no key and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<TripLabel> _tmpRelation = _map.get(_tmpKey);
                    // Rows whose key has no list in _map are skipped without building a TripLabel.
                    if (_tmpRelation != null) {
                        final String _tmpLabelId;
                        if (_cursor.isNull(_cursorIndexOfLabelId)) {
                            _tmpLabelId = null;
                        } else {
                            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        }
                        final String _tmpLabelStatus;
                        if (_cursor.isNull(_cursorIndexOfLabelStatus)) {
                            _tmpLabelStatus = null;
                        } else {
                            _tmpLabelStatus = _cursor.getString(_cursorIndexOfLabelStatus);
                        }
                        final String _tmpLabelScannedAtNode;
                        if (_cursor.isNull(_cursorIndexOfLabelScannedAtNode)) {
                            _tmpLabelScannedAtNode = null;
                        } else {
                            _tmpLabelScannedAtNode = _cursor.getString(_cursorIndexOfLabelScannedAtNode);
                        }
                        final int _tmpResetValue;
                        _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                        final String _tmpTripNodeId;
                        if (_cursor.isNull(_cursorIndexOfTripNodeId)) {
                            _tmpTripNodeId = null;
                        } else {
                            _tmpTripNodeId = _cursor.getString(_cursorIndexOfTripNodeId);
                        }
                        // Values are passed in the same order as the SELECT columns and the
                        // labelStatusInsertion column list. The new TripLabel is appended to the
                        // list shared with the caller.
                        final TripLabel _item_1 = new TripLabel(_tmpLabelId, _tmpLabelStatus, _tmpLabelScannedAtNode, _tmpResetValue, _tmpTripNodeId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Package-status counterpart of fillLabelStatuses, with the same batching, key matching and
     * in-place appends. It reads packageId, packageStatus, resetValue and tripNodeId from
     * clientPackageStatus.
     */
    public final void fillPackageStatuses(ArrayMap<String, ArrayList<PackageStatus>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Batches of at most 999 keys keep each IN list within SQLite's default parameter limit:
        // 1000 keys become one call of 999 and one of 1.
        if (_map.size() > 999) {
            // recursively fetch PackageStatus[] in chunks of at most 999 keys
            ArrayMap<String, ArrayList<PackageStatus>> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Values are shared with _map, so filling the chunk fills the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillPackageStatuses(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Queries whatever is left after the last full chunk of 999.
            if (_tmpIndex > 0) {
                fillPackageStatuses(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        // Same unordered read as for labels. tripNodeId is selected because it is both the match
        // key and a PackageStatus field.
        _stringBuilder.append("SELECT `packageId`,`packageStatus`,`resetValue`,`tripNodeId` FROM `clientPackageStatus` WHERE `tripNodeId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order, with a null key bound as NULL and
        // matching no row.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripNodeId");
            if (_itemKeyIndex == -1) {
                // With no tripNodeId column no row can be matched, so every list keeps its prior
                // contents.
                return;
            }
            final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
            final int _cursorIndexOfPackageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "packageStatus");
            final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "resetValue");
            final int _cursorIndexOfTripNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNodeId");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<PackageStatus> _tmpRelation = _map.get(_tmpKey);
                    // Only rows whose key has a list in _map produce a PackageStatus; all others
                    // are passed over.
                    if (_tmpRelation != null) {
                        final String _tmpPackageId;
                        if (_cursor.isNull(_cursorIndexOfPackageId)) {
                            _tmpPackageId = null;
                        } else {
                            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
                        }
                        final String _tmpPackageStatus;
                        if (_cursor.isNull(_cursorIndexOfPackageStatus)) {
                            _tmpPackageStatus = null;
                        } else {
                            _tmpPackageStatus = _cursor.getString(_cursorIndexOfPackageStatus);
                        }
                        final int _tmpResetValue;
                        // resetValue is read with getInt and no null check, in line with the
                        // adapter, which always binds it as a number.
                        _tmpResetValue = _cursor.getInt(_cursorIndexOfResetValue);
                        final String _tmpTripNodeId;
                        if (_cursor.isNull(_cursorIndexOfTripNodeId)) {
                            _tmpTripNodeId = null;
                        } else {
                            _tmpTripNodeId = _cursor.getString(_cursorIndexOfTripNodeId);
                        }
                        // Values are passed in the SELECT's column order, and the new
                        // PackageStatus is appended to the list shared with the caller.
                        final PackageStatus _item_1 = new PackageStatus(_tmpPackageId, _tmpPackageStatus, _tmpResetValue, _tmpTripNodeId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
