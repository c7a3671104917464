package cz.pellalin.planewalkie.util

/**
 * Holds one mutable demo-mode flag that starts as false.
 */
class DemoStateHolder {
    var isDemo: Boolean = false;
}
