/*
 * Creates one Room database for the process and hands it to the repositories through
 * getInstance(...).getDatabase(). The first getInstance call builds the holder. It reads the
 * database file name from a string resource, registers the migrations that carry an existing file
 * from version 1 up to 4, and picks a journal mode from whether the device reports low RAM. Later
 * calls reuse that holder and the database built in its constructor.
 */
package app.data;

import android.app.ActivityManager;
import android.content.Context;

import com.vallelia.loader.R;
import com.vallelia.loader.model.db.AppDatabase;

import java.util.concurrent.Executor;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Builds the single AppDatabase from the db_label resource name. It registers every migration, and
 * Room finds the implementation class AppDatabase_Impl by name.
 */
public class AppDatabaseHolder {

    private AppDatabase appDatabase;
    private Context mContext;

    /**
     * Set lazily by getInstance. The method is static synchronized, so two threads cannot build
     * two databases.
     */
    private static AppDatabaseHolder mInstance;
    /**
     * The context passed on the first call is the one kept and used for the build; contexts passed
     * on later calls are ignored.
     */
    public static synchronized AppDatabaseHolder getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new AppDatabaseHolder(context);
        }
        return mInstance;
    }

    /**
     * Version 1 to 2 adds the two status tables and an index on tripId. Room chains migrations, so
     * a file at version 1 runs 1 to 2, then 2 to 3, then 3 to 4.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'labelStatusData' ('labelId' TEXT NOT NULL UNIQUE, 'tripId' TEXT NOT NULL, " +
                            "'labelStatus' TEXT, 'orderId' TEXT, 'orderType' TEXT, 'nextTripId' TEXT, 'deliveryZone' TEXT, " +
                            "'parentLabelId' TEXT, 'labelType' TEXT, 'plannedDate' TEXT, PRIMARY KEY('labelId', 'tripId'))"
            );
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'tripLabelStatusData' ('tripId' TEXT NOT NULL UNIQUE, 'fromDate' TEXT, " +
                            "'toDate' TEXT, 'tripDataStatus' TEXT, 'tripActivityType' TEXT, 'plannedDate' TEXT, PRIMARY KEY('tripId'))"
            );
            // Unlike the two tables, this has no IF NOT EXISTS, so it fails if the index is
            // already in the file.
            database.execSQL(
                    "CREATE INDEX index_tripLabelStatusData_tripId ON tripLabelStatusData(tripId)"
            );
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'clientLabelStatus' ADD COLUMN 'labelScannedAtNode' TEXT");
            // SQLite accepts an added NOT NULL column only with a non-null default, so existing
            // rows get resetValue 0.
            database.execSQL("ALTER TABLE 'clientLabelStatus' ADD COLUMN 'resetValue' INTEGER DEFAULT 0 NOT NULL");
        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing clientTripLabel rows get an empty-string transitType rather than null.
            database.execSQL("ALTER TABLE 'clientTripLabel' ADD COLUMN 'transitType' TEXT DEFAULT ''");
            database.execSQL("CREATE TABLE IF NOT EXISTS 'clientPackageStatus' ('packageId' TEXT NOT NULL UNIQUE, 'packageStatus' TEXT, 'resetValue' INTEGER DEFAULT 0 NOT NULL, 'tripNodeId' TEXT NOT NULL, PRIMARY KEY('tripNodeId','packageId'))");
        }
    };

    public AppDatabaseHolder(Context context) {
        mContext = context;
        String name = mContext.getString(R.string.db_label);
        // Whitespace-only names count as blank because of trim(), and they are rejected before
        // Room is called.
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name."
                            + " If you are trying to create an in memory database, use"
                            + " Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, name);

        // The start and end versions of each migration define the upgrade path; an older file with
        // no matching path makes Room refuse to open it.
        builder.addMigrations(MIGRATION_1_2);
        builder.addMigrations(MIGRATION_2_3);
        builder.addMigrations(MIGRATION_3_4);
        RoomDatabase.Callback callback = new RoomDatabase.Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {}

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {}
        };
        builder.addCallback(callback);

        // Set up the query executors: both use the arch IO executor.
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        builder.setQueryExecutor(ioExecutor);
        builder.setTransactionExecutor(ioExecutor);

        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        builder.openHelperFactory(factory);

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        RoomDatabase.JournalMode resolvedJournalMode;
        // Low-RAM devices, and the case where no ActivityManager is returned, get TRUNCATE. All
        // other devices get WRITE_AHEAD_LOGGING.
        if (am == null || am.isLowRamDevice()) {
            resolvedJournalMode = RoomDatabase.JournalMode.TRUNCATE;
        } else {
            resolvedJournalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        }
        // WAL lets reads proceed while a write is in progress, at the cost of extra -wal and -shm
        // files. TRUNCATE keeps a single rollback journal that is cut to zero length after each
        // commit.
        builder.setJournalMode(resolvedJournalMode);

        // Room instantiates AppDatabase_Impl (the class name plus "_Impl") and hands it the
        // configuration, with its migrations and callback.
        appDatabase = builder.build();
    }

    /**
     * Returns the one instance built in the constructor, which either builds it or throws, so this
     * is never null.
     */
    public AppDatabase getDatabase() {
        return appDatabase;
    }


}
