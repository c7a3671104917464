/*
 * Lets the user pick a Bluetooth device, grant Bluetooth permissions, and connect to or disconnect
 * from it, moving on to MainActivity once a connection exists. onCreate wires the two buttons and
 * registers a disconnect listener. Every change of permission, selected MAC or connection state
 * ends in updateUI, which rebuilds the button states and status text from scratch. Connecting and
 * disconnecting run on the IO scheduler, with results delivered on the main thread. Only the
 * latest attempt is kept in connectionAttempt, so it can be disposed on a new click or in
 * onDestroy.
 */
package cz.pellalin.planewalkie.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.bluetooth.BluetoothDetector;
import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManager;
import cz.pellalin.planewalkie.components.dialogs.AboutDialog;
import cz.pellalin.planewalkie.databinding.ActivityBluetoothSetupBinding;
import cz.pellalin.planewalkie.services.SelectedDeviceProvider;
import cz.pellalin.planewalkie.services.WalkieConnector;
import cz.pellalin.planewalkie.util.DemoStateHolder;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class BluetoothSetup extends Hilt_BluetoothSetup {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_BLUETOOTH_PERMISSION = 1;
    /**
     * Intent extra key; when the extra is absent it reads as true, so an already connected walkie
     * sends the user straight to MainActivity.
     */
    public final static String SKIP_CONNECTED = "SKIP_CONNECTED";
    private ActivityBluetoothSetupBinding binding;
    @Inject
    protected BluetoothDeviceManager bluetoothDeviceManager;
    @Inject
    protected SelectedDeviceProvider selectedDeviceProvider;
    @Inject
    protected WalkieConnector walkieConnector;

    @Inject
    protected DemoStateHolder demoStateHolder;

    /**
     * Latest connect or disconnect subscription, null until the first click; disposing it drops
     * its callbacks so a stale result cannot hide the overlay or switch screens.
     */
    Disposable connectionAttempt=null;

    /**
     * Kept in a field, because removeDisconnectedListener needs the same instance that was added.
     */
    private final Runnable disconnectedListener = this::onDisconnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBluetoothSetupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBarTitle();

        Intent i = getIntent();
        boolean skipConnected = i.getBooleanExtra(SKIP_CONNECTED,true);
        // finish() inside goToMainActivity does not end this method, so the setup below still runs
        // on the finishing activity.
        if(skipConnected)
            if (walkieConnector.isConnected()) {
                goToMainActivity();
            }


        // A device without Bluetooth hardware gets a toast and the activity closes.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            Toast.makeText(this, R.string.bluetooth_required, Toast.LENGTH_LONG).show();
            finish();
        }

        requestBluetoothPermissions();
        // A null device from pickDevice means nothing was chosen, so the stored MAC is kept and
        // only the UI is refreshed.
        binding.ChangeDeviceButton.setOnClickListener(v -> {
            bluetoothDeviceManager.pickDevice(this, d -> {
                if (d == null) {
                    updateUI();
                    return;
                }
                String mac = d.getAddress();
                selectedDeviceProvider.setMAC(mac);
                updateUI();
            });
        });

        binding.ConnectDisconnectButton.setOnClickListener(this::doConnectDisconnect);
        // Registered here and removed in onDestroy with the same Runnable instance.
        walkieConnector.addDisconnectedListener(disconnectedListener);


        updateUI();
    }

    private void requestBluetoothPermissions(){
        // From Android 12 (API 31), BLUETOOTH_CONNECT is needed to read device names. It is listed
        // first because onRequestPermissionsResult checks only the result at index 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH},REQUEST_BLUETOOTH_PERMISSION);
        } else {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH},REQUEST_BLUETOOTH_PERMISSION);
        }
    }

    private void setActionBarTitle(){
        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.activity_bluetooth_setup);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the connector from calling back into a destroyed activity, and
        // disposing the pending attempt keeps its callbacks away from the binding.
        walkieConnector.removeDisconnectedListener(disconnectedListener);
        if(connectionAttempt != null)
            connectionAttempt.dispose();
    }

    private void onDisconnect(){
        // runOnUiThread lets the connector fire this from any thread while view updates stay on
        // the main thread.
        runOnUiThread(this::updateUI);
    }

    private void doConnectDisconnect(View view) {
        // The Waiter overlay stays visible until one of the subscribe callbacks below hides it.
        binding.Waiter.getRoot().setVisibility(View.VISIBLE);
        // A click while an attempt is still running cancels the old subscription, so only the
        // newest result reaches the screen.
        if(connectionAttempt != null && !connectionAttempt.isDisposed()) {
            connectionAttempt.dispose();
        }
        // The branch follows the connection state at click time: connected means disconnect,
        // otherwise connect.
        if(walkieConnector.isConnected()){
            connectionAttempt = Completable.fromAction(walkieConnector::closeConnection)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        binding.Waiter.getRoot().setVisibility(View.GONE);
                        Snackbar.make(binding.getRoot(), R.string.bluetooth_disconnected, Snackbar.LENGTH_LONG).show();
                        updateUI();
                    },e->{
                        binding.Waiter.getRoot().setVisibility(View.GONE);
                        Snackbar.make(binding.getRoot(), e.toString(), Snackbar.LENGTH_LONG).show();
                        updateUI();
            });
        } else {
            // On success this activity is replaced by MainActivity; on failure the error text is
            // shown and the buttons are refreshed.
            connectionAttempt = Completable.fromAction(walkieConnector::connect)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        binding.Waiter.getRoot().setVisibility(View.GONE);
                        goToMainActivity();
                    },e->{
                        binding.Waiter.getRoot().setVisibility(View.GONE);
                        Snackbar.make(binding.getRoot(), e.toString(), Snackbar.LENGTH_LONG).show();
                        updateUI();
            });
        }
    }

    /**
     * finish() removes this screen, so Back from MainActivity does not return here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * With permission and no MAC, the connect button is disabled. With a MAC, setDevice shows the
     * device name and enables it. Without permission, the connect button keeps whatever enabled
     * state it already had.
     */
    private void updateUI() {
        boolean permissionGranted = BluetoothDetector.isBluetoothPermissionsGranted(getApplicationContext());
        String mac = selectedDeviceProvider.getMAC();

        binding.ChangeDeviceButton.setEnabled(permissionGranted);

        if(permissionGranted) {
            if (mac == null) {
                binding.ConnectDisconnectButton.setEnabled(false);
                binding.StatusTextView.setText(R.string.status_no_device_selected);
            } else {
                setDevice(mac);
            }
        }

        // The label is set only on an enabled button; for example, a stored MAC plus an open
        // connection yields Disconnect.
        if(binding.ConnectDisconnectButton.isEnabled()){
            if(walkieConnector.isConnected()){
                binding.ConnectDisconnectButton.setText(R.string.disconnect);
            } else {
                binding.ConnectDisconnectButton.setText(R.string.connect);
            }

        }

    }

    private void setDevice(String mac) {
        // getRemoteDevice builds a device object from the MAC alone. Reading its name needs the
        // permission checked next.
        BluetoothDevice device =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);

        if(requireBluetooth()) {
            @SuppressLint("MissingPermission") String name = device.getName();

            // A missing or blank name, e.g. "  ", which trims to length 0, falls back to showing
            // the MAC.
            if(name == null || name.trim().length() == 0)
                name = mac;

            binding.StatusTextView.setText(name);

            binding.ConnectDisconnectButton.setEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            // Only the first permission's result is checked. An empty result array, as when the
            // request is interrupted, counts as denial and closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with Bluetooth operations
                updateUI();
            } else {
                // Permission denied
                Toast.makeText(this, R.string.bluetooth_permission_required, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Returns true when permissions are granted. Otherwise it shows a toast, closes the activity
     * and returns false, so callers skip the permission-guarded calls.
     */
    private boolean requireBluetooth(){
        if(BluetoothDetector.isBluetoothPermissionsGranted(getApplicationContext()))
            return true;
        Toast.makeText(getApplicationContext(), R.string.bluetooth_permission_required, Toast.LENGTH_LONG).show();
        finish();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bluetooth, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_about: {
                openAboutDialog();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openAboutDialog(){
        // The tag "about" names the dialog in the fragment manager.
        new AboutDialog(demoStateHolder).show(getSupportFragmentManager(), "about");
    }
}
