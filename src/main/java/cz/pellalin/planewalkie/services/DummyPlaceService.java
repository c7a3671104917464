/*
 * Keeps places in an in-memory list with no persistence. After each change it broadcasts the whole
 * current list to listeners registered through the Event. Updates and deletions find a place by
 * comparing getId() values with ==, and a miss changes nothing and notifies no one.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.util.Event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.IntStream;

public class DummyPlaceService implements PlaceService {
    private final Event<List<Place>> placeChangedEvent =
            new Event<List<Place>>();
    private List<Place> placeList;

    public DummyPlaceService(List<Place> placeList) {
        // Copies the given list so that later add and remove calls on this service do not write
        // into the caller's list.
        this.placeList = new ArrayList<>(placeList);
    }

    public void addPlaceChangeListener(Consumer<List<Place>> handler) {
        this.placeChangedEvent.addListener(handler);
    }

    public void removePlaceChangeListener(Consumer<List<Place>> handler) {
        this.placeChangedEvent.removeListener(handler);
    }

    @Override
    public void setPlaces(List<Place> newPlaces) {
        // Stores the caller's list itself rather than a copy, so later adds and removes through
        // this service change that list.
        this.placeList = newPlaces;
        this.placeChangedEvent.broadcast(newPlaces);
    }

    @Override
    public void addPlace(Place newPlace) {
        placeList.add(newPlace);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public void addPlaces(List<Place> places) {
        placeList.addAll(places);
        placeChangedEvent.broadcast(placeList);
    }

    public void updatePlace(Place newPlace) {
        int index = IntStream.range(0, placeList.size())
                .filter(i -> placeList.get(i).getId() == newPlace.getId())
                .findFirst().orElse(-1);

        // No place has that id, so the method returns without notifying anyone.
        if (index == -1) return;

        placeList.set(index, newPlace);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public void deletePlace(Place place) {
        int index = IntStream.range(0, placeList.size())
                .filter(i -> placeList.get(i).getId() == place.getId())
                .findFirst().orElse(-1);

        if (index == -1) return;

        placeList.remove(index);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public void deleteAll() throws IOException {
        placeList.clear();
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public List<Place> getPlaces() {
        // Returns the live internal list, so a caller sees later changes made through this
        // service.
        return placeList;
    }
}
