/*
 * Keeps a list of places in memory and mirrors it to a private CSV file in the app's files
 * directory through the injected PlaceCsvSerializer. getPlaces loads the list lazily and setPlaces
 * replaces it. add, update, delete and deleteAll change the list in place, rewrite the whole file
 * and then broadcast the full list to change listeners. Because the methods that change the list
 * use placeList directly, getPlaces or setPlaces must run before them.
 */
package cz.pellalin.planewalkie.services;

import android.content.Context;

import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.util.Event;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import javax.inject.Inject;

public class FileBasedPlaceService implements PlaceService {

    private final Event<List<Place>> placeChangedEvent =
            new Event<List<Place>>();

    /**
     * Null until getPlaces loads it or setPlaces replaces it.
     */
    private List<Place> placeList;
    private static final String PLACE_OVERRIDE_FILE_NAME = "places_override.csv";

    private final Context context;
    private final PlaceCsvSerializer placeCsvParser;

    @Inject
    public FileBasedPlaceService(@ApplicationContext Context context, PlaceCsvSerializer placeCsvParser) {
        this.context = context;
        this.placeCsvParser = placeCsvParser;
    }

    @Override
    public void addPlaceChangeListener(Consumer<List<Place>> handler) {
        placeChangedEvent.addListener(handler);
    }

    @Override
    public void removePlaceChangeListener(Consumer<List<Place>> handler) {
        placeChangedEvent.removeListener(handler);
    }

    @Override
    public void setPlaces(List<Place> newPlaces) throws IOException {
        // MODE_PRIVATE replaces any existing file, so the file holds exactly the serialized list.
        try (FileOutputStream output = context.openFileOutput(PLACE_OVERRIDE_FILE_NAME, Context.MODE_PRIVATE)) {
            placeCsvParser.serialize(output, newPlaces);
            // Set only after serialization succeeds, so a failed write leaves the cached list and
            // listeners unchanged. The copy keeps later edits from changing the caller's list.
            placeList = new ArrayList<>(newPlaces);
            placeChangedEvent.broadcast(newPlaces);
        }
    }

    @Override
    public void addPlace(Place newPlace) throws IOException {
        // The list changes before the write. If writing throws, memory already holds the new place
        // but no broadcast is sent.
        placeList.add(newPlace);
        writePlaces(placeList);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public void addPlaces(List<Place> newPlaces) throws IOException {
        placeList.addAll(newPlaces);
        writePlaces(placeList);
        placeChangedEvent.broadcast(placeList);
    }
    @Override
    public void updatePlace(Place newPlace) throws IOException {
        int index = IntStream.range(0, placeList.size())
                .filter(i -> placeList.get(i).getId() == newPlace.getId())
                .findFirst().orElse(-1);

        // Id not found, so nothing is written or broadcast.
        if (index == -1) return;

        placeList.set(index, newPlace);
        writePlaces(placeList);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public void deletePlace(Place place) throws IOException {

        int index = IntStream.range(0, placeList.size())
                .filter(i -> placeList.get(i).getId() == place.getId())
                .findFirst().orElse(-1);

        if (index == -1) return;

        placeList.remove(index);
        writePlaces(placeList);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public void deleteAll() throws IOException {
        placeList.clear();
        writePlaces(placeList);
        placeChangedEvent.broadcast(placeList);
    }

    @Override
    public List<Place> getPlaces() throws IOException {
        // The first call reads the file, or gets an empty list when there is no file. Later calls
        // return the same live list object.
        if (placeList == null) {
            placeList = readPlaces();

            return placeList;
        } else {
            return placeList;
        }
    }

    private void writePlaces(List<Place> places) throws IOException {
        try (FileOutputStream output = context.openFileOutput(PLACE_OVERRIDE_FILE_NAME, Context.MODE_PRIVATE)) {
            placeCsvParser.serialize(output, places);
        }
    }

    public boolean hasPlacesFile() {
        File file = new File(context.getFilesDir(), PLACE_OVERRIDE_FILE_NAME);

        return file.exists();
    }

    public void deletePlacesFile() {
        File file = new File(context.getFilesDir(), PLACE_OVERRIDE_FILE_NAME);

        // Leaves the cached placeList as it is, so getPlaces keeps returning the old entries.
        file.delete();
    }

    private List<Place> readPlaces() throws IOException {
        if (hasPlacesFile()) {
            try (FileInputStream input = context.openFileInput(PLACE_OVERRIDE_FILE_NAME)) {
                return placeCsvParser.deserialize(input);
            }
        } else {
            return new ArrayList<>();
        }
    }
}
