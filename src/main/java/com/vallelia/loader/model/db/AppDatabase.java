/*
 * Abstract Room database exposing two DAO accessors; the concrete subclass supplies the schema and
 * the DAO instances.
 */
package com.vallelia.loader.model.db;

import app.trip.dao.LabelCleaner;
import app.trip.dao.TripLabelDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TripLabelDao getLabelStatusDao();

    public abstract LabelCleaner getTripLabelDao();
}
