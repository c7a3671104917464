/*
 * Shows the stored places as a searchable list, lets the user add, edit, delete, clear, import and
 * export them as CSV, and passes a clicked place with a chosen frequency type to WalkieService.
 * Every change the fragment makes goes through PlaceService, and the adapter is refilled by the
 * change listener registered in onCreateView and removed in onDestroyView. CSV files reach the
 * store through two activity-result launchers, which open a content URI and hand the stream to
 * PlaceCsvSerializer. Storage IOExceptions are reported as long toasts instead of being rethrown.
 * The frequency call runs on an RxJava io thread while a waiter overlay is shown.
 */
package cz.pellalin.planewalkie.components;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.components.dialogs.DeletePlaceConfirmDialog;
import cz.pellalin.planewalkie.components.dialogs.PlaceDialog;
import cz.pellalin.planewalkie.components.dialogs.PrimarySecondaryFrequencyDialog;
import cz.pellalin.planewalkie.databinding.FrequencyFragmentBinding;
import cz.pellalin.planewalkie.models.FrequencyType;
import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.services.FileBasedPlaceService;
import cz.pellalin.planewalkie.services.PlaceCsvSerializer;
import cz.pellalin.planewalkie.services.PlaceService;
import cz.pellalin.planewalkie.services.WalkieService;
import cz.pellalin.planewalkie.util.FileBasedPlacesConvertor;
import cz.pellalin.planewalkie.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Inject;

@AndroidEntryPoint
public class FrequencyFragment extends Hilt_FrequencyFragment {

    /**
     * Used twice: as the picker's MIME filter in showLoadPlaceCsvFilePicker, and to check the
     * chosen file's type in isAllowedMimeType.
     */
    private final static String[] allowedMimes = {"text/csv", "text/comma-separated-values"};
    @Inject
    protected PlaceService placeService;
    @Inject
    protected WalkieService walkieService;
    @Inject
    protected FileBasedPlaceService fileBasedPlaceService;
    @Inject
    protected PlaceCsvSerializer placeCsvSerializer;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FrequencyFragmentBinding binding;
    /**
     * Created in onCreateView and wired to the RecyclerView in onViewCreated, which relies on it
     * already existing.
     */
    private PlaceAdapter placeAdapter;
    /**
     * Kept in a field, because removePlaceChangeListener needs the same instance that was added.
     */
    private Consumer<List<Place>> placeChangeListener;
    /**
     * Holds the setFrequency subscription so onDestroyView can dispose it.
     */
    private Disposable setPlaceCompletable = null;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; this launcher handles the file chosen for import.
     */
    private final ActivityResultLauncher<Intent> pickPlaceSaveCsvFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A RESULT_OK without a data Intent fails here with a NullPointerException.
            Uri uri = Objects.requireNonNull(result.getData()).getData();
            ContentResolver cr = requireContext().getContentResolver();
            // ContentResolver.getType can return null, which the allowed list does not contain, so
            // a file of unknown type is rejected too.
            if (!isAllowedMimeType(cr, uri)) {
                Toast.makeText(getContext(), R.string.input_must_be_a_csv, Toast.LENGTH_LONG).show();
                return;
            }
            // Try-with-resources closes the stream after loadPlaces, including when it reports an
            // error.
            try (InputStream is = cr.openInputStream(uri)) {
                loadPlaces(is);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    });
    /**
     * Handles the document created by showExportPlaceCsvFilePicker; the file type is not checked
     * here because the app chose it.
     */
    private final ActivityResultLauncher<Intent> pickPlaceExportCsvFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Uri uri = Objects.requireNonNull(result.getData()).getData();
            ContentResolver cr = requireContext().getContentResolver();
            try (OutputStream os = cr.openOutputStream(uri)) {
                exportPlaces(os);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    });

    public FrequencyFragment() {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        /**
         * LOAD PLACES
         */
        importOldPlaces();
        // Read after importOldPlaces, so any places the convertor writes into placeService are
        // already in the first list the adapter shows.
        placeAdapter = new PlaceAdapter(getCurrentPlaces());
        // From here on, every list PlaceService publishes replaces the adapter's items, so add,
        // edit, delete and import refresh the view without further calls.
        this.placeChangeListener = this.placeAdapter::setItems;
        this.placeService.addPlaceChangeListener(this.placeChangeListener);

        binding = FrequencyFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    private void importOldPlaces() {
        FileBasedPlacesConvertor.convert(requireContext(), placeService, fileBasedPlaceService);
    }

    /**
     * Never returns null: on an IOException it shows the message and returns an empty list.
     */
    private List<Place> getCurrentPlaces() {
        try {
            return this.placeService.getPlaces();
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
        return Collections.emptyList();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.FrequencyList.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.FrequencyList.addItemDecoration(dividerItemDecoration);
        binding.FrequencyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A short tap picks a frequency type for the place; a long press opens it for editing.
        this.placeAdapter.setClickListener(this::onPlaceClick);
        this.placeAdapter.setLongClickListener((v, place) -> {
            showEditPlaceDialog(place);
        });
        binding.FrequencyList.setAdapter(this.placeAdapter);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) item.getActionView();
        // Filtering happens on each keystroke, not on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // False lets the SearchView perform its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Trimming makes a query of only spaces count as empty, which restores the full
                // list.
                String searchText = newText.trim();
                List<Place> newPlaces;
                if (searchText.length() == 0) {
                    newPlaces = getCurrentPlaces();
                } else {
                    // Filters a fresh read from PlaceService rather than the adapter's current
                    // items, so deleting characters widens the result again. For example, the
                    // query " ab " keeps places whose names StringUtil.containsIgnoreCase matches
                    // against "ab".
                    newPlaces = getCurrentPlaces().stream()
                            .filter(place -> StringUtil.containsIgnoreCase(place.getName(), searchText))
                            .collect(Collectors.toList());
                }
                // A later place change from PlaceService replaces these items through
                // placeChangeListener.
                placeAdapter.setItems(newPlaces);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The four handled ids return true to consume the click; any other item goes to the
        // superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.add_place) {
            showAddPlaceDialog();
            return true;
        }
        if (id == R.id.load_place_csv_file) {
            showLoadPlaceCsvFilePicker();
            return true;
        }
        if (id == R.id.export_place_csv_file) {
            showExportPlaceCsvFilePicker();
            return true;
        }
        if (id == R.id.clear_places) {
            clearPlaces();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showAddPlaceDialog() {
        PlaceDialog dialog = PlaceDialog.newCreateInstance();
        // An IOException from the service is shown as a toast, like the other storage errors.
        dialog.setOnPlaceSavedListener(place -> {
            try {
                placeService.addPlace(place);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
        dialog.show(getChildFragmentManager(), "EditPlaceDialog");
    }

    private void clearPlaces() {
        // The places are deleted only after the user confirms in the dialog.
        DeletePlaceConfirmDialog.createDeleteConfirmDialog(() -> {
            try {
                placeService.deleteAll();
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        })
                .show(getChildFragmentManager(), "DeleteConfirmDialog");
    }

    private void showEditPlaceDialog(Place place) {
        PlaceDialog dialog = PlaceDialog.newEditInstance(place);
        // Saving and deleting are both reported back from the same edit dialog.
        dialog.setOnPlaceSavedListener(newPlace -> {
            try {
                placeService.updatePlace(newPlace);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
        dialog.setOnPlaceDeletedListener(placeToDelete -> {
            try {
                placeService.deletePlace(placeToDelete);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
        dialog.show(getChildFragmentManager(), "EditPlaceDialog");
    }

    private boolean isAllowedMimeType(ContentResolver cr, Uri uri) {
        String mime = cr.getType(uri);
        // Exact string comparison, so "text/csv; charset=utf-8" would not match.
        return Arrays.asList(allowedMimes).contains(mime);
    }

    private void loadPlaces(InputStream is) {
        try {
            // Places are added only after the whole stream has been deserialized; if
            // deserialization throws, none are added.
            List<Place> places = placeCsvSerializer.deserialize(is);
            placeService.addPlaces(places);
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showLoadPlaceCsvFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, allowedMimes);

        pickPlaceSaveCsvFileLauncher.launch(intent);
    }

    private void exportPlaces(OutputStream os) {
        try {
            // Writes the full stored list, not the search-filtered view.
            List<Place> places = placeService.getPlaces();
            placeCsvSerializer.serialize(os, places);
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showExportPlaceCsvFilePicker() {
        // ACTION_CREATE_DOCUMENT lets the user choose where to save; "places.csv" is only the
        // suggested name.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/csv");
        intent.putExtra(Intent.EXTRA_TITLE, "places.csv");

        pickPlaceExportCsvFileLauncher.launch(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Removes the same listener instance that was added, so the service no longer refills an
        // adapter whose view is gone.
        this.placeService.removePlaceChangeListener(this.placeChangeListener);
        // Stays null until the first frequency is set.
        if (this.setPlaceCompletable != null) {
            setPlaceCompletable.dispose();
        }
    }

    private void setFrequency(FrequencyType type, Place place) {
        // The application context is captured up front, so the toasts do not depend on the
        // fragment still being attached when the result arrives.
        final var ctx = requireActivity().getApplicationContext();
        binding.Waiter.getRoot().setVisibility(View.VISIBLE);
        // WalkieService.setFrequency runs on an io thread; success or error hides the waiter and
        // shows a short toast on the main thread.
        setPlaceCompletable = Completable.fromAction(() -> {
                    walkieService.setFrequency(type, place);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    binding.Waiter.getRoot().setVisibility(View.GONE);
                    Toast.makeText(ctx, "SUCCESS", Toast.LENGTH_SHORT).show();
                }, e -> {
                    binding.Waiter.getRoot().setVisibility(View.GONE);
                    Toast.makeText(ctx, e.toString(), Toast.LENGTH_SHORT).show();
                });
    }

    private void onPlaceClick(View v, Place place) {
        var newFragment = new PrimarySecondaryFrequencyDialog();
        // The chosen type is sent together with the place that was tapped.
        newFragment.setFrequencyChosenListener(frequencyType -> {
            setFrequency(frequencyType, place);

        });
        // Shown with the activity's fragment manager, unlike the place dialogs, which use the
        // child fragment manager.
        newFragment.show(requireActivity().getSupportFragmentManager(), "primarySecondaryFrequencyDialog");
    }
}
