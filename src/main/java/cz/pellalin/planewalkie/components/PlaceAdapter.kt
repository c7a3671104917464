/*
 * Shows places in the generic list, mapping name, frequency and description to its three text
 * fields.
 */
package cz.pellalin.planewalkie.components

import cz.pellalin.planewalkie.models.Place

class PlaceAdapter(places: List<Place>) :
    ListAdapter<Place>(places, Place::name, Place::frequency, Place::description) {}
