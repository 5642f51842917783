/*
 * Defines the SQLite schema for five label, package and trip tables, and the Room plumbing that
 * opens, checks, watches and clears them. createOpenHelper wraps an anonymous delegate in a
 * RoomOpenHelper. On a fresh file the helper runs createAllTables, it checks the stored layout
 * through onValidateSchema, and it passes the connection on in onOpen. The tracker from
 * createInvalidationTracker observes the same five tables that clearAllTables empties and
 * dropAllTables removes, so a table added to one of these lists has to be added to all of them.
 * The two DAO getters lazily build one shared instance each, bound to this database.
 */
package com.vallelia.loader.model.db;

import android.content.Context;

import app.trip.dao.LabelCleaner;
import app.trip.dao.TripLabelDao;
import app.trip.dao.TripLabelDaoImpl;
import app.trip.dao.TripLabelDao2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached by getLabelStatusDao; volatile so the unlocked null check in the getter sees an
   * instance assigned inside the lock by another thread.
   */
  private volatile TripLabelDao labelStatusDao;

  /**
   * Cached by getTripLabelDao under the same locking scheme as labelStatusDao.
   */
  private volatile LabelCleaner tripLabelDao;

  /**
   * Builds the platform open helper during Room's database setup; every read, write and
   * transaction below goes through the helper returned here.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version this delegate describes. The two strings after the delegate are
    // the identity hash written into room_master_table and a legacy form of it, which
    // RoomOpenHelper compares with the stored value to notice a layout that changed without a
    // version change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it discards data instead of migrating, and createAllTables rebuilds
        // the tables afterward; IF EXISTS keeps it from failing on a table that was never created.
        _db.execSQL("DROP TABLE IF EXISTS `clientTripLabel`");
        _db.execSQL("DROP TABLE IF EXISTS `clientLabelStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `labelStatusData`");
        _db.execSQL("DROP TABLE IF EXISTS `tripLabelStatusData`");
        _db.execSQL("DROP TABLE IF EXISTS `clientPackageStatus`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection on RoomDatabase, which uses it to report whether the
        // database is open.
        mDatabase = _db;
        // Sets up change tracking for the tables listed in createInvalidationTracker, so observers
        // are told when rows in them change.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS on every statement here means running this against an existing file leaves
        // current tables and rows untouched; in this table only tripNodeId is required, and all
        // other columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clientTripLabel` (`tripNodeId` TEXT NOT NULL, `loadTripId` TEXT, `plannedTime` TEXT, `vehicleNo` TEXT, `activityStatus` TEXT, `activityType` TEXT, `movementType` TEXT, `allShipmentsAvailable` INTEGER, `pickupOrdersAvailable` INTEGER, `tripListType` TEXT, `nodeId` TEXT, `isClientTrip` INTEGER, `loadType` TEXT, `transitType` TEXT, PRIMARY KEY(`tripNodeId`))");
        // onValidateSchema expects an index with exactly this name and column, so changing one
        // side without the other fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_clientTripLabel_tripNodeId` ON `clientTripLabel` (`tripNodeId`)");
        // The composite key lets one label hold a separate status row per trip node: the same
        // labelId under two tripNodeIds gives two rows, while repeating the same pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clientLabelStatus` (`labelId` TEXT NOT NULL, `labelStatus` TEXT, `labelScannedAtNode` TEXT, `resetValue` INTEGER NOT NULL, `tripNodeId` TEXT NOT NULL, PRIMARY KEY(`tripNodeId`, `labelId`))");
        // Keyed on (labelId, tripId), so a label can carry one row per trip.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `labelStatusData` (`labelId` TEXT NOT NULL, `tripId` TEXT NOT NULL, `labelStatus` TEXT, `orderId` TEXT, `orderType` TEXT, `nextTripId` TEXT, `deliveryZone` TEXT, `parentLabelId` TEXT, `labelType` TEXT, `plannedDate` TEXT, PRIMARY KEY(`labelId`, `tripId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tripLabelStatusData` (`tripId` TEXT NOT NULL, `fromDate` TEXT, `toDate` TEXT, `plannedDate` TEXT, `tripDataStatus` TEXT, `tripActivityType` TEXT, PRIMARY KEY(`tripId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tripLabelStatusData_tripId` ON `tripLabelStatusData` (`tripId`)");
        // Same per-trip-node layout as clientLabelStatus, keyed on (tripNodeId, packageId), with
        // resetValue required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clientPackageStatus` (`packageId` TEXT NOT NULL, `packageStatus` TEXT, `resetValue` INTEGER NOT NULL, `tripNodeId` TEXT NOT NULL, PRIMARY KEY(`tripNodeId`, `packageId`))");
        // Room's bookkeeping table, which holds the identity hash that RoomOpenHelper reads back
        // on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id and overwrites any earlier hash;
        // the literal must stay equal to the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '225e70018f4caee7521b642751160437')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the layout the entity expects and reads the real layout from the file
        // with TableInfo.read. At the first table that differs, it returns a failure naming the
        // entity with both layouts, and no later table is checked.
        final HashMap<String, TableInfo.Column> _columnsClientTripLabel = new HashMap<String, TableInfo.Column>(14);
        // Arguments are name, affinity, not-null flag, position in the primary key (0 when outside
        // it), default value and origin; tripNodeId is position 1 because it is the only key
        // column.
        _columnsClientTripLabel.put("tripNodeId", new TableInfo.Column("tripNodeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("loadTripId", new TableInfo.Column("loadTripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("plannedTime", new TableInfo.Column("plannedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("vehicleNo", new TableInfo.Column("vehicleNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("activityStatus", new TableInfo.Column("activityStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("movementType", new TableInfo.Column("movementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("allShipmentsAvailable", new TableInfo.Column("allShipmentsAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("pickupOrdersAvailable", new TableInfo.Column("pickupOrdersAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("tripListType", new TableInfo.Column("tripListType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("nodeId", new TableInfo.Column("nodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("isClientTrip", new TableInfo.Column("isClientTrip", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("loadType", new TableInfo.Column("loadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientTripLabel.put("transitType", new TableInfo.Column("transitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientTripLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientTripLabel = new HashSet<TableInfo.Index>(1);
        _indicesClientTripLabel.add(new TableInfo.Index("index_clientTripLabel_tripNodeId", false, Arrays.asList("tripNodeId")));
        final TableInfo _infoClientTripLabel = new TableInfo("clientTripLabel", _columnsClientTripLabel, _foreignKeysClientTripLabel, _indicesClientTripLabel);
        final TableInfo _existingClientTripLabel = TableInfo.read(_db, "clientTripLabel");
        // TableInfo equality covers columns, foreign keys and indices, so a missing or extra index
        // fails here as well as a changed column.
        if (! _infoClientTripLabel.equals(_existingClientTripLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "clientTripLabel(com.vallelia.loader.model.datamodel.clientdata.ClientTripLabelData).\n"
                  + " Expected:\n" + _infoClientTripLabel + "\n"
                  + " Found:\n" + _existingClientTripLabel);
        }
        final HashMap<String, TableInfo.Column> _columnsClientLabelStatus = new HashMap<String, TableInfo.Column>(5);
        // labelId is key position 2 and tripNodeId position 1, matching PRIMARY KEY(`tripNodeId`,
        // `labelId`) in createAllTables even though labelId is listed first.
        _columnsClientLabelStatus.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientLabelStatus.put("labelStatus", new TableInfo.Column("labelStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientLabelStatus.put("labelScannedAtNode", new TableInfo.Column("labelScannedAtNode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // resetValue is not-null with no default, so every insert has to supply it.
        _columnsClientLabelStatus.put("resetValue", new TableInfo.Column("resetValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientLabelStatus.put("tripNodeId", new TableInfo.Column("tripNodeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientLabelStatus = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected here, so an index created on this table in the file would make
        // validation fail.
        final HashSet<TableInfo.Index> _indicesClientLabelStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientLabelStatus = new TableInfo("clientLabelStatus", _columnsClientLabelStatus, _foreignKeysClientLabelStatus, _indicesClientLabelStatus);
        final TableInfo _existingClientLabelStatus = TableInfo.read(_db, "clientLabelStatus");
        if (! _infoClientLabelStatus.equals(_existingClientLabelStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "clientLabelStatus(com.vallelia.loader.model.datamodel.clientdata.ClientLabelStatus).\n"
                  + " Expected:\n" + _infoClientLabelStatus + "\n"
                  + " Found:\n" + _existingClientLabelStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsLabelStatusData = new HashMap<String, TableInfo.Column>(10);
        // Here the order is the other way round: labelId is key position 1 and tripId position 2,
        // as in PRIMARY KEY(`labelId`, `tripId`).
        _columnsLabelStatusData.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("labelStatus", new TableInfo.Column("labelStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("nextTripId", new TableInfo.Column("nextTripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("deliveryZone", new TableInfo.Column("deliveryZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("parentLabelId", new TableInfo.Column("parentLabelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("labelType", new TableInfo.Column("labelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelStatusData.put("plannedDate", new TableInfo.Column("plannedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabelStatusData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabelStatusData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabelStatusData = new TableInfo("labelStatusData", _columnsLabelStatusData, _foreignKeysLabelStatusData, _indicesLabelStatusData);
        final TableInfo _existingLabelStatusData = TableInfo.read(_db, "labelStatusData");
        if (! _infoLabelStatusData.equals(_existingLabelStatusData)) {
          return new RoomOpenHelper.ValidationResult(false, "labelStatusData(com.vallelia.loader.model.datamodel.labelstatus.LabelStatusData).\n"
                  + " Expected:\n" + _infoLabelStatusData + "\n"
                  + " Found:\n" + _existingLabelStatusData);
        }
        final HashMap<String, TableInfo.Column> _columnsTripLabelStatusData = new HashMap<String, TableInfo.Column>(6);
        _columnsTripLabelStatusData.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLabelStatusData.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLabelStatusData.put("toDate", new TableInfo.Column("toDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLabelStatusData.put("plannedDate", new TableInfo.Column("plannedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLabelStatusData.put("tripDataStatus", new TableInfo.Column("tripDataStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripLabelStatusData.put("tripActivityType", new TableInfo.Column("tripActivityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripLabelStatusData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripLabelStatusData = new HashSet<TableInfo.Index>(1);
        // Non-unique index over tripId alone, mirroring the CREATE INDEX statement for this table.
        _indicesTripLabelStatusData.add(new TableInfo.Index("index_tripLabelStatusData_tripId", false, Arrays.asList("tripId")));
        final TableInfo _infoTripLabelStatusData = new TableInfo("tripLabelStatusData", _columnsTripLabelStatusData, _foreignKeysTripLabelStatusData, _indicesTripLabelStatusData);
        final TableInfo _existingTripLabelStatusData = TableInfo.read(_db, "tripLabelStatusData");
        if (! _infoTripLabelStatusData.equals(_existingTripLabelStatusData)) {
          return new RoomOpenHelper.ValidationResult(false, "tripLabelStatusData(com.vallelia.loader.model.datamodel.labelstatus.TripLabelStatusData).\n"
                  + " Expected:\n" + _infoTripLabelStatusData + "\n"
                  + " Found:\n" + _existingTripLabelStatusData);
        }
        final HashMap<String, TableInfo.Column> _columnsClientPackageStatus = new HashMap<String, TableInfo.Column>(4);
        // packageId is key position 2 after tripNodeId, the same arrangement as clientLabelStatus.
        _columnsClientPackageStatus.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPackageStatus.put("packageStatus", new TableInfo.Column("packageStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPackageStatus.put("resetValue", new TableInfo.Column("resetValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPackageStatus.put("tripNodeId", new TableInfo.Column("tripNodeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientPackageStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientPackageStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientPackageStatus = new TableInfo("clientPackageStatus", _columnsClientPackageStatus, _foreignKeysClientPackageStatus, _indicesClientPackageStatus);
        final TableInfo _existingClientPackageStatus = TableInfo.read(_db, "clientPackageStatus");
        if (! _infoClientPackageStatus.equals(_existingClientPackageStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "clientPackageStatus(com.vallelia.loader.model.datamodel.clientdata.ClientPackageStatus).\n"
                  + " Expected:\n" + _infoClientPackageStatus + "\n"
                  + " Found:\n" + _existingClientPackageStatus);
        }
        // Reached only when all five tables matched; the null message means there is no error to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "225e70018f4caee7521b642751160437", "0b4a8ea0d696234df227e686bfb2180d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The open helper needs a context to open the database file
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // With a null name from the configuration the helper opens an in-memory database; otherwise it
    // opens the named file, with the RoomOpenHelper as its callback.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the type converters it needs; both lists are empty, so neither DAO
    // depends on a converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LabelCleaner.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TripLabelDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views are involved, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can be observed; the names must match those in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "clientTripLabel","clientLabelStatus","labelStatusData","tripLabelStatusData","clientPackageStatus");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes below block until they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      // Removes rows only; tables and indices stay, unlike in dropAllTables.
      _db.execSQL("DELETE FROM `clientTripLabel`");
      _db.execSQL("DELETE FROM `clientLabelStatus`");
      _db.execSQL("DELETE FROM `labelStatusData`");
      _db.execSQL("DELETE FROM `tripLabelStatusData`");
      _db.execSQL("DELETE FROM `clientPackageStatus`");
      // Marks the work for commit; skipped when a delete throws, which leaves endTransaction to
      // roll back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
    }
  }

  @Override
  public TripLabelDao getLabelStatusDao() {
    // Fast path without locking once the instance exists; the volatile read makes the instance
    // assigned by another thread visible.
    if (labelStatusDao != null) {
      return labelStatusDao;
    } else {
      // Locks on the database object, so two threads that both pass the first check still create
      // only one TripLabelDaoImpl.
      synchronized(this) {
        // Checked again inside the lock because another thread may have assigned the field while
        // this one waited.
        if(labelStatusDao == null) {
          labelStatusDao = new TripLabelDaoImpl(this);
        }
        return labelStatusDao;
      }
    }
  }

  @Override
  public LabelCleaner getTripLabelDao() {
    if (tripLabelDao != null) {
      return tripLabelDao;
    } else {
      // Same double-checked pattern and lock as getLabelStatusDao, here building a single
      // TripLabelDao2.
      synchronized(this) {
        if(tripLabelDao == null) {
          tripLabelDao = new TripLabelDao2(this);
        }
        return tripLabelDao;
      }
    }
  }
}
