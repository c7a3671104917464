/*
 * Table and column names for the join table that links flight plans to places.
 */
package cz.pellalin.planewalkie.repositories

object FlightPlansPlacesContract {
    const val TABLE_NAME = "flight_plans_places"

    object FlightPlanPlaceEntry {
        const val COLUMN_FLIGHT_PLAN_ID = "flight_plan_id"
        const val COLUMN_PLACE_ID = "place_id"
    }
}
