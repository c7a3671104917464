/*
 * Creates and opens the app's SQLite database, injected with the application context. onCreate
 * builds three tables: places, flight_plans, and a join table. The join table has a composite
 * primary key, so a place can be linked to a given plan only once. Its cascading foreign keys drop
 * links when either the plan or the place is deleted. SQLite leaves foreign-key enforcement off
 * for each new connection, so onOpen turns it on every time the database opens.
 */
package cz.pellalin.planewalkie.repositories

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PlaneWalkieDbHelper @Inject constructor(@ApplicationContext context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("PRAGMA foreign_keys = ON;")
        db.execSQL(SQL_CREATE_PLACE_TABLE)
        db.execSQL(SQL_CREATE_FLIGHT_PLAN_TABLE)
        db.execSQL(SQL_CREATE_FLIGHT_PLANS_PLACES_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        // This runs on each open, before the helper hands out the database, so the join-table
        // cascades take effect on every connection.
        db.execSQL("PRAGMA foreign_keys = ON;")
    }

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "PlaneWalkie.db"
        private const val SQL_CREATE_PLACE_TABLE =
                ("CREATE TABLE places (" +
                        "id TEXT PRIMARY KEY," +
                        "name TEXT," +
                        "frequency TEXT," +
                        "description TEXT)")
        private const val SQL_CREATE_FLIGHT_PLAN_TABLE =
                ("CREATE TABLE flight_plans (" +
                        "id TEXT PRIMARY KEY," +
                        "name TEXT," +
                        "description TEXT)")
        /**
         * The column names come from FlightPlansPlacesContract, so renaming one there changes this
         * DDL. Both link columns are TEXT, like the id columns they reference.
         */
        private const val SQL_CREATE_FLIGHT_PLANS_PLACES_TABLE = "CREATE TABLE " + FlightPlansPlacesContract.TABLE_NAME + " (" +
                FlightPlansPlacesContract.FlightPlanPlaceEntry.COLUMN_FLIGHT_PLAN_ID + " TEXT," +
                FlightPlansPlacesContract.FlightPlanPlaceEntry.COLUMN_PLACE_ID + " TEXT," +
                "FOREIGN KEY(" + FlightPlansPlacesContract.FlightPlanPlaceEntry.COLUMN_FLIGHT_PLAN_ID + ") REFERENCES " +
                "flight_plans(id)" +
                " ON DELETE CASCADE," +
                "FOREIGN KEY(" + FlightPlansPlacesContract.FlightPlanPlaceEntry.COLUMN_PLACE_ID + ") REFERENCES " +
                "places(id)" +
                " ON DELETE CASCADE," +
                "PRIMARY KEY(" + FlightPlansPlacesContract.FlightPlanPlaceEntry.COLUMN_FLIGHT_PLAN_ID + ", " +
                FlightPlansPlacesContract.FlightPlanPlaceEntry.COLUMN_PLACE_ID + ")" +
                ")"
    }
}
