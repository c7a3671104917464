/*
 * Place record; the two-argument constructor assigns a random UUID and an empty description.
 */
package cz.pellalin.planewalkie.models

import java.util.UUID

data class Place(
    val id: UUID,
    val name: String,
    val frequency: String,
    val description: String
) {
    constructor(name: String, frequency: String) : this(UUID.randomUUID(), name, frequency, "")
}
