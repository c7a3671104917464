package cz.pellalin.planewalkie.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A list of listeners that all receive each broadcast value, in the order they were added.
 */
public class Event<T> {
    private final List<Consumer<T>> listeners = new ArrayList<>();

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    /**
     * Removes the first listener equal to the given one; the same instance must be passed.
     */
    public void removeListener(Consumer<T> listener) {
        listeners.remove(listener);
    }

    /**
     * Iterates over a copy, so a listener may remove itself or others while being called.
     */
    public void broadcast(T value) {
        for (Consumer<T> listener : new ArrayList<>(listeners)) {
            listener.accept(value);
        }
    }
}
