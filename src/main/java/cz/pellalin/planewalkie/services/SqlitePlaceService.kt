/*
 * Keeps the places table in SQLite and tells registered listeners about changes. Every mutator
 * writes through the database helper, closing the database after each operation, then broadcasts
 * on the shared event, usually with the list re-read from the table. Listeners must be added
 * before changes to hear about them.
 */
package cz.pellalin.planewalkie.services

import android.content.ContentValues
import cz.pellalin.planewalkie.models.Place
import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper
import cz.pellalin.planewalkie.util.Event
import java.io.IOException
import java.util.UUID
import java.util.function.Consumer
import javax.inject.Inject

class SqlitePlaceService @Inject constructor(
    private val dbHelper: PlaneWalkieDbHelper
) : PlaceService {
    /**
     * Shared by all mutators, so one listener sees changes from any of them.
     */
    private val placeChangedEvent: Event<List<Place>> = Event();

    override fun addPlaceChangeListener(handler: Consumer<List<Place>>) {
        placeChangedEvent.addListener(handler)
    }

    override fun removePlaceChangeListener(handler: Consumer<List<Place>>) {
        placeChangedEvent.removeListener(handler)
    }

    override fun setPlaces(newPlaces: List<Place>) {
        // The table is emptied first. If a later insert throws, the table is left holding only the
        // places inserted so far, and the final broadcast is skipped.
        dbHelper.writableDatabase.use { db -> db.execSQL("DELETE FROM places") }
        // This goes through addPlace, so listeners get one broadcast per place before the final
        // one.
        newPlaces.forEach { p -> addPlace(p) }
        // Sends the caller's list in its own order, not the name-sorted list getPlaces would
        // return.
        placeChangedEvent.broadcast(newPlaces)
    }

    override fun addPlace(newPlace: Place) {
        insertPlace(newPlace)
        placeChangedEvent.broadcast(places)
    }

    override fun addPlaces(newPlaces: List<Place>) {
        newPlaces.forEach { p -> insertPlace(p); }
        placeChangedEvent.broadcast(places)
    }

    private fun insertPlace(newPlace: Place) {
        val params = ContentValues()
        params.put("id", newPlace.id.toString())
        params.put("name", newPlace.name)
        params.put("frequency", newPlace.frequency)
        params.put("description", newPlace.description)
        // The insert method returns -1 on failure instead of throwing, so the check below turns
        // that into an IOException.
        val res = dbHelper.writableDatabase.use { db -> db.insert("places", null, params) }
        if (res == -1L) {
            throw IOException("Nepodařilo se vložit záznam");
        }
    }

    /**
     * The id is only used to find the row and is never changed. If no row matches, nothing is
     * updated, but listeners are still notified.
     */
    override fun updatePlace(newPlace: Place) {
        val params = ContentValues()
        params.put("name", newPlace.name)
        params.put("frequency", newPlace.frequency)
        params.put("description", newPlace.description)
        dbHelper.writableDatabase.use { db ->
            db.update("places", params, "id = ?", arrayOf(newPlace.id.toString()))
        }
        placeChangedEvent.broadcast(places)
    }

    override fun deletePlace(place: Place) {
        dbHelper.writableDatabase.use { db ->
            db.delete("places", "id = ?", arrayOf(place.id.toString()))
        }

        placeChangedEvent.broadcast(places)
    }

    override fun deleteAll() {
        dbHelper.writableDatabase.use { db ->
            db.delete("places", null, null)
        }

        placeChangedEvent.broadcast(places)
    }

    override fun getPlaces(): List<Place> {
        // Rows are sorted by name, then by frequency. For example, ("A", "2"), ("A", "1"), ("B",
        // "0") come back as A/1, A/2, B/0.
        dbHelper.readableDatabase.query(
            "places",
            arrayOf("id", "name", "frequency", "description"),
            null,
            null,
            null,
            null,
            "name ASC, frequency ASC"
        ).use { cursor ->
            val result = mutableListOf<Place>()
            while (cursor.moveToNext()) {
                // An id that is not a valid UUID string makes fromString throw, which ends the
                // whole read.
                val id = UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("id")))
                val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                val frequency = cursor.getString(cursor.getColumnIndexOrThrow("frequency"))
                val description = cursor.getString(cursor.getColumnIndexOrThrow("description"))

                result.add(Place(id, name, frequency, description))
            }
            return result;
        }
    }
}
