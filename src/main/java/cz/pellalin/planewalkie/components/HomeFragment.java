/*
 * Home screen: shows the selected Bluetooth device by name, enables the frequency screen only once
 * a device is known, and offers navigation to the flight plan and frequency screens. It converts
 * old places on each view creation, like the frequency screen does. The primary/secondary switch
 * runs WalkieService on an RxJava io thread under a waiter overlay, and the
 * switchFrequencyCompletable field lets a new switch or the view's destruction dispose the
 * previous subscription.
 */
package cz.pellalin.planewalkie.components;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import cz.pellalin.planewalkie.R;
import cz.pellalin.planewalkie.bluetooth.BluetoothDetector;
import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManager;
import cz.pellalin.planewalkie.databinding.HomeFragmentBinding;
import cz.pellalin.planewalkie.services.FileBasedPlaceService;
import cz.pellalin.planewalkie.services.PlaceService;
import cz.pellalin.planewalkie.services.SelectedDeviceProvider;
import cz.pellalin.planewalkie.services.WalkieService;
import cz.pellalin.planewalkie.util.FileBasedPlacesConvertor;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment {

    @Inject
    protected BluetoothDeviceManager bluetoothDeviceManager;
    @Inject
    protected SelectedDeviceProvider selectedDeviceProvider;
    @Inject
    protected WalkieService walkieService;
    @Inject
    protected PlaceService placeService;
    @Inject
    protected FileBasedPlaceService fileBasedPlaceService;

    /**
     * Null whenever no switch subscription is being tracked; disposeSwitchFrequencyCompletable
     * resets it to null.
     */
    private Disposable switchFrequencyCompletable = null;


    /**
     * Missing Bluetooth permission is treated as fatal: the user sees a toast, the hosting
     * activity is finished and false is returned.
     */
    private boolean requireBluetooth() {
        if (BluetoothDetector.isBluetoothPermissionsGranted(this.getContext())) {
            return true;
        }
        Toast.makeText(this.getContext(), R.string.bluetooth_permission_required, Toast.LENGTH_LONG).show();
        requireActivity().finish();
        return false;
    }

    private HomeFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Runs before inflation, so any conversion is done before the user can open the frequency
        // list.
        importOldPlaces();

        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    private void importOldPlaces() {
        FileBasedPlacesConvertor.convert(requireContext(), placeService, fileBasedPlaceService);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no stored MAC, the frequency screen cannot be opened and the status line says so.
        if (selectedDeviceProvider.getMAC() == null) {
            binding.FrequencyButton.setEnabled(false);
            binding.StatusTextView.setText(R.string.status_no_device_selected);
        } else {
            setDevice(selectedDeviceProvider.getMAC());
        }
        binding.FlightPlanButton.setOnClickListener(v ->
                NavHostFragment.findNavController(HomeFragment.this)
                        .navigate(R.id.action_FirstFragment_to_FlightPlanFragment));
        binding.FrequencyButton.setOnClickListener(v ->
                NavHostFragment.findNavController(HomeFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment));
        binding.SwitchFrequencyButton.setOnClickListener(v -> {
            switchFrequency();
        });
    }

    private void switchFrequency() {
        // An earlier switch that is still pending is disposed first, so its result is no longer
        // delivered.
        disposeSwitchFrequencyCompletable();
        // The application context is captured so the result toasts do not need the fragment to
        // still be attached.
        final var ctx = requireActivity().getApplicationContext();
        binding.Waiter.getRoot().setVisibility(View.VISIBLE);
        switchFrequencyCompletable = Completable.fromAction(() -> {
                    walkieService.switchPrimarySecondaryFrequency();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    binding.Waiter.getRoot().setVisibility(View.GONE);
                    Toast.makeText(ctx, "SUCCESS", Toast.LENGTH_SHORT).show();
                }, e -> {
                    binding.Waiter.getRoot().setVisibility(View.GONE);
                    Toast.makeText(ctx, e.toString(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Shows the device's name in the status line and stores its address as the selected device.
     */
    private void setDevice(String mac) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        if (requireBluetooth()) {
            String name = device.getName();
            // Falls back to the MAC when the device reports no name, or only whitespace; for
            // example, a name of "  " displays the MAC instead.
            if (name == null || name.trim().length() == 0)
                name = mac;
            binding.StatusTextView.setText(name);
            // Stores the address the adapter returns for the device, not the raw string passed in.
            selectedDeviceProvider.setMAC(device.getAddress());
            binding.FrequencyButton.setEnabled(true);
        }
    }

    /**
     * Can be called repeatedly: it skips disposing when nothing is held or the subscription is
     * already disposed, and always clears the field.
     */
    private void disposeSwitchFrequencyCompletable() {
        if (switchFrequencyCompletable != null && !switchFrequencyCompletable.isDisposed()) {
            switchFrequencyCompletable.dispose();
        }
        switchFrequencyCompletable = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Disposing here keeps a pending switch from updating the view after its binding has been
        // cleared.
        disposeSwitchFrequencyCompletable();
    }

}
