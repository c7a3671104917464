package cz.pellalin.planewalkie.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Like Event, but the listeners are Runnables and receive no value.
 */
public class VoidEvent {
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /**
     * Removes the first listener equal to the given one; the same instance must be passed.
     */
    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Iterates over a copy, so a listener may remove itself or others while being called.
     */
    public void broadcast() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
