/*
 * Declares an empty final class with no fields or methods.
 */
package cz.pellalin.planewalkie.services;

public final class PlaceCsvParserImpl$$ExternalSyntheticBackport0 {
}
