/*
 * Persists flight plans in the flight_plans table and keeps one shared listener list informed of
 * changes. Every mutation first writes through a writable handle that use closes. It then reloads
 * the whole table with getAll and broadcasts it, so subscribers always get the full list sorted by
 * name rather than a single changed plan. Reads build FlightPlan objects from cursor rows through
 * mapEntry, and getById turns a missing row into an IOException.
 */
package cz.pellalin.planewalkie.services

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import cz.pellalin.planewalkie.models.FlightPlan
import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper
import cz.pellalin.planewalkie.util.Event

import java.io.IOException
import java.util.UUID
import java.util.function.Consumer

import javax.inject.Inject

class SqliteFlightPlanService @Inject constructor(
    private val dbHelper: PlaneWalkieDbHelper
) : FlightPlanService {

    /**
     * A single Event shared by all subscribers, with no per-plan filtering. Each broadcast carries
     * every stored plan.
     */
    private val listChangedListener = Event<List<FlightPlan>>()

    override fun addListChangeListener(handler: Consumer<List<FlightPlan>>) {
        listChangedListener.addListener(handler)
    }

    override fun removeListChangeListener(handler: Consumer<List<FlightPlan>>) {
        listChangedListener.removeListener(handler)
    }

    override fun add(flightPlan: FlightPlan) {
        dbHelper.writableDatabase.use { db ->
            insert(db, flightPlan)
        }

        // getAll opens its own handle after the write's handle is closed, so the broadcast
        // includes the new plan. If insert throws, listeners are not notified.
        listChangedListener.broadcast(getAll())
    }

    override fun addAll(flightPlans: List<FlightPlan>) {
        // There is no transaction here. A failure partway keeps the plans already inserted,
        // propagates the IOException and skips the broadcast.
        dbHelper.writableDatabase.use { db ->
            flightPlans.forEach { flightPlan ->
                insert(db, flightPlan)
            }
        }

        listChangedListener.broadcast(getAll())
    }

    private fun insert(db: SQLiteDatabase, flightPlan: FlightPlan) {
        val values = ContentValues().apply {
            put("id", flightPlan.id.toString())
            put("name", flightPlan.name)
            put("description", flightPlan.description)
        }
        // insert signals failure by returning -1, which is raised here as an IOException.
        val newRowId = db.insert("flight_plans", null, values)
        if (newRowId == -1L) {
            throw IOException("Nepodařilo se vložit záznam")
        }
    }

    /**
     * Only name and description are written. The id serves as the row key and cannot be changed
     * through this method.
     */
    override fun update(flightPlan: FlightPlan) {
        dbHelper.writableDatabase.use { db ->
            db.update(
                "flight_plans",
                ContentValues().apply {
                    // An unknown id updates zero rows, raises no error, and still broadcasts.
                    put("name", flightPlan.name)
                    put("description", flightPlan.description)
                },
                "id = ?",
                arrayOf(flightPlan.id.toString())
            )
        }

        listChangedListener.broadcast(getAll())
    }

    override fun delete(flightPlan: FlightPlan) {
        dbHelper.writableDatabase.use { db ->
            db.delete(
                "flight_plans",
                "id = ?",
                arrayOf(flightPlan.id.toString())
            )
        }

        // Listeners are notified even when no row matched, so after a delete they always hold the
        // current list.
        listChangedListener.broadcast(getAll())
    }

    override fun getById(id: UUID): FlightPlan {
        return dbHelper.readableDatabase.use { db ->
            db.query(
                "flight_plans",
                arrayOf(
                    "id",
                    "name",
                    "description"
                ),
                "id = ?",
                arrayOf(id.toString()),
                null,
                null,
                null
            ).use { c ->
                if (c.count == 0)
                    // A missing plan is reported as an exception rather than a null result, so
                    // callers of getById must handle IOException.
                    throw IOException("Záznam nebyl nalezen")

                // A new cursor sits before the first row, so this move is required before reading.
                // With several matching rows, only the first is mapped.
                c.moveToFirst()

                return@use c.mapEntry()
            }
        }
    }

    override fun getAll(): List<FlightPlan> {
        return dbHelper.readableDatabase.use { db ->
            db.query(
                "flight_plans",
                arrayOf(
                    "id",
                    "name",
                    "description"
                ),
                null,
                null,
                null,
                null,
                "name ASC"
            ).use { cursor ->
                val result = mutableListOf<FlightPlan>()

                // Plans are ordered by name under SQLite's default BINARY collation, so uppercase
                // names sort before lowercase ones.
                while (cursor.moveToNext()) {
                    result.add(cursor.mapEntry())
                }

                return@use result
            }
        }
    }

    /**
     * The pattern is lowercased after it is wrapped, so "Praha" gives "%praha%". SQLite's built-in
     * LOWER folds only ASCII letters, so for letters such as Č the match stays case-sensitive.
     */
    override fun search(searchText: String): List<FlightPlan> {
        return dbHelper.readableDatabase.use { db ->
            db.query(
                "flight_plans",
                arrayOf(
                    "id",
                    "name",
                    "description"
                ),
                "LOWER(name) LIKE ?",
                arrayOf("%${searchText}%".lowercase()),
                null,
                null,
                "name ASC"
            ).use { cursor ->
                val result = mutableListOf<FlightPlan>()

                while (cursor.moveToNext()) {
                    result.add(cursor.mapEntry())
                }

                return@use result
            }
        }
    }

    /**
     * Reads the three columns by name. UUID.fromString throws IllegalArgumentException when a
     * stored id is not a valid UUID string.
     */
    private fun Cursor.mapEntry(): FlightPlan {
        val entryId =  getString(getColumnIndexOrThrow(
            "id"))
        val entryName =  getString(getColumnIndexOrThrow(
            "name"))
        val entryDescription =  getString(getColumnIndexOrThrow(
            "description"))

        return FlightPlan(
            UUID.fromString(entryId),
            entryName,
            entryDescription
        )
    }
}
