/*
 * Fills the four @Inject fields of a BluetoothSetup from Providers supplied at construction. On
 * every call, injectMembers asks each Provider for a value and assigns it directly to the
 * activity's protected field. The order is device manager, selected device provider, walkie
 * connector, demo state holder. Each static inject method sets one field and can be used on its
 * own.
 */
package cz.pellalin.planewalkie.activities;

import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManager;
import cz.pellalin.planewalkie.services.SelectedDeviceProvider;
import cz.pellalin.planewalkie.services.WalkieConnector;
import cz.pellalin.planewalkie.util.DemoStateHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
public final class BluetoothSetup_MembersInjector implements MembersInjector<BluetoothSetup> {
  /**
   * Holds the Provider, not a value, so each injectMembers call fetches from it anew; whether that
   * yields the same instance depends on the binding's scope.
   */
  private final Provider<BluetoothDeviceManager> bluetoothDeviceManagerProvider;

  /**
   * Despite its name, this holds a Provider of SelectedDeviceProvider rather than the service
   * itself.
   */
  private final Provider<SelectedDeviceProvider> selectedDeviceProvider;

  private final Provider<WalkieConnector> walkieConnectorProvider;

  private final Provider<DemoStateHolder> demoStateHolderProvider;

  public BluetoothSetup_MembersInjector(
      Provider<BluetoothDeviceManager> bluetoothDeviceManagerProvider,
      Provider<SelectedDeviceProvider> selectedDeviceProvider,
      Provider<WalkieConnector> walkieConnectorProvider,
      Provider<DemoStateHolder> demoStateHolderProvider) {
    this.bluetoothDeviceManagerProvider = bluetoothDeviceManagerProvider;
    this.selectedDeviceProvider = selectedDeviceProvider;
    this.walkieConnectorProvider = walkieConnectorProvider;
    this.demoStateHolderProvider = demoStateHolderProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking its arguments in the same order.
   */
  public static MembersInjector<BluetoothSetup> create(
      Provider<BluetoothDeviceManager> bluetoothDeviceManagerProvider,
      Provider<SelectedDeviceProvider> selectedDeviceProvider,
      Provider<WalkieConnector> walkieConnectorProvider,
      Provider<DemoStateHolder> demoStateHolderProvider) {
    return new BluetoothSetup_MembersInjector(bluetoothDeviceManagerProvider, selectedDeviceProvider, walkieConnectorProvider, demoStateHolderProvider);
  }

  /**
   * Each get() happens here, so a Provider that throws leaves the fields before it set and those
   * after it untouched.
   */
  @Override
  public void injectMembers(BluetoothSetup instance) {
    injectBluetoothDeviceManager(instance, bluetoothDeviceManagerProvider.get());
    injectSelectedDeviceProvider(instance, selectedDeviceProvider.get());
    injectWalkieConnector(instance, walkieConnectorProvider.get());
    injectDemoStateHolder(instance, demoStateHolderProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method assigns.
   */
  @InjectedFieldSignature("cz.pellalin.planewalkie.activities.BluetoothSetup.bluetoothDeviceManager")
  public static void injectBluetoothDeviceManager(BluetoothSetup instance,
      BluetoothDeviceManager bluetoothDeviceManager) {
    instance.bluetoothDeviceManager = bluetoothDeviceManager;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.activities.BluetoothSetup.selectedDeviceProvider")
  public static void injectSelectedDeviceProvider(BluetoothSetup instance,
      SelectedDeviceProvider selectedDeviceProvider) {
    instance.selectedDeviceProvider = selectedDeviceProvider;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.activities.BluetoothSetup.walkieConnector")
  public static void injectWalkieConnector(BluetoothSetup instance, WalkieConnector walkieConnector) {
    instance.walkieConnector = walkieConnector;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.activities.BluetoothSetup.demoStateHolder")
  public static void injectDemoStateHolder(BluetoothSetup instance, DemoStateHolder demoStateHolder) {
    instance.demoStateHolder = demoStateHolder;
  }
}
