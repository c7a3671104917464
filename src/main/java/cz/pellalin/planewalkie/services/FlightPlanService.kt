/*
 * Contract for storing flight plans: read all or by id, add (only the single add declares
 * IOException), update, delete, text search, and listeners that receive a list of plans.
 */
package cz.pellalin.planewalkie.services

import cz.pellalin.planewalkie.models.FlightPlan
import java.io.IOException
import java.util.UUID
import java.util.function.Consumer

interface FlightPlanService {
    fun getAll(): List<FlightPlan>
    fun getById(id: UUID): FlightPlan
    @Throws(IOException::class)
    fun add(flightPlan: FlightPlan)
    fun addAll(flightPlans: List<FlightPlan>)
    fun update(flightPlan: FlightPlan)
    fun delete(flightPlan: FlightPlan)
    fun search(searchText: String): List<FlightPlan>
    fun addListChangeListener(handler: Consumer<List<FlightPlan>>)
    fun removeListChangeListener(handler: Consumer<List<FlightPlan>>)
}
