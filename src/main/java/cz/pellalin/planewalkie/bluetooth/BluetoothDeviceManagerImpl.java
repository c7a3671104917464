package cz.pellalin.planewalkie.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import cz.pellalin.planewalkie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the adapter's bonded devices in a dialog. A tap hands that device to the handler; Cancel,
 * back or a tap outside hands null.
 */
public class BluetoothDeviceManagerImpl implements BluetoothDeviceManager {

    @SuppressLint("MissingPermission")
    @Override
    public void pickDevice(Activity activity, BluetoothDevicePickResultHandler handler) {
        List<BluetoothDevice> devices =
                new ArrayList<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());

        // A null or blank name is shown as the MAC.
        CharSequence[] labels = new CharSequence[devices.size()];
        for (int i = 0; i < devices.size(); i++) {
            String name = devices.get(i).getName();
            if (name == null || name.trim().length() == 0)
                name = devices.get(i).getAddress();
            labels[i] = name;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.change_device)
                .setItems(labels, (dialog, which) -> handler.onDevicePicked(devices.get(which)))
                .setNegativeButton(R.string.CANCEL, (dialog, which) -> handler.onDevicePicked(null))
                .setOnCancelListener(dialog -> handler.onDevicePicked(null))
                .show();
    }
}
