package cz.pellalin.planewalkie;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import cz.pellalin.planewalkie.activities.BluetoothSetup;
import cz.pellalin.planewalkie.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app as it starts, connected in demo mode: the launcher activity, the About dialog's
 * DemoButton, the demo pick and Connect; MainActivity then opens with HomeFragment.
 */
public class DemoApp {
    public final MainActivity main;
    /** The About dialog's DemoButton: a click switches back to the real connector, not connected. */
    public final View demoButton;

    public DemoApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        BluetoothSetup setup = Robolectric.buildActivity(BluetoothSetup.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        shadowOf(setup).clickMenuItem(R.id.menu_about);
        idle();
        demoButton = ShadowDialog.getLatestDialog().findViewById(R.id.DemoButton);
        demoButton.performClick();
        setup.findViewById(R.id.ChangeDeviceButton).performClick();
        setup.findViewById(R.id.ConnectDisconnectButton).performClick();
        idle();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(setup).getNextStartedActivity())
                .setup().get();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment the navigation host shows. */
    public Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The packets the demo connector received, in hex as it logs them. */
    public static List<String> packets() {
        return ShadowLog.getLogsForTag("sendPacket").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
