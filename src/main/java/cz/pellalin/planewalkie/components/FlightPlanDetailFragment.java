package cz.pellalin.planewalkie.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.components.dialogs.ChoiceDialog;
import cz.pellalin.planewalkie.components.dialogs.DeletePlaceConfirmDialog;
import cz.pellalin.planewalkie.components.dialogs.SelectPlaceDialog;
import cz.pellalin.planewalkie.databinding.FragmentFlightPlanDetailBinding;
import cz.pellalin.planewalkie.models.FlightPlan;
import cz.pellalin.planewalkie.models.FrequencyType;
import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.services.FlightPlanPlaceService;
import cz.pellalin.planewalkie.services.PlaceService;
import cz.pellalin.planewalkie.services.WalkieService;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * The places of one flight plan, given in the "flightPlan" argument. A tap sends the place's
 * frequency to the walkie, a long press removes the place from the plan.
 */
@AndroidEntryPoint
public class FlightPlanDetailFragment extends Hilt_FlightPlanDetailFragment {

    @Inject
    protected FlightPlanPlaceService flightPlanPlaceService;
    @Inject
    protected PlaceService placeService;
    @Inject
    protected WalkieService walkieService;
    private FragmentFlightPlanDetailBinding binding;
    private FlightPlan flightPlan;
    private PlaceAdapter placeAdapter;
    /**
     * Kept in a field, because removeListChangeListener needs the same instance that was added.
     */
    private Consumer<List<Place>> placeListChangeListener;
    private Disposable setPlaceCompletable = null;

    /**
     * Without this flag onCreateOptionsMenu is never called, so search and add would not appear.
     */
    public FlightPlanDetailFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        flightPlan = (FlightPlan) requireArguments().getSerializable("flightPlan");

        placeAdapter = new PlaceAdapter(flightPlanPlaceService.getByPlanId(flightPlan.getId()));
        // Every change of this plan's places replaces the adapter's items, also a filtered list.
        placeListChangeListener = placeAdapter::setItems;
        flightPlanPlaceService.addListChangeListener(flightPlan.getId(), placeListChangeListener);

        binding = FragmentFlightPlanDetailBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.PlaceList.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.PlaceList.addItemDecoration(dividerItemDecoration);
        binding.PlaceList.setLayoutManager(new LinearLayoutManager(getContext()));
        placeAdapter.setClickListener(this::onPlaceClick);
        placeAdapter.setLongClickListener((v, place) -> showDeletePlaceDialog(place));
        binding.PlaceList.setAdapter(placeAdapter);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_flight_plan_detail, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A blank query restores the plan's full list; otherwise the service searches
                // among the plan's places by name.
                String searchText = newText.trim();
                List<Place> newPlaces;
                if (searchText.length() == 0) {
                    newPlaces = flightPlanPlaceService.getByPlanId(flightPlan.getId());
                } else {
                    newPlaces = flightPlanPlaceService.search(flightPlan.getId(), searchText);
                }
                placeAdapter.setItems(newPlaces);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_place) {
            showAddPlaceDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers all stored places. A read failure is shown as a toast and no dialog opens.
     */
    private void showAddPlaceDialog() {
        List<Place> places;
        try {
            places = placeService.getPlaces();
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        SelectPlaceDialog dialog = new SelectPlaceDialog(places);
        // A place already in the plan is refused by the storage, and the error is shown.
        dialog.setOnPickListener(place -> {
            try {
                flightPlanPlaceService.add(flightPlan, place);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
        dialog.show(getChildFragmentManager(), "SelectPlaceDialog");
    }

    /**
     * Removes the place from this plan only; the place itself stays stored.
     */
    private void showDeletePlaceDialog(Place place) {
        DeletePlaceConfirmDialog.createDeleteConfirmDialog(
                () -> flightPlanPlaceService.delete(flightPlan, place))
                .show(getChildFragmentManager(), "DeleteConfirmDialog");
    }

    private void onPlaceClick(View v, Place place) {
        Map<CharSequence, Runnable> choices = new LinkedHashMap<>();
        choices.put(getString(R.string.PRIMARY_FREQUENCY),
                () -> setFrequency(FrequencyType.Primary, place));
        choices.put(getString(R.string.SECONDARY_FREQUENCY),
                () -> setFrequency(FrequencyType.Secondary, place));
        new ChoiceDialog(getString(R.string.PICK_FREQUENCY_TYPE), choices)
                .show(getChildFragmentManager(), "ChoiceDialog");
    }

    /**
     * Same as in FrequencyFragment: the walkie call runs on the IO scheduler, the Waiter overlay
     * shows until it ends, and the application context keeps the toasts valid.
     */
    private void setFrequency(FrequencyType type, Place place) {
        final var ctx = requireActivity().getApplicationContext();
        binding.Waiter.getRoot().setVisibility(View.VISIBLE);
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

    /**
     * The pending frequency call is disposed here, so its callbacks cannot reach the null binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        flightPlanPlaceService.removeListChangeListener(flightPlan.getId(), placeListChangeListener);
        if (setPlaceCompletable != null) {
            setPlaceCompletable.dispose();
        }
    }
}
