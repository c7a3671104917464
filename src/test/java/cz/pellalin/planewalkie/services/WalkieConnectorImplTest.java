/*
 * Checks the error type WalkieConnectorImpl raises on each failing path, using Robolectric's
 * Bluetooth adapter and application shadows. connect is made to pass its checks one at a time:
 * selected device, then BLUETOOTH_CONNECT permission, then a working adapter. sendPacket is
 * checked both before connecting and after closing a connection. setUp switches the adapter on, so
 * each earlier check is what fails until the test sets it up.
 */
package cz.pellalin.planewalkie.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.exceptions.WalkieConnectionError.Type;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The error paths of WalkieConnectorImpl, built over the application context and
 * SelectedDeviceProviderImpl as MainModule builds it. The walkie is Robolectric's Bluetooth shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkieConnectorImplTest {
    private Application app;
    private WalkieConnectorImpl connector;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With the adapter on, only the missing device or permission can make connect fail, until
        // the first test turns the adapter off itself.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        connector = new WalkieConnectorImpl(app, new SelectedDeviceProviderImpl(app));
    }

    /**
     * The assertion fails unless call throws a WalkieConnectionError; only its type is compared.
     */
    private static Type errorOf(org.junit.function.ThrowingRunnable call) {
        return assertThrows(WalkieConnectionError.class, call).getType();
    }

    @Test
    public void connectFailsWithoutDevicePermissionOrAdapterAndStaysDisconnected() {
        // A fresh provider has no MAC stored yet.
        assertEquals(Type.NO_DEVICE_SELECTED, errorOf(connector::connect));

        // A separate provider instance stores the MAC, and the connector's own provider is
        // expected to see it.
        new SelectedDeviceProviderImpl(app).setMAC("00:11:22:33:44:55");
        // From Android 12 BLUETOOTH alone is not enough: BLUETOOTH_CONNECT is what is checked.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        assertEquals(Type.MISSING_PERMISSION, errorOf(connector::connect));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        // Device and permission are now in place, so the adapter being off surfaces as an IO
        // error.
        assertEquals(Type.IO_ERROR, errorOf(connector::connect));
        // A failed connect leaves no connection open.
        assertFalse(connector.isConnected());
    }

    @Test
    public void sendPacketNeedsAnOpenConnection() throws Exception {
        byte[] packet = {0x02, 0x43};
        // Sending before any connect is rejected.
        assertEquals(Type.NOT_CONNECTED, errorOf(() -> connector.sendPacket(packet)));

        new SelectedDeviceProviderImpl(app).setMAC("00:11:22:33:44:55");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Device, permission and an adapter that is on let connect succeed against the shadow.
        connector.connect();
        assertTrue(connector.isConnected());
        connector.closeConnection();
        // After closeConnection, sending fails exactly as it does when the connector was never
        // connected.
        assertEquals(Type.NOT_CONNECTED, errorOf(() -> connector.sendPacket(packet)));
    }
}
