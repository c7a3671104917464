/*
 * Serializable flight plan; the name-only constructor assigns a random UUID and an empty
 * description.
 */
package cz.pellalin.planewalkie.models

import java.io.Serializable
import java.util.UUID

data class FlightPlan(val id: UUID, val name: String, val description: String) : Serializable {
    constructor(name: String) : this(UUID.randomUUID(), name, "")
}
