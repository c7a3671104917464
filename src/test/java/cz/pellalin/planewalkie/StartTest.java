/*
 * Starts the app the way the system launcher would. It takes the package's launch intent, builds
 * that activity through Robolectric and checks that it is BluetoothSetup, running under the
 * PlaneWalkie application. Bluetooth support and the two Bluetooth permissions are granted before
 * the activity exists. With no device selected yet, the status text must say so. Native graphics
 * mode lets the laid-out window be drawn into a bitmap, which is written out as a PNG.
 */
package cz.pellalin.planewalkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import cz.pellalin.planewalkie.activities.BluetoothSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher activity of the manifest opens through the real application and Hilt,
 * on a phone that has Bluetooth and has granted its permissions. The screen is saved as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensBluetoothSetup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, because setup runs its lifecycle through resume at
        // once.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        // Resolved from the manifest, so the test follows whatever activity is declared as the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        ActivityController<BluetoothSetup> controller =
                Robolectric.buildActivity(BluetoothSetup.class, launch).setup();
        BluetoothSetup activity = controller.get();

        assertTrue(app instanceof PlaneWalkie);
        assertEquals(BluetoothSetup.class.getName(), launch.getComponent().getClassName());
        TextView status = activity.findViewById(R.id.StatusTextView);
        // A fresh install has no saved device, so the status shows the no-device text.
        assertEquals(app.getString(R.string.status_no_device_selected), status.getText().toString());

        View root = activity.getWindow().getDecorView();
        // The decor view has a size only because setup has laid it out. Drawing it relies on the
        // native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the test run.
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
