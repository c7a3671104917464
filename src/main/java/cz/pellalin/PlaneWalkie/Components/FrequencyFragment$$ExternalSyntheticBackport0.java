/*
 * Declares a final class with no members beyond the implicit default constructor.
 */
package cz.pellalin.PlaneWalkie.Components;

public final class FrequencyFragment$$ExternalSyntheticBackport0 {
}
