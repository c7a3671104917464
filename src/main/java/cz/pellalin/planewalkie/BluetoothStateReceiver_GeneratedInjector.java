/*
 * Lets the singleton component inject dependencies into an existing BluetoothStateReceiver.
 */
package cz.pellalin.planewalkie;

public interface BluetoothStateReceiver_GeneratedInjector {
  void injectBluetoothStateReceiver(BluetoothStateReceiver bluetoothStateReceiver);
}
