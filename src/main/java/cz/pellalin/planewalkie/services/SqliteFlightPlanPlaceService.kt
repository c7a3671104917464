/*
 * Stores and reads the links between flight plans and places in the flight_plans_places table, and
 * notifies listeners for each plan. Each write (add, addAll, delete) opens the writable database
 * and closes it again. It then re-reads that plan's places through getByPlanId and broadcasts the
 * new list, but only if a listener was ever registered for that plan id. The reads join places to
 * the link table, sort the rows and map them through mapEntry.
 */
package cz.pellalin.planewalkie.services

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import cz.pellalin.planewalkie.models.FlightPlan
import cz.pellalin.planewalkie.models.Place
import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper
import cz.pellalin.planewalkie.util.Event

import java.io.IOException
import java.util.UUID
import java.util.function.Consumer

import javax.inject.Inject

class SqliteFlightPlanPlaceService @Inject constructor(
    private val dbHelper: PlaneWalkieDbHelper
) : FlightPlanPlaceService {

    /**
     * Holds one Event per flight plan id, created on the first subscribe. Removing the last
     * handler leaves the empty Event in the map, so later writes for that plan still re-query and
     * broadcast to no one.
     */
    private val flightPlanListeners = mutableMapOf<UUID, Event<List<Place>>>()

    override fun addListChangeListener(flightPlaceId: UUID, handler: Consumer<List<Place>>) {
        flightPlanListeners
            .getOrPut(flightPlaceId) { Event() }
            .addListener(handler)
    }

    override fun removeListChangeListener(flightPlaceId: UUID, handler: Consumer<List<Place>>) {
        flightPlanListeners[flightPlaceId]?.removeListener(handler)
    }

    override fun add(flightPlan: FlightPlan, place: Place) {
        dbHelper.writableDatabase.use { db ->
            insert(db, flightPlan, place)
        }
        // The query runs after use has closed the writable handle, so listeners see the new row.
        // When the map has no entry for the plan, the re-query is skipped.
        flightPlanListeners[flightPlan.id]?.let { it.broadcast(getByPlanId(flightPlan.id)) }
    }

    override fun addAll(flightPlan: FlightPlan, places: List<Place>) {
        // The inserts run one by one with no transaction. If the third of five fails, the first
        // two stay stored, the IOException propagates and nothing is broadcast.
        dbHelper.writableDatabase.use { db ->
            places.forEach { place ->
                insert(db, flightPlan, place)
            }
        }
        flightPlanListeners[flightPlan.id]?.let { it.broadcast(getByPlanId(flightPlan.id)) }
    }

    private fun insert(db: SQLiteDatabase, flightPlan: FlightPlan, place: Place) {
        val values = ContentValues().apply {
            put("flight_plan_id", flightPlan.id.toString())
            put("place_id", place.id.toString())
        }
        val newRowId = db.insert("flight_plans_places", null, values)
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so the
        // failure is raised here as an IOException.
        if (newRowId == -1L) {
            throw IOException("Nepodařilo se vložit záznam")
        }
    }

    override fun delete(flightPlan: FlightPlan, place: Place) {
        // A pair that isn't linked deletes zero rows without error, and listeners still receive
        // the unchanged list.
        dbHelper.writableDatabase.use { db ->
            db.delete(
                "flight_plans_places",
                "flight_plan_id = ? AND " +
                        "place_id = ?",
                arrayOf(flightPlan.id.toString(), place.id.toString())
            )
        }
        flightPlanListeners[flightPlan.id]?.let { it.broadcast(getByPlanId(flightPlan.id)) }
    }

    override fun getByPlanId(id: UUID): List<Place> {
        return dbHelper.readableDatabase.rawQuery(
            "SELECT pl.id, pl.name, pl.frequency, pl.description FROM places pl " +
                    "JOIN flight_plans_places flpl " +
                    "  ON pl.id = flpl.place_id " +
                    "WHERE flpl.flight_plan_id = ? " +
                    "ORDER BY pl.name ASC, " +
                             "pl.frequency ASC",
            arrayOf(id.toString())
        )
            .use { cursor ->
                val result = mutableListOf<Place>()

                // Rows arrive sorted by name, then by frequency when names are equal. An unknown
                // plan id gives an empty list.
                while (cursor.moveToNext()) {
                    result.add(cursor.mapEntry())
                }

                result
            }
    }

    /**
     * Matching is a substring test. "Brno" becomes "%brno%", compared against LOWER(pl.name). A %
     * or _ in the text acts as a wildcard, and an empty text matches every place of the plan.
     */
    override fun search(id: UUID, searchText: String): List<Place> {
        return dbHelper.readableDatabase.rawQuery(
            "SELECT id, name, frequency, description FROM places pl " +
                    "JOIN flight_plans_places flpl " +
                    "  ON pl.id = flpl.place_id " +
                    "WHERE flpl.flight_plan_id = ? " +
                    " AND LOWER(pl.name) LIKE ? " +
                    "ORDER BY pl.name ASC, " +
                             "pl.frequency ASC",
            arrayOf(id.toString(), "%${searchText.lowercase()}%")
        )
            .use { cursor ->
                val result = mutableListOf<Place>()

                while (cursor.moveToNext()) {
                    result.add(cursor.mapEntry())
                }

                result
            }
    }

    /**
     * Columns are looked up by name, so their order in the query doesn't matter. A missing column,
     * or an id that UUID.fromString can't parse, throws IllegalArgumentException.
     */
    private fun Cursor.mapEntry(): Place {

        val entryId = getString(getColumnIndexOrThrow(
            "id"))
        val entryName = getString(getColumnIndexOrThrow(
            "name"))
        val entryFrequency = getString(getColumnIndexOrThrow(
            "frequency"))
        val entryDescription = getString(getColumnIndexOrThrow(
            "description"))

        return Place(
            UUID.fromString(entryId),
            entryName,
            entryFrequency,
            entryDescription
        )
    }
}
