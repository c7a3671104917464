/*
 * Checks that the SQLite place, flight plan and link services, all over one database helper, keep
 * the ordering, search and integrity rules the flight plan screens depend on. Each test stores
 * places first, then plans, then the links between them. The tests then read ids back from the
 * same model objects they stored. Link rows are counted straight from the table, so cascade
 * deletion is checked apart from the services' own queries.
 */
package cz.pellalin.planewalkie.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.DatabaseUtils;

import cz.pellalin.planewalkie.models.FlightPlan;
import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the flight plan screens rest on, on the app's database helper.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteFlightPlanServicesTest {
    /**
     * All three services share this helper, so rows written through one are visible to the others.
     */
    private final PlaneWalkieDbHelper db = new PlaneWalkieDbHelper(RuntimeEnvironment.getApplication());
    private final SqlitePlaceService places = new SqlitePlaceService(db);
    private final SqliteFlightPlanService plans = new SqliteFlightPlanService(db);
    private final SqliteFlightPlanPlaceService links = new SqliteFlightPlanPlaceService(db);

    /**
     * JUnit builds a new instance per test method, so these models start unstored in every test.
     */
    private final FlightPlan trip = new FlightPlan("TRIP");
    private final FlightPlan other = new FlightPlan("OTHER");
    /**
     * Same name as brno1 with a different frequency; praha shares brno1's frequency, so the sort
     * order between the three shows which key breaks ties.
     */
    private final Place brno2 = new Place("BRNO", "122.605");
    private final Place brno1 = new Place("BRNO", "118.100");
    private final Place praha = new Place("PRAHA", "118.100");

    @Test
    public void plansAreSortedAndSearchedByName() {
        plans.addAll(Arrays.asList(new FlightPlan("ZULU"), trip, new FlightPlan("ALPHA")));

        assertEquals(Arrays.asList("ALPHA", "TRIP", "ZULU"), planNames(plans.getAll()));
        // "Ri" finds TRIP, so plan search matches a substring regardless of case.
        assertEquals(Arrays.asList("TRIP"), planNames(plans.search("Ri")));
        // No match yields an empty list rather than null.
        assertEquals(Arrays.asList(), planNames(plans.search("x")));
    }

    @Test
    public void linksAreSortedSearchedWithinTheirPlanAndNotDuplicated() throws IOException {
        places.addPlaces(Arrays.asList(praha, brno2, brno1));
        plans.addAll(Arrays.asList(trip, other));
        links.addAll(trip, Arrays.asList(praha, brno2, brno1));
        links.add(other, praha);

        // brno1 (118.100) comes before brno2 (122.605), so links are sorted by name and then by
        // frequency.
        assertEquals(Arrays.asList(brno1, brno2, praha), links.getByPlanId(trip.getId()));
        assertEquals(Arrays.asList(brno1, brno2), links.search(trip.getId(), "Br"));
        // praha is other's only link and does not match, so the search stays within the given
        // plan.
        assertEquals(Arrays.asList(), links.search(other.getId(), "br"));
        // Linking the same plan and place a second time must fail with IOException.
        assertThrows(IOException.class, () -> links.add(trip, praha));
        // The rejected duplicate adds no row.
        assertEquals(3, links.getByPlanId(trip.getId()).size());
    }

    @Test
    public void deletingAPlanOrAPlaceRemovesItsLinks() throws IOException {
        places.addPlaces(Arrays.asList(praha, brno1));
        plans.addAll(Arrays.asList(trip, other));
        links.addAll(trip, Arrays.asList(praha, brno1));
        links.add(other, praha);

        // Removes trip's two links and keeps other's single link to praha.
        plans.delete(trip);
        assertEquals(1, linkCount());
        // Deleting a place removes its last link, while brno1 stays among the places.
        places.deletePlace(praha);
        assertEquals(0, linkCount());
        assertEquals(Arrays.asList(brno1), places.getPlaces());
    }

    private long linkCount() {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "flight_plans_places");
    }

    private static List<String> planNames(List<FlightPlan> list) {
        return list.stream().map(FlightPlan::getName).collect(java.util.stream.Collectors.toList());
    }
}
