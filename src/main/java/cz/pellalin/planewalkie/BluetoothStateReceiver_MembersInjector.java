/*
 * Fills the walkieConnector field of a BluetoothStateReceiver that was created elsewhere, taking
 * the value from a provider at the moment of injection.
 */
package cz.pellalin.planewalkie;

import cz.pellalin.planewalkie.services.WalkieConnector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothStateReceiver_MembersInjector implements MembersInjector<BluetoothStateReceiver> {
  private final Provider<WalkieConnector> walkieConnectorProvider;

  public BluetoothStateReceiver_MembersInjector(
      Provider<WalkieConnector> walkieConnectorProvider) {
    this.walkieConnectorProvider = walkieConnectorProvider;
  }

  public static MembersInjector<BluetoothStateReceiver> create(
      Provider<WalkieConnector> walkieConnectorProvider) {
    return new BluetoothStateReceiver_MembersInjector(walkieConnectorProvider);
  }

  @Override
  public void injectMembers(BluetoothStateReceiver instance) {
    // Calls get() on every injection, so the scope of the WalkieConnector binding decides whether
    // receivers share an instance; MainModule marks that binding @Singleton.
    injectWalkieConnector(instance, walkieConnectorProvider.get());
  }

  public static void injectWalkieConnector(BluetoothStateReceiver instance,
      WalkieConnector walkieConnector) {
    // Assigns the field directly from another class, so the field in BluetoothStateReceiver cannot
    // be private.
    instance.walkieConnector = walkieConnector;
  }
}
