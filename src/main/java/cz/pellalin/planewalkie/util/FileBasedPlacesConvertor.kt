/*
 * Moves places from the file store into SQLite once, then deletes the file. It only runs when the
 * target is the SQLite service and a places file exists. Failures show up as a toast instead of
 * propagating.
 */
package cz.pellalin.planewalkie.util

import android.content.Context
import android.widget.Toast
import cz.pellalin.planewalkie.services.FileBasedPlaceService
import cz.pellalin.planewalkie.services.PlaceService
import cz.pellalin.planewalkie.services.SqlitePlaceService
import java.io.IOException

object FileBasedPlacesConvertor {
    // Moves places from the file-based storage into the SQLite storage and removes the file
    @JvmStatic
    fun convert(context: Context, newPlaceService: PlaceService, fileBasedPlaceService: FileBasedPlaceService) {
        if (newPlaceService !is SqlitePlaceService) return;
        if (!fileBasedPlaceService.hasPlacesFile()) return;

        // The file is deleted only after setPlaces succeeds. If an insert throws an IOException,
        // the file is kept for the next attempt.
        try {
            newPlaceService.setPlaces(fileBasedPlaceService.places);
            fileBasedPlaceService.deletePlacesFile();
        } catch (e: IOException) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_LONG).show();
        }
    }
}
