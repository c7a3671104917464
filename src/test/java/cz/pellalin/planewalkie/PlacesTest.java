/*
 * Tests the home screen, the places list, CSV import and export, frequency sending and the
 * migration of the old places file, all under Robolectric. Each test builds a DemoApp whose
 * MainActivity comes up connected in demo mode, and DemoApp.packets records what is sent. The io
 * scheduler is replaced by the trampoline so that storage and send work runs inline, and
 * DemoApp.idle runs after each action before anything is asserted. Helpers wrap the toolbar menu,
 * PlaceDialog, the confirmation dialogs and the FrequencyList RecyclerView. refuseInserts is
 * static and package-visible, so FlightPlanTest uses it as well.
 */
package cz.pellalin.planewalkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cz.pellalin.planewalkie.activities.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Home, places, CSV import and export, sending a place's frequency and the old places file, each
 * from the app as it starts, connected in demo mode (DemoApp).
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    @Before
    public void setUp() {
        // Work on Schedulers.io runs on the calling thread, so results are delivered by the time
        // idle drains the looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Removes the override so it does not leak into other test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * The chosen device, the switch (02 43), SUCCESS, and its error when not connected;
     * without a device the places button is off.
     */
    @Test
    public void homeShowsDeviceAndSwitchesFrequency() {
        // A new DemoApp is already connected. Its device address shows in the status text and
        // enables the places button.
        DemoApp app = new DemoApp();
        View home = app.shown().requireView();
        assertEquals("00:11:22:33:AA:BB", text(home, R.id.StatusTextView));
        assertTrue(home.findViewById(R.id.FrequencyButton).isEnabled());

        // packets() then holds exactly one entry, so nothing else was sent while the app started.
        home.findViewById(R.id.SwitchFrequencyButton).performClick();
        DemoApp.idle();
        assertEquals(List.of("02 43"), DemoApp.packets());
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());

        // A second tap on demoButton leaves the demo connection, so the same switch now reports
        // NOT_CONNECTED.
        app.demoButton.performClick();
        home.findViewById(R.id.SwitchFrequencyButton).performClick();
        DemoApp.idle();
        assertEquals("NOT_CONNECTED", ShadowToast.getTextOfLatestToast());

        // Clearing the saved device selection and building a new MainActivity leaves the places
        // button disabled.
        app.main.getSharedPreferences("cz.pellalin.planewalkie.SELECTED_DEVICE", 0).edit().clear().commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(again.findViewById(R.id.FrequencyButton).isEnabled());
    }

    /**
     * Sorted by name, search ignoring case, add and edit through PlaceDialog (its checks:
     * below), delete and clear all, each confirmed.
     */
    @Test
    public void placesListSearchAddEditDeleteAndClear() {
        DemoApp app = openPlaces();
        add(app, "TOWER", "118.100");
        add(app, "ALPHA", "122.605");
        // Added TOWER first, listed second: the list sorts by name.
        assertEquals(List.of("ALPHA", "TOWER"), names(app));

        // Mixed-case query, matched regardless of case.
        search(app, "tOw");
        assertEquals(List.of("TOWER"), names(app));
        search(app, "");
        assertEquals(List.of("ALPHA", "TOWER"), names(app));

        // A long click on BRAVO's row opens the prefilled PlaceDialog. fill overwrites both
        // fields, and the row keeps its sorted place.
        item(app, 1).performLongClick();
        fill("BRAVO", "118.105");
        assertEquals(List.of("ALPHA", "BRAVO"), names(app));
        // The frequency is stored and shown with its three decimals, just as typed.
        assertEquals("118.105", text(item(app, 1), R.id.frequency));

        item(app, 0).performLongClick();
        // The negative button of the long-click dialog leads to a delete confirmation, which
        // confirm then accepts.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        DemoApp.idle();
        confirm();
        assertEquals(List.of("BRAVO"), names(app));

        // Taken before the clear so that the detached row can still be tapped afterwards.
        View removed = item(app, 0);
        menu(app, R.id.clear_places);
        confirm();
        assertEquals(List.of(), names(app));
        // A row tapped after its removal has no adapter position and does nothing.
        removed.performClick();
        removed.performLongClick();
        // The latest dialog is still the dismissed clear confirmation, so neither tap opened a new
        // one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A list left with its screen no longer follows the places.
        RecyclerView.Adapter<?> left = ((RecyclerView) app.main.findViewById(R.id.FrequencyList)).getAdapter();
        app.main.getOnBackPressedDispatcher().onBackPressed();
        DemoApp.idle();
        app.main.findViewById(R.id.FrequencyButton).performClick();
        DemoApp.idle();
        add(app, "TOWER", "118.100");
        assertEquals(List.of("TOWER"), names(app));
        assertEquals(0, left.getItemCount());
    }

    /** A save that the storage refuses shows its error instead of crashing the app. */
    @Test
    public void refusedSaveShowsTheError() {
        DemoApp app = openPlaces();
        // Every insert into places now aborts in SQLite, so the save below fails at the storage.
        refuseInserts(app.main, "places");
        add(app, "TOWER", "118.100");
        assertEquals("Nepodařilo se vložit záznam", ShadowToast.getTextOfLatestToast());
        // The failed save leaves the list empty rather than showing a row that was never stored.
        assertEquals(List.of(), names(app));
    }

    /**
     * Import through the picker (wrong type, bad line, good document) and export of every
     * place; a document provider gives the types.
     */
    @Test
    public void importsAndExportsCsv() {
        // Registers Documents under the authority docs so that the resolver can answer getType for
        // the picked URIs. The stream contents come from the shadow resolver registrations below.
        ShadowContentResolver.registerProviderInternal("docs", new Documents());
        DemoApp app = openPlaces();
        ShadowContentResolver resolver = shadowOf(app.main.getContentResolver());
        resolver.registerInputStream(Uri.parse("content://docs/broken.csv"),
                new ByteArrayInputStream("TOWER;abc\n".getBytes()));
        resolver.registerInputStream(Uri.parse("content://docs/places.csv"),
                new ByteArrayInputStream("TOWER;118.1\nALPHA;122.605\n".getBytes()));
        ByteArrayOutputStream exported = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse("content://docs/out.csv"), exported);

        // places.txt is typed text/plain by Documents, so the import stops at the type check.
        pick(app, R.id.load_place_csv_file, "content://docs/places.txt");
        assertEquals(app.main.getString(R.string.input_must_be_a_csv), ShadowToast.getTextOfLatestToast());
        // abc is not a number, so the whole document is rejected with the parser's message. The
        // next import yields only its own two places, so no row of this one was kept.
        pick(app, R.id.load_place_csv_file, "content://docs/broken.csv");
        assertEquals("format incorrect, second is not a number", ShadowToast.getTextOfLatestToast());
        pick(app, R.id.load_place_csv_file, "content://docs/places.csv");
        assertEquals(List.of("ALPHA", "TOWER"), names(app));

        pick(app, R.id.export_place_csv_file, "content://docs/out.csv");
        // Every place is written in name order, one name;frequency line each, with a trailing
        // newline. The imported 118.1 comes out as 118.100.
        assertEquals("ALPHA;122.605\nTOWER;118.100\n", exported.toString());
    }

    /**
     * A tap, primary or secondary, the 13-byte packet with the waiter meanwhile, then
     * SUCCESS or the error.
     */
    @Test
    public void tapOnPlaceSendsItsFrequency() {
        DemoApp app = openPlaces();
        add(app, "TOWER", "122.605");
        // The waiter lives in the shown fragment's view, so it is looked up once and checked
        // across the sends.
        View waiter = app.shown().requireView().findViewById(R.id.Waiter);

        item(app, 0).performClick();
        // choose does not idle, so the waiter can be seen while the send is still queued.
        choose(R.id.PrimaryFrequencyButton);
        assertEquals(View.VISIBLE, waiter.getVisibility());
        DemoApp.idle();
        assertEquals(View.GONE, waiter.getVisibility());
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        item(app, 0).performClick();
        choose(R.id.SecondaryFrequencyButton);
        DemoApp.idle();
        // The primary and secondary packets differ only in their second byte, so that byte alone
        // tells the two choices apart.
        assertEquals(List.of("02 55 7A 79 54 4F 57 45 52 20 20 20 03",
                "02 52 7A 79 54 4F 57 45 52 20 20 20 03"), DemoApp.packets());

        // Leaves the demo connection. The next send fails, and the waiter is still hidden
        // afterwards.
        app.demoButton.performClick();
        item(app, 0).performClick();
        choose(R.id.PrimaryFrequencyButton);
        DemoApp.idle();
        assertEquals(View.GONE, waiter.getVisibility());
        assertEquals("NOT_CONNECTED", ShadowToast.getTextOfLatestToast());

        // The choice dialog comes back without its listener when the screen is recreated; a tap
        // then only closes it.
        item(app, 0).performClick();
        // Idle first, so the choice dialog is showing before the activity is recreated.
        DemoApp.idle();
        app.main.recreate();
        choose(R.id.PrimaryFrequencyButton);
        DemoApp.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** places_override.csv of an earlier version moves into SQLite when home opens. */
    @Test
    public void oldPlacesFileMovesIntoSqlite() throws Exception {
        // Written into the app's files directory before DemoApp starts.
        File old = new File(RuntimeEnvironment.getApplication().getFilesDir(), "places_override.csv");
        Files.write(old.toPath(), "TOWER;118.1\n".getBytes());
        DemoApp app = new DemoApp();
        // The file is already gone before the places screen opens, so the move happens while the
        // app starts up.
        assertFalse(old.exists());
        app.main.findViewById(R.id.FrequencyButton).performClick();
        DemoApp.idle();
        assertEquals(List.of("TOWER"), names(app));
        // 118.1 from the old file is stored with three decimals.
        assertEquals("118.100", text(item(app, 0), R.id.frequency));
    }

    /**
     * PlaceDialog: name of up to 8 A-Z or spaces with at least one letter (then stripped), frequency up to 3 digits, a dot, 3 decimals
     * ending in 0 or 5; a mismatch shows its toast and the dialog stays.
     */
    @Test
    public void placeDialogChecksNameAndFrequency() {
        DemoApp app = openPlaces();
        String name = app.main.getString(R.string.PLACE_NAME_REQUIRED);
        String frequency = app.main.getString(R.string.INVALID_FREQUENCY);
        // Each row holds a name, a frequency and the toast expected: an empty name, only spaces,
        // lowercase, nine letters and a digit fail the name check. A frequency ending in 3, with
        // two decimals, with four integer digits or with a comma fails the frequency check.
        String[][] rejected = {{"", "122.605", name}, {"   ", "122.605", name}, {"tower", "122.605", name}, {"ABCDEFGHI", "122.605", name},
                {"A1", "122.605", name}, {"TOWER", "122.603", frequency}, {"TOWER", "122.60", frequency},
                {"TOWER", "1122.605", frequency}, {"TOWER", "122,605", frequency}};
        // The add dialog is opened once. Each rejected save leaves it showing, so every iteration
        // refills the same dialog through latestDialog.
        menu(app, R.id.add_place);
        for (String[] r : rejected) {
            AlertDialog dialog = fill(r[0], r[1]);
            // The message includes the input, so a failing case names itself.
            assertEquals(r[0] + " " + r[1], r[2], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // The trailing spaces are stripped to A B C, and a frequency with no integer digits passes
        // and is shown as typed.
        assertFalse(fill("A B C   ", ".125").isShowing());
        assertEquals(List.of("A B C"), names(app));
        assertEquals(".125", text(item(app, 0), R.id.frequency));
    }

    /** Makes the storage refuse every new row of the table. */
    static void refuseInserts(Context context, String table) {
        // Opens the app's PlaneWalkie.db file directly. Try-with-resources closes only this
        // handle.
        try (SQLiteDatabase db = context.openOrCreateDatabase("PlaneWalkie.db", 0, null)) {
            // The trigger name refuse is fixed, so this can be called only once per database.
            // RAISE(ABORT) fails the insert, and the app turns that into its error toast.
            db.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON " + table + " BEGIN SELECT RAISE(ABORT, 'refused'); END");
        }
    }

    private static DemoApp openPlaces() {
        DemoApp app = new DemoApp();
        // Opens the places screen from home and lets it load before returning.
        app.main.findViewById(R.id.FrequencyButton).performClick();
        DemoApp.idle();
        return app;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void menu(DemoApp app, int id) {
        ((Toolbar) app.main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        DemoApp.idle();
    }

    /**
     * The places screen's search item is actionSearch, not the action_search id the flight-plan
     * screens use.
     */
    private static void search(DemoApp app, String query) {
        ((SearchView) ((Toolbar) app.main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch)
                .getActionView()).setQuery(query, false);
        DemoApp.idle();
    }

    private static AlertDialog latestDialog() {
        // Drains first so that a dialog opened by the last click is the one returned.
        DemoApp.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Fills the PlaceDialog shown and presses Save. */
    private static AlertDialog fill(String name, String frequency) {
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.place_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.place_frequency)).setText(frequency);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DemoApp.idle();
        return dialog;
    }

    private static void add(DemoApp app, String name, String frequency) {
        menu(app, R.id.add_place);
        fill(name, frequency);
    }

    private static void confirm() {
        // Accepts whichever confirmation dialog is latest and lets the change reach the list.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DemoApp.idle();
    }

    private static void choose(int button) {
        // No idle after the click, so callers can check the waiter before the send runs.
        latestDialog().findViewById(button).performClick();
    }

    private static View item(DemoApp app, int position) {
        RecyclerView list = app.main.findViewById(R.id.FrequencyList);
        // Throws a NullPointerException for a position without a bound holder, for example one
        // removed from the list.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(DemoApp app) {
        RecyclerView list = app.main.findViewById(R.id.FrequencyList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(item(app, i), R.id.name));
        }
        return names;
    }

    /** The picker hands the document back as its result. */
    private static void pick(DemoApp app, int menuItem, String uri) {
        // The menu item starts a picker activity for a result. That same intent is answered with
        // RESULT_OK and the given URI, as a document picker would.
        menu(app, menuItem);
        ShadowActivity activity = shadowOf(app.main);
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(uri)));
        DemoApp.idle();
    }

    /** A document provider: only the type of a document, by its extension. */
    private static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Any path ending in .csv is text/csv, and every other path, such as places.txt, is
            // text/plain.
            return uri.getPath().endsWith(".csv") ? "text/csv" : "text/plain";
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }
}
