package app.data;

import android.app.ActivityManager;
import android.content.Context;

import com.vallelia.loader.R;
import com.vallelia.loader.model.db.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import v0.f;
import v0.m;
import sqlite.wrapper.c_2;

/**
 * Builds the single AppDatabase from the db_label resource name. It registers every migration and
 * finds the generated implementation class by name.
 */
public class AppDatabaseHolder {

    private AppDatabase appDatabase;
    private Context mContext;

    private static AppDatabaseHolder mInstance;
    /**
     * Only the first caller's context is used; the argument is ignored on later calls.
     */
    public static synchronized AppDatabaseHolder getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new AppDatabaseHolder(context);
        }
        return mInstance;
    }

    /**
     * Version 1 to 2 adds the label and trip status tables. All three steps are registered so a
     * database at any older version can step up to 4.
     */
    public static final w0.a_2 MIGRATION_1_2 = new w0.a_2(1, 2) {
        @Override
        public void a(y0.a_2 database) {
            database.w(
                    "CREATE TABLE IF NOT EXISTS 'labelStatusData' ('labelId' TEXT NOT NULL UNIQUE, 'tripId' TEXT NOT NULL, " +
                            "'labelStatus' TEXT, 'orderId' TEXT, 'orderType' TEXT, 'nextTripId' TEXT, 'deliveryZone' TEXT, " +
                            "'parentLabelId' TEXT, 'labelType' TEXT, 'plannedDate' TEXT, PRIMARY KEY('labelId', 'tripId'))"
            );
            database.w(
                    "CREATE TABLE IF NOT EXISTS 'tripLabelStatusData' ('tripId' TEXT NOT NULL UNIQUE, 'fromDate' TEXT, " +
                            "'toDate' TEXT, 'tripDataStatus' TEXT, 'tripActivityType' TEXT, 'plannedDate' TEXT, PRIMARY KEY('tripId'))"
            );
            database.w(
                    "CREATE INDEX index_tripLabelStatusData_tripId ON tripLabelStatusData(tripId)"
            );
        }
    };
    public static final w0.a_2 MIGRATION_2_3 = new w0.a_2(2, 3) {
        @Override
        public void a(y0.a_2 database) {
            database.w("ALTER TABLE 'clientLabelStatus' ADD COLUMN 'labelScannedAtNode' TEXT");
            // SQLite needs a non-null default when adding a NOT NULL column, so existing rows get
            // 0.
            database.w("ALTER TABLE 'clientLabelStatus' ADD COLUMN 'resetValue' INTEGER DEFAULT 0 NOT NULL");
        }
    };
    public static final w0.a_2 MIGRATION_3_4 = new w0.a_2(3, 4) {
        @Override
        public void a(y0.a_2 database) {
            // Existing rows get '' for transitType rather than null.
            database.w("ALTER TABLE 'clientTripLabel' ADD COLUMN 'transitType' TEXT DEFAULT ''");
            database.w("CREATE TABLE IF NOT EXISTS 'clientPackageStatus' ('packageId' TEXT NOT NULL UNIQUE, 'packageStatus' TEXT, 'resetValue' INTEGER DEFAULT 0 NOT NULL, 'tripNodeId' TEXT NOT NULL, PRIMARY KEY('tripNodeId','packageId'))");
        }
    };

    public AppDatabaseHolder(Context context) {
        mContext = context;
        String name = mContext.getString(R.string.db_label);
        // A blank name is rejected before any builder work is done.
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name."
                            + " If you are trying to create an in memory database, use"
                            + " Room.inMemoryDatabaseBuilder");
        }
        m.a_2<AppDatabase> builder = new m.a_2<>(context, AppDatabase.class, name);

        builder.a(MIGRATION_1_2);
        builder.a(MIGRATION_2_3);
        builder.a(MIGRATION_3_4);
        m.b_2 callback = new m.b_2() {
            @Override
            public void a(y0.a_2 db) {}

            @Override
            public void b(y0.a_2 db) {}
        };
        // The callback list is created on demand so the added callback is not lost to a null list.
        if (builder.d == null) {
            builder.d = new ArrayList<>();
        }
        builder.d.add(callback);

        // Set up the query executors
        if (builder.e == null && builder.f == null) {
            // When neither executor is given, both use the same j.a_2.q.
            Executor ioExecutor = j.a_2.q;
            builder.f = ioExecutor;
            builder.e = ioExecutor;
        } else if (builder.e != null && builder.f == null) {
            builder.f = builder.e;
        } else if (builder.e == null) {
            builder.e = builder.f;
        }

        c_2 factory = new c_2();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int resolvedJournalMode;
        // Low-RAM devices, and the case where no ActivityManager is returned, get journal mode 2.
        // All other devices get 3.
        if (am == null || am.isLowRamDevice()) {
            resolvedJournalMode = 2;
        } else {
            resolvedJournalMode = 3;
        }
        AppDatabase WMessageDB = null;
        f configuration = new f(
                context,
                name,
                factory,
                builder.g,
                builder.d,
                false,
                resolvedJournalMode,
                builder.e,
                builder.f,
                false,
                true,
                false,
                null,
                null,
                null,
                null,
                null);

        // The implementation name is the class name relative to its package, with dots turned into
        // underscores, plus "_Impl". For example, com.vallelia.loader.model.db.AppDatabase gives
        // com.vallelia.loader.model.db.AppDatabase_Impl, and a nested Outer.Db would give
        // Outer_Db_Impl.
        String fullPackage = AppDatabase.class.getPackage().getName();
        String fullClassName = AppDatabase.class.getCanonicalName();
        String name2;
        if (!fullPackage.isEmpty()) {
            name2 = fullClassName.substring(fullPackage.length() + 1);
        } else {
            name2 = fullClassName;
        }
        String postfix = name2.replace('.', '_') + "_Impl";
        try {
            String fullImplementationName = fullPackage.isEmpty()
                    ? postfix : fullPackage + "." + postfix;
            Class<?> implementation = Class.forName(
                    fullImplementationName, true, AppDatabase.class.getClassLoader());
            WMessageDB = (AppDatabase) implementation.newInstance();
            // The configuration, with its migrations and callback, is handed to the instance
            // before the instance is stored.
            WMessageDB.m(configuration);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDatabase.class.getCanonicalName() + ". " + postfix
                    + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDatabase.class.getCanonicalName());
        }
        appDatabase = WMessageDB;
    }

    public AppDatabase getDatabase() {
        return appDatabase;
    }


}
