/*
 * Two-value enum that tells a primary frequency from a secondary one.
 */
package cz.pellalin.planewalkie.models;

public enum FrequencyType {
    Primary,
    Secondary
}
