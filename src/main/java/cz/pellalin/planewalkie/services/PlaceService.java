/*
 * Contract for storing a list of places and calling registered consumers with the updated list
 * after changes. The methods that change the list and getPlaces may throw IOException, so an
 * implementation can persist the list. DummyPlaceService keeps it in memory only, and
 * FileBasedPlaceService writes it to a CSV file.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.models.Place;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

public interface PlaceService {
    public void setPlaces(List<Place> newPlaces) throws IOException;

    public void addPlaceChangeListener(Consumer<List<Place>> handler);
    public void removePlaceChangeListener(Consumer<List<Place>> handler);

    public void addPlace(Place newPlace) throws IOException;

    public void addPlaces(List<Place> places) throws IOException;

    public void updatePlace(Place newPlace) throws IOException;

    public void deletePlace(Place place) throws IOException;

    public void deleteAll() throws IOException;

    List<Place> getPlaces() throws IOException;
}
