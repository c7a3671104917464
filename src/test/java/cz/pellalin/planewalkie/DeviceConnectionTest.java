/*
 * Every test here drives BluetoothSetup or MainActivity through Robolectric activity controllers
 * and then asserts on views, toasts, snackbars, stored MACs and started intents. setUp runs before
 * each test: it declares the Bluetooth feature, grants both permissions, turns the shadow adapter
 * on and bonds two devices. It also routes the RxJava io scheduler onto the calling thread, and
 * tearDown undoes that afterwards. The helpers build on one another: start launches setup, pick
 * and clickConnect press its buttons, and connect chains them into a full connection. Clicks whose
 * effects are posted to the main looper must be followed by idle before their results can be
 * asserted.
 */
package cz.pellalin.planewalkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import cz.pellalin.planewalkie.activities.BluetoothSetup;
import cz.pellalin.planewalkie.activities.MainActivity;
import cz.pellalin.planewalkie.components.HomeFragment;
import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.services.SelectedDeviceProviderImpl;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Start, device pick, About/demo mode, connect and disconnect, the main screen and
 * the Bluetooth state receiver, each driven from the launcher activity. Robolectric's Bluetooth
 * shadows stand in for the adapter, the two bonded devices and the walkie's socket.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionTest {
    /**
     * The named device is bonded first, so the picker's item 0 selects it.
     */
    private static final String WALKIE = "00:11:22:33:44:55";
    /**
     * Its name is set to a single blank, which the picker test expects to be shown as the MAC
     * instead of a name.
     */
    private static final String UNNAMED = "66:77:88:99:AA:BB";
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        // With the trampoline scheduler, work subscribed on io runs synchronously inside the
        // click. An assertion placed right after clickConnect therefore already sees the connect
        // result.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter must be on for a connect to succeed; the failed-connect test turns it off to
        // force an error.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice walkie = adapter.getRemoteDevice(WALKIE);
        shadowOf(walkie).setName("WALKIE");
        shadowOf(adapter.getRemoteDevice(UNNAMED)).setName(" ");
        // A LinkedHashSet keeps the bonded order as walkie then unnamed, and the picker indices 0
        // and 1 in the tests depend on that order.
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(Arrays.asList(walkie, adapter.getRemoteDevice(UNNAMED))));
    }

    @After
    public void tearDown() {
        // Removes the io scheduler override so it cannot leak into other test classes.
        RxJavaPlugins.reset();
    }

    private BluetoothSetup start(Intent intent) {
        return Robolectric.buildActivity(BluetoothSetup.class, intent).setup().get();
    }

    private BluetoothSetup start() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Setting SKIP_CONNECTED to false makes the setup screen stay open when a connection already
     * exists, so its Disconnect state can be checked.
     */
    private Intent reopenIntent() {
        return new Intent(app, BluetoothSetup.class).putExtra(BluetoothSetup.SKIP_CONNECTED, false);
    }

    private BluetoothSetup reopenSetup() {
        return start(reopenIntent());
    }

    /**
     * Runs every task queued on the main looper, such as dialog display and posted UI updates.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the picker and taps the device at index, or cancels when index is negative. */
    private static void pick(BluetoothSetup a, int index) {
        a.findViewById(R.id.ChangeDeviceButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (index < 0)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        else
            shadowOf(dialog).clickOnItem(index);
        idle();
    }

    private static void clickConnect(BluetoothSetup a) {
        a.findViewById(R.id.ConnectDisconnectButton).performClick();
        idle();
    }

    /** Starts the app, picks the walkie and connects; returns the intent of the screen opened. */
    private Intent connect() {
        BluetoothSetup a = start();
        pick(a, 0);
        clickConnect(a);
        // Setup finishes only after a successful connect, so this check guards the intent read
        // below.
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static String snackbar(android.app.Activity a) {
        return text(a, com.google.android.material.R.id.snackbar_text);
    }

    private void switchDemo(BluetoothSetup a) {
        shadowOf(a).clickMenuItem(R.id.menu_about);
        idle();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        about.findViewById(R.id.DemoButton).performClick();
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void startWithoutBluetoothFeatureOrPermissionFinishes() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, false);
        // Both the package feature and adapter support are switched off, so start() must toast and
        // finish.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        BluetoothSetup noFeature = start();
        assertEquals(app.getString(R.string.bluetooth_required), ShadowToast.getTextOfLatestToast());
        assertTrue(noFeature.isFinishing());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        // With permissions denied, setup requests them and stays open until it receives the
        // result.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        BluetoothSetup a = start();
        assertFalse(a.isFinishing());
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The denial is passed back by hand, with one result for each of the two requested
        // permissions.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.bluetooth_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeDeviceStoresMacAndShowsNameOrMac() {
        BluetoothSetup a = start();
        Button connect = a.findViewById(R.id.ConnectDisconnectButton);
        // No device has been picked yet, so Connect starts disabled and becomes enabled after the
        // first pick.
        assertFalse(connect.isEnabled());

        pick(a, 0);
        assertEquals(WALKIE, new SelectedDeviceProviderImpl(app).getMAC());
        assertEquals("WALKIE", text(a, R.id.StatusTextView));
        assertTrue(connect.isEnabled());

        pick(a, 1);
        assertEquals(UNNAMED, new SelectedDeviceProviderImpl(app).getMAC());
        // Because the device's name is blank, the status line falls back to its MAC.
        assertEquals(UNNAMED, text(a, R.id.StatusTextView));

        // Cancelling the picker leaves both the stored MAC and the status text unchanged.
        pick(a, -1);
        assertEquals(UNNAMED, new SelectedDeviceProviderImpl(app).getMAC());
        assertEquals(UNNAMED, text(a, R.id.StatusTextView));
        assertTrue(connect.isEnabled());
    }

    @Test
    public void aboutShowsVersionAndDemoButtonSwitchesMode() {
        BluetoothSetup a = start();
        shadowOf(a).clickMenuItem(R.id.menu_about);
        idle();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        // The version string is built from the VERSION resource with 1.1 as its argument.
        assertEquals(app.getString(R.string.VERSION, "1.1"), ((TextView) about.findViewById(R.id.VersionTextView)).getText().toString());
        Button demo = about.findViewById(R.id.DemoButton);
        demo.performClick();
        assertEquals(app.getString(R.string.SWITCHED_TO_DEMO), ShadowToast.getTextOfLatestToast());
        demo.performClick();
        assertEquals(app.getString(R.string.SWITCHED_TO_PROD), ShadowToast.getTextOfLatestToast());
        // The third click leaves demo mode on: the clicks go demo, real, demo.
        demo.performClick();
        about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // In demo mode Change Device sets the demo address at once, and the test asserts it
        // without picking any dialog item.
        a.findViewById(R.id.ChangeDeviceButton).performClick();
        assertEquals("00:11:22:33:AA:BB", new SelectedDeviceProviderImpl(app).getMAC());
        assertEquals("00:11:22:33:AA:BB", text(a, R.id.StatusTextView));
    }

    @Test
    public void connectOpensMainAndReopenedSetupDisconnects() {
        Intent main = connect();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // This screen is created and destroyed before the disconnect. The final assertion then
        // shows that it is no longer updated.
        BluetoothSetup gone = Robolectric.buildActivity(BluetoothSetup.class, reopenIntent()).setup().destroy().get();
        BluetoothSetup again = reopenSetup();
        assertEquals(app.getString(R.string.disconnect), text(again, R.id.ConnectDisconnectButton));
        clickConnect(again);
        // A manual disconnect is reported in a snackbar, and the button flips back to Connect.
        assertEquals(app.getString(R.string.bluetooth_disconnected), snackbar(again));
        assertEquals(app.getString(R.string.connect), text(again, R.id.ConnectDisconnectButton));
        // A destroyed screen is no longer told of the disconnect.
        assertEquals(app.getString(R.string.disconnect), text(gone, R.id.ConnectDisconnectButton));
    }

    @Test
    public void failedConnectShowsErrorAndDemoModeConnectsWithoutWalkie() {
        BluetoothSetup a = start();
        pick(a, 0);
        // With the adapter off, the socket connect fails with an IO_ERROR message and the setup
        // screen stays open.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        clickConnect(a);
        assertTrue(snackbar(a).startsWith(WalkieConnectionError.Type.IO_ERROR.toString()));
        assertFalse(a.isFinishing());

        // After the switch to demo, the same Connect succeeds without the walkie and opens
        // MainActivity.
        switchDemo(a);
        clickConnect(a);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsHomeAndItsMenuLeadsBackToSetup() {
        // MainActivity is launched with the intent that the successful connect started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, connect()).setup().get();
        assertNotNull(main.findViewById(R.id.toolbar));
        assertNotNull(main.getSupportActionBar());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home instanceof HomeFragment);

        shadowOf(main).clickMenuItem(R.id.menu_go_to_bluetooth_setup);
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(BluetoothSetup.class.getName(), setup.getComponent().getClassName());
        // A default of true makes this check pass only if the extra is explicitly false.
        assertFalse(setup.getBooleanExtra(BluetoothSetup.SKIP_CONNECTED, true));

        // Disconnecting finishes MainActivity and starts setup, which stays open because the
        // connection is gone.
        shadowOf(main).clickMenuItem(R.id.menu_disconnect);
        assertTrue(main.isFinishing());
        BluetoothSetup back = start(shadowOf(main).getNextStartedActivity());
        assertFalse(back.isFinishing());
        assertEquals(app.getString(R.string.connect), text(back, R.id.ConnectDisconnectButton));
    }

    @Test
    public void bluetoothOffOrLinkDropClosesConnection() {
        connect();
        BluetoothSetup a = reopenSetup();
        // A state change to ON must leave the open connection untouched.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertEquals(app.getString(R.string.disconnect), text(a, R.id.ConnectDisconnectButton));
        // TURNING_OFF is enough to close the connection; the receiver does not wait for OFF.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        idle();
        assertEquals(app.getString(R.string.connect), text(a, R.id.ConnectDisconnectButton));

        // A fresh connection is made for the second case, the walkie's link dropping.
        connect();
        BluetoothSetup b = reopenSetup();
        assertEquals(app.getString(R.string.disconnect), text(b, R.id.ConnectDisconnectButton));
        // An ACL disconnect naming the connected walkie closes the connection, and setup shows
        // Connect again.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(WALKIE)));
        idle();
        assertEquals(app.getString(R.string.connect), text(b, R.id.ConnectDisconnectButton));
    }
}
