/*
 * Supplies MainActivity's single @Inject field, walkieConnector, from one Provider. injectMembers
 * fetches a value on every call and assigns the field directly, while the static
 * injectWalkieConnector sets it on its own.
 */
package cz.pellalin.planewalkie.activities;

import cz.pellalin.planewalkie.services.WalkieConnector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<WalkieConnector> walkieConnectorProvider;

  public MainActivity_MembersInjector(Provider<WalkieConnector> walkieConnectorProvider) {
    this.walkieConnectorProvider = walkieConnectorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<WalkieConnector> walkieConnectorProvider) {
    return new MainActivity_MembersInjector(walkieConnectorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on each injection, so which instance arrives follows the Provider's scope, not
    // this class.
    injectWalkieConnector(instance, walkieConnectorProvider.get());
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.activities.MainActivity.walkieConnector")
  public static void injectWalkieConnector(MainActivity instance,
      WalkieConnector walkieConnector) {
    instance.walkieConnector = walkieConnector;
  }
}
