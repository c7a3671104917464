/*
 * Produces the BluetoothDeviceManager binding by delegating to
 * MainModule.provideBluetoothDeviceManager. Its only state is a provider for DemoStateHolder, and
 * because the binding is unscoped, each get() asks the module for a new wrapper.
 */
package cz.pellalin.planewalkie;

import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManager;
import cz.pellalin.planewalkie.util.DemoStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideBluetoothDeviceManagerFactory implements Factory<BluetoothDeviceManager> {
  private final Provider<DemoStateHolder> demoStateHolderProvider;

  public MainModule_ProvideBluetoothDeviceManagerFactory(
      Provider<DemoStateHolder> demoStateHolderProvider) {
    this.demoStateHolderProvider = demoStateHolderProvider;
  }

  @Override
  public BluetoothDeviceManager get() {
    // Resolves the DemoStateHolder on each get() instead of at construction time.
    return provideBluetoothDeviceManager(demoStateHolderProvider.get());
  }

  public static MainModule_ProvideBluetoothDeviceManagerFactory create(
      Provider<DemoStateHolder> demoStateHolderProvider) {
    return new MainModule_ProvideBluetoothDeviceManagerFactory(demoStateHolderProvider);
  }

  public static BluetoothDeviceManager provideBluetoothDeviceManager(
      DemoStateHolder demoStateHolder) {
    // checkNotNullFromProvides throws if the module method returns null, because a @Provides
    // method without @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(MainModule.provideBluetoothDeviceManager(demoStateHolder));
  }
}
