/*
 * Reacts to two broadcasts, an adapter state change and an ACL disconnect, by closing the injected
 * WalkieConnector. A failed close is only logged.
 */
package cz.pellalin.planewalkie;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.services.WalkieConnector;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Closes the walkie connection when Bluetooth is turned off or a device's link drops, so the
 * disconnected listeners run.
 */
@AndroidEntryPoint
public class BluetoothStateReceiver extends Hilt_BluetoothStateReceiver {

    @Inject
    WalkieConnector walkieConnector;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt base injects walkieConnector here.
        super.onReceive(context, intent);

        String action = intent.getAction();
        boolean bluetoothOff = false;
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra yields ERROR, which matches neither off state, so the flag stays
            // false.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            bluetoothOff = state == BluetoothAdapter.STATE_TURNING_OFF
                    || state == BluetoothAdapter.STATE_OFF;
        }

        // Any ACL disconnect triggers the close, whichever device sent it; every other action
        // falls through with no effect.
        if (bluetoothOff || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            try {
                walkieConnector.closeConnection();
            } catch (WalkieConnectionError e) {
                Log.e("BluetoothStateReceiver", e.toString());
            }
        }
    }
}
