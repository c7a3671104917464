/*
 * Declares an empty final class with no members or behavior.
 */
package cz.pellalin.planewalkie;

public final class PlaneWalkie_ComponentTreeDeps {
}
