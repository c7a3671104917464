package cz.pellalin.planewalkie.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

/**
 * Demo mode: hands the device with the fixed MAC at once, without asking the user.
 */
public class DummyBluetoothDeviceManager implements BluetoothDeviceManager {
    private final String mac;

    public DummyBluetoothDeviceManager(String mac) {
        this.mac = mac;
    }

    @Override
    public void pickDevice(Activity activity, BluetoothDevicePickResultHandler handler) {
        handler.onDevicePicked(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
    }
}
