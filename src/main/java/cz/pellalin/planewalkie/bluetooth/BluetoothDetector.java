/*
 * Checks, without requesting it, whether the Bluetooth permission that matches the running Android
 * version has been granted.
 */
package cz.pellalin.planewalkie.bluetooth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class BluetoothDetector {

    /**
     * From Android 12 (S) BLUETOOTH_CONNECT is checked, before it BLUETOOTH.
     */
    public static boolean isBluetoothPermissionsGranted(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_CONNECT
                : Manifest.permission.BLUETOOTH;
        // Only the one permission for this version is checked, and a denied permission and one
        // never asked for both return false.
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
