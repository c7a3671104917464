/*
 * Keeps the selected device's MAC address under one key in a private SharedPreferences file.
 * getMAC returns null until an address has been stored.
 */
package cz.pellalin.planewalkie.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SelectedDeviceProviderImpl implements SelectedDeviceProvider {

    private static final String PREF_SELECTED_DEVICE = "cz.pellalin.planewalkie.SELECTED_DEVICE";
    private static final String SELECTED_DEVICE_KEY = "SELECTED_DEVICE";

    private final SharedPreferences preferences;

    public SelectedDeviceProviderImpl(Context ctx) {
        preferences = ctx.getSharedPreferences(PREF_SELECTED_DEVICE, Context.MODE_PRIVATE);
    }

    @Override
    public String getMAC() {
        return preferences.getString(SELECTED_DEVICE_KEY, null);
    }

    @Override
    public void setMAC(String macAddress) {
        Log.i("setMAC", String.format("Setting selected MAC to: %s",macAddress ));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getMAC call that follows already sees the new value.
        preferences.edit()
                .putString(SELECTED_DEVICE_KEY, macAddress)
                .apply();
    }
}
