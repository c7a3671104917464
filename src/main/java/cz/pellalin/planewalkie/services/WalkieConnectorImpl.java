/*
 * Connects over an insecure Bluetooth RFCOMM socket to the device whose MAC address
 * SelectedDeviceProvider holds, and writes packets to that socket's output stream. The socket
 * field is the only connection state. After connect returns normally it holds a connected socket,
 * while each failure path and closeConnection leave it null. Disconnected listeners are notified
 * through the VoidEvent whenever closeConnection releases a socket, which includes connect
 * replacing an old socket.
 */
package cz.pellalin.planewalkie.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import cz.pellalin.planewalkie.bluetooth.BluetoothDetector;
import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.util.VoidEvent;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

public class WalkieConnectorImpl implements WalkieConnector {
    private static final UUID SERIAL_BLUETOOTH_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context ctx;
    private final SelectedDeviceProvider deviceProvider;
    private BluetoothSocket bluetoothSocket;
    private final VoidEvent disconnectedEvent;

    @Inject
    public WalkieConnectorImpl(@ApplicationContext Context ctx, SelectedDeviceProvider deviceProvider) {
        this.ctx = ctx;
        this.deviceProvider = deviceProvider;
        disconnectedEvent = new VoidEvent();
    }

    @Override
    public void connect() throws WalkieConnectionError {
        // A held socket is closed first, which also notifies the disconnected listeners.
        if (bluetoothSocket != null) {
            closeConnection();
        }

        // Cleared so that a failure in any later step leaves isConnected false.
        bluetoothSocket = null;

        if (deviceProvider.getMAC() == null)
            throw new WalkieConnectionError(WalkieConnectionError.Type.NO_DEVICE_SELECTED);

        BluetoothDevice device;
        try {
            // getDefaultAdapter returns null on hardware without Bluetooth, and getRemoteDevice
            // rejects a malformed address. Either failure is wrapped as OTHER_ERROR.
            device = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(deviceProvider.getMAC());
        } catch (Exception ex) {
            throw new WalkieConnectionError(ex);
        }

        if (!BluetoothDetector.isBluetoothPermissionsGranted(ctx))
            throw new WalkieConnectionError(WalkieConnectionError.Type.MISSING_PERMISSION);

        try {
            bluetoothSocket = device
                    .createInsecureRfcommSocketToServiceRecord(SERIAL_BLUETOOTH_UUID);
        } catch (IOException e) {
            bluetoothSocket = null;
            throw new WalkieConnectionError(WalkieConnectionError.Type.IO_ERROR, e);
        }

        try {
            // Blocks the calling thread until the link is up or the attempt fails.
            bluetoothSocket.connect();
        } catch (IOException e) {
            try {
                // Errors from close are ignored, so the caller receives the original connect
                // failure.
                bluetoothSocket.close();
            } catch (IOException ignored) {
            }
            bluetoothSocket = null;
            throw new WalkieConnectionError(WalkieConnectionError.Type.IO_ERROR, e);
        }
    }

    @Override
    public boolean isConnected() {
        // Both checks are needed: the field is null after a close or a failed connect, and a
        // socket still held may report that it is no longer connected.
        return bluetoothSocket != null && bluetoothSocket.isConnected();
    }

    @Override
    public void sendPacket(byte[] packet) throws WalkieConnectionError {
        if (bluetoothSocket == null || !bluetoothSocket.isConnected())
            throw new WalkieConnectionError(WalkieConnectionError.Type.NOT_CONNECTED);

        try {
            bluetoothSocket.getOutputStream().write(packet);
        } catch (IOException e) {
            // Unlike the connect and close paths, a write failure is reported as OTHER_ERROR, and
            // the socket stays in place.
            throw new WalkieConnectionError(e);
        }
    }

    @Override
    public void closeConnection() throws WalkieConnectionError {
        // When there is no socket, nothing happens and no listener is notified.
        if (bluetoothSocket == null) {
            return;
        }

        try {
            bluetoothSocket.close();
        } catch (IOException e) {
            throw new WalkieConnectionError(WalkieConnectionError.Type.IO_ERROR, e);
        } finally {
            // Runs even when close throws, so in every case the socket is dropped and the
            // listeners learn of the disconnect.
            bluetoothSocket = null;
            disconnectedEvent.broadcast();
        }
    }

    @Override
    public void addDisconnectedListener(Runnable runnable) {
        disconnectedEvent.addListener(runnable);
    }

    @Override
    public void removeDisconnectedListener(Runnable runnable) {
        disconnectedEvent.removeListener(runnable);
    }
}
