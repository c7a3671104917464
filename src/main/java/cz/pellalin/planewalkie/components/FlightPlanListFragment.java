/*
 * Shows the flight plans in a RecyclerView fed by FlightPlanService. It stays current through a
 * list-change listener that is added in onCreateView and removed in onDestroyView. The search box
 * swaps the adapter's items for the service's search results. The add item and a long press open
 * FlightPlanDialog, whose save and delete callbacks go to the service, which then notifies the
 * listener. A tap navigates to FlightPlanDetailFragment with the plan in a bundle.
 */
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
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.components.dialogs.FlightPlanDialog;
import cz.pellalin.planewalkie.databinding.FragmentFlightPlanListBinding;
import cz.pellalin.planewalkie.models.FlightPlan;
import cz.pellalin.planewalkie.services.FlightPlanService;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Lists the flight plans by name. A tap opens the plan, a long press edits or deletes it.
 */
@AndroidEntryPoint
public class FlightPlanListFragment extends Hilt_FlightPlanListFragment {

    /**
     * Injected by Hilt when the fragment attaches, before onCreateView reads it.
     */
    @Inject
    protected FlightPlanService flightPlanService;
    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private FragmentFlightPlanListBinding binding;
    /**
     * Built anew in each onCreateView, so every recreated view gets a fresh adapter seeded with
     * the current plans.
     */
    private ListAdapter<FlightPlan> adapter;
    /**
     * Kept in a field, because removeListChangeListener needs the same instance that was added.
     */
    private Consumer<List<FlightPlan>> listChangeListener;

    /**
     * Without this flag onCreateOptionsMenu is never called, so search and add would not appear.
     */
    public FlightPlanListFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The name is the primary line and the description the secondary line.
        adapter = new ListAdapter<FlightPlan>(flightPlanService.getAll(),
                p -> p.getName(), p -> p.getDescription(), null);
        // Every change in the service replaces the adapter's items, also a filtered list.
        listChangeListener = adapter::setItems;
        // Registered once per view; onDestroyView removes this same instance, so only the live
        // view's adapter gets updates.
        flightPlanService.addListChangeListener(listChangeListener);

        binding = FragmentFlightPlanListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.FlightPlanList.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.FlightPlanList.addItemDecoration(dividerItemDecoration);
        binding.FlightPlanList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setClickListener((v, flightPlan) -> openFlightPlan(flightPlan));
        // A long press always opens the edit dialog; deleting happens from inside that dialog.
        adapter.setLongClickListener((v, flightPlan) -> showEditFlightPlanDialog(flightPlan));
        binding.FlightPlanList.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_flight_plan_list, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action; filtering has
                // already happened on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A blank query restores the full list; otherwise the service searches by name.
                String searchText = newText.trim();
                List<FlightPlan> newPlans;
                // For example, a query of spaces trims to empty and shows every plan, while " Brno
                // " is searched as "Brno".
                if (searchText.length() == 0) {
                    newPlans = flightPlanService.getAll();
                } else {
                    newPlans = flightPlanService.search(searchText);
                }
                adapter.setItems(newPlans);
                // Returning false leaves the SearchView free to run its default action, such as
                // showing suggestions.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_flight_plan) {
            showAddFlightPlanDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showAddFlightPlanDialog() {
        // A failed add is reported as a long toast with the exception's localized message.
        FlightPlanDialog dialog = FlightPlanDialog.newCreateInstance();
        dialog.setOnSaveListener(flightPlan -> {
            try {
                flightPlanService.add(flightPlan);
            } catch (IOException e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
        dialog.show(getChildFragmentManager(), "FlightPlanDialog");
    }

    private void showEditFlightPlanDialog(FlightPlan flightPlan) {
        FlightPlanDialog dialog = FlightPlanDialog.newEditInstance(flightPlan);
        // Update and delete go straight to the service; unlike add, no exception is caught here.
        dialog.setOnSaveListener(flightPlanService::update);
        dialog.setOnDeletedListener(flightPlanService::delete);
        dialog.show(getChildFragmentManager(), "FlightPlanDialog");
    }

    /**
     * FlightPlanDetailFragment reads the plan from the "flightPlan" argument.
     */
    private void openFlightPlan(FlightPlan flightPlan) {
        Bundle bundle = new Bundle();
        // A different key would leave the detail screen with a null plan and a
        // NullPointerException at its first getId.
        bundle.putSerializable("flightPlan", flightPlan);
        // Uses the graph's action from this fragment to the detail fragment, and the bundle
        // becomes the destination's arguments.
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_FlightPlanListFragment_to_FlightPlanDetailFragment, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Without this removal, the service would keep calling setItems on an adapter whose view
        // is gone, and each recreated view would add one more listener.
        flightPlanService.removeListChangeListener(listChangeListener);
    }
}
