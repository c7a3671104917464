/*
 * Contract for places attached to a flight plan: lookup and text search by plan id, adding one or
 * many links, removing one, and per-plan listeners that receive a list of places.
 */
package cz.pellalin.planewalkie.services

import cz.pellalin.planewalkie.models.FlightPlan
import cz.pellalin.planewalkie.models.Place
import java.io.IOException
import java.util.UUID
import java.util.function.Consumer

interface FlightPlanPlaceService {
    fun getByPlanId(id: UUID): List<Place>
    @Throws(IOException::class)
    fun add(flightPlan: FlightPlan, place: Place)
    fun addAll(flightPlan: FlightPlan, places: List<Place>)
    fun delete(flightPlan: FlightPlan, place: Place)
    fun search(id: UUID, searchText: String): List<Place>
    fun addListChangeListener(flightPlaceId: UUID, handler: Consumer<List<Place>>)
    fun removeListChangeListener(flightPlaceId: UUID, handler: Consumer<List<Place>>)
}
