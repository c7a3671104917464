/*
 * Routes Bluetooth device picking to either the dummy manager or the real implementation. The
 * choice is made on every call from the shared demo flag, so toggling the flag takes effect on the
 * next pick.
 */
package cz.pellalin.planewalkie.bluetooth

import android.app.Activity

import cz.pellalin.planewalkie.util.DemoStateHolder

import javax.inject.Inject

class DemoBluetoothDeviceManager @Inject constructor(
    private val demoStateHolder: DemoStateHolder,
    private val dummyBluetoothDeviceManager: DummyBluetoothDeviceManager,
    private val bluetoothDeviceManagerImpl: BluetoothDeviceManagerImpl
) : BluetoothDeviceManager {
    override fun pickDevice(
        activity: Activity,
        handler: BluetoothDeviceManager.BluetoothDevicePickResultHandler
    ) = if (demoStateHolder.isDemo)
        dummyBluetoothDeviceManager.pickDevice(activity, handler)
    else
        bluetoothDeviceManagerImpl.pickDevice(activity, handler)
}
