/*
 * Drives the flight-plan screens under Robolectric the way a user would. Each test gets a
 * connected MainActivity from DemoApp, taps the home flight-plan button, then works the toolbar
 * menu, dialogs and RecyclerView rows. Before each test the RxJava io scheduler is swapped for the
 * trampoline, so database and send work runs on the calling thread. DemoApp.idle then runs after
 * every action so that queued UI work finishes before the next assertion. Rows are read back from
 * whichever list the current navigation fragment holds, and seed writes places and a plan straight
 * through the SQLite services before the UI opens.
 */
package cz.pellalin.planewalkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import cz.pellalin.planewalkie.activities.MainActivity;
import cz.pellalin.planewalkie.models.FlightPlan;
import cz.pellalin.planewalkie.models.Place;
import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper;
import cz.pellalin.planewalkie.services.SqliteFlightPlanPlaceService;
import cz.pellalin.planewalkie.services.SqliteFlightPlanService;
import cz.pellalin.planewalkie.services.SqlitePlaceService;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Flight plans, one plan and its choice dialog, from the launcher: demo mode in About, pick, connect, then
 * MainActivity, HomeFragment and its FlightPlanButton.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightPlanTest {
    /**
     * The Robolectric application. It supplies string resources for the assertions and the context
     * for the database helper in seed.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFlightPlans. Every helper that reads the menu, dialogs or lists goes through it,
     * so each test must call openFlightPlans or openPlan before using them.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // With the trampoline, work subscribed on Schedulers.io runs inline, so query and insert
        // results are already delivered once idle drains the main looper. Without it, assertions
        // could run before the storage answers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Drops the scheduler override so it does not carry into other test classes run in the
        // same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void planListAddsSearchesEditsDeletesAndOpens() {
        openFlightPlans();
        // A name of only spaces is refused: the toast appears but the dialog stays open. It is
        // dismissed by hand so that the next addPlan finds its own dialog as the latest one.
        addPlan("  ");
        assertEquals(app.getString(R.string.FLIGHT_PLAN_NAME_REQUIRED), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        addPlan("ZULU");
        addPlan("ALPHA");
        // ZULU was added before ALPHA yet is listed second, so the list is ordered by name, not by
        // insertion.
        assertEquals(Arrays.asList("ALPHA", "ZULU"), rows(R.id.name));

        // The lowercase query still matches ZULU, so the filter ignores case. The empty query then
        // brings both rows back.
        search("zu");
        assertEquals(Arrays.asList("ZULU"), rows(R.id.name));
        search("");
        assertEquals(Arrays.asList("ALPHA", "ZULU"), rows(R.id.name));

        // A long click on row 1 (ZULU) opens the edit dialog. The new name and description replace
        // the old ones, and the list sorts again with YANKEE second.
        row(1).performLongClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.flight_plan_name)).setText("YANKEE");
        ((EditText) dialog.findViewById(R.id.flight_plan_description)).setText("Via Brno");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("ALPHA", "YANKEE"), rows(R.id.name));
        // The description is shown in the row's frequency view. ALPHA was added without one, hence
        // its empty text.
        assertEquals(Arrays.asList("", "Via Brno"), rows(R.id.frequency));

        row(1).performLongClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("ALPHA"), rows(R.id.name));

        // A trigger now aborts every insert into flight_plans, so the next add fails inside
        // SQLite. The error is shown as a toast, and the list still holds only ALPHA.
        PlacesTest.refuseInserts(activity, "flight_plans");
        addPlan("XRAY");
        assertEquals("Nepodařilo se vložit záznam", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("ALPHA"), rows(R.id.name));

        // A plain click on a row, unlike a long click, navigates to that plan's detail
        // destination.
        row(0).performClick();
        idle();
        assertEquals(R.id.FlightPlanDetailFragment,
                navHost().getNavController().getCurrentDestination().getId());
    }

    @Test
    public void planDetailAddsSearchesRemovesAndSends() {
        // Both places exist but are not linked to TRIP, so the opened plan starts with no rows.
        seed(false, new Place("PRAHA", "118.100"), new Place("BRNO", "122.605"));
        openPlan();
        assertEquals(Arrays.asList(), rows(R.id.name));
        // The picker lists every stored place, including ones already in the plan (the later pick
        // of item 0 proves it), so items 0 and 1 add both seeded places.
        for (int i = 0; i < 2; i++) {
            menu().performIdentifierAction(R.id.action_add_place, 0);
            idle();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
            idle();
        }
        // Picked in picker order, shown sorted by name.
        assertEquals(Arrays.asList("BRNO", "PRAHA"), rows(R.id.name));
        // A place already in the plan is refused, and the error is shown.
        menu().performIdentifierAction(R.id.action_add_place, 0);
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        idle();
        assertEquals("Nepodařilo se vložit záznam", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("BRNO", "PRAHA"), rows(R.id.name));
        search("pra");
        assertEquals(Arrays.asList("PRAHA"), rows(R.id.name));
        search("");

        // Row 1 is PRAHA. A single confirmation removes it from the plan, leaving only BRNO.
        row(1).performLongClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("BRNO"), rows(R.id.name));

        // Tapping a row opens the frequency choice dialog. Button 1 is the secondary choice, by
        // the order checked in choiceDialogShowsChoicesInOrderRunsOneAndCloses.
        row(0).performClick();
        idle();
        choiceButtons().get(1).performClick();
        // The waiter is visible between the click and idle because the send only finishes when
        // idle runs the queued work. It is hidden again afterwards.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Waiter).getVisibility());
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.Waiter).getVisibility());
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        // The last recorded packet of the secondary send for BRNO. It starts with the same two
        // bytes as the secondary packet asserted in PlacesTest.tapOnPlaceSendsItsFrequency.
        assertEquals("02 52 7A 79 42 52 4E 4F 20 20 20 20 03", lastPacket());
    }

    @Test
    public void choiceDialogShowsChoicesInOrderRunsOneAndCloses() {
        // Unlike the previous test, the place is linked to TRIP here, so the plan opens with one
        // row.
        seed(true, new Place("ZLIN", "122.603"));
        openPlan();
        row(0).performClick();
        idle();
        // Kept before any click so that isShowing can be checked later on this same dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<Button> buttons = choiceButtons();
        assertEquals(2, buttons.size());
        assertEquals(app.getString(R.string.PRIMARY_FREQUENCY), buttons.get(0).getText().toString());
        assertEquals(app.getString(R.string.SECONDARY_FREQUENCY), buttons.get(1).getText().toString());

        // Button 0 is the primary choice. Choosing it runs the send and also dismisses the dialog.
        buttons.get(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The primary choice ran: 122.603 is no multiple of 5 kHz, so the error is shown.
        assertEquals("java.lang.AssertionError", ShadowToast.getTextOfLatestToast());
        // The waiter is hidden after a failed send too, not only after a successful one.
        assertEquals(View.GONE, activity.findViewById(R.id.Waiter).getVisibility());
    }

    /** Stores the places and a plan TRIP; with link, the places belong to it. */
    private void seed(boolean link, Place... places) {
        // A separate helper on the same application context. The rows it writes later appear in
        // the UI, so both use one database.
        PlaneWalkieDbHelper db = new PlaneWalkieDbHelper(app);
        FlightPlan plan = new FlightPlan("TRIP");
        new SqlitePlaceService(db).addPlaces(Arrays.asList(places));
        new SqliteFlightPlanService(db).add(plan);
        // Without the link, TRIP exists with no places, and the places are only offered by the
        // add-place picker.
        if (link) {
            new SqliteFlightPlanPlaceService(db).addAll(plan, Arrays.asList(places));
        }
    }

    private void openFlightPlans() {
        // Each call builds a fresh DemoApp and replaces activity with its MainActivity.
        activity = new DemoApp().main;
        activity.findViewById(R.id.FlightPlanButton).performClick();
        idle();
    }

    /**
     * Opens row 0 of the plan list. That is TRIP only because seed has stored it as the sole plan.
     */
    private void openPlan() {
        openFlightPlans();
        row(0).performClick();
        idle();
    }

    /**
     * Fills only the name field, so the description stays empty.
     */
    private void addPlan(String name) {
        menu().performIdentifierAction(R.id.action_add_flight_plan, 0);
        idle();
        // If a refused name leaves a dialog open, it stays the latest dialog, which is why the
        // first test dismisses it before calling this again.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.flight_plan_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Passing false sets the text without submitting it. The tests show that this alone filters
     * the list.
     */
    private void search(String text) {
        ((SearchView) menu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
        idle();
    }

    /**
     * Reads the choice buttons in layout order from the first child of the dialog's custom view.
     * The casts fail if that child is not a LinearLayout of Buttons.
     */
    private List<Button> choiceButtons() {
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        LinearLayout choices = (LinearLayout) custom.getChildAt(0);
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < choices.getChildCount(); i++) {
            buttons.add((Button) choices.getChildAt(i));
        }
        return buttons;
    }

    private String lastPacket() {
        List<String> packets = DemoApp.packets();
        // Throws when nothing has been sent, since the index is then -1.
        return packets.get(packets.size() - 1);
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
    }

    /**
     * Uses PlaceList when the current fragment has one (the plan detail) and FlightPlanList
     * otherwise.
     */
    private RecyclerView list() {
        View root = navHost().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        RecyclerView list = root.findViewById(
                root.findViewById(R.id.PlaceList) != null ? R.id.PlaceList : R.id.FlightPlanList);
        // Measuring and laying out at 480x800 makes the RecyclerView bind its view holders.
        // Without that, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private View row(int position) {
        // Only positions that fit into the 480x800 layout get a holder. Beyond that this throws a
        // NullPointerException.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> rows(int textId) {
        List<String> texts = new ArrayList<>();
        // list() is called again for each row, so every read lays the list out anew and sees its
        // current adapter.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        DemoApp.idle();
    }
}
