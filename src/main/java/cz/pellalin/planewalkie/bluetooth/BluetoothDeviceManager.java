package cz.pellalin.planewalkie.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

/**
 * Lets the user choose the walkie device.
 */
public interface BluetoothDeviceManager {

    /**
     * The handler receives the chosen device, or null when the pick was cancelled.
     */
    void pickDevice(Activity activity, BluetoothDevicePickResultHandler handler);

    interface BluetoothDevicePickResultHandler {
        void onDevicePicked(BluetoothDevice device);
    }
}
