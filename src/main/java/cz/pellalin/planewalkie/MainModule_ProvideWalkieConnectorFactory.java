/*
 * Builds the WalkieConnector binding. On get() it takes a DemoStateHolder and a
 * WalkieConnectorImpl from their providers and passes both to MainModule.provideWalkieConnector,
 * which wraps them in a demo connector. The factory keeps no instance of its own, so the binding's
 * @Singleton scope has to be enforced by whatever holds this factory.
 */
package cz.pellalin.planewalkie;

import cz.pellalin.planewalkie.services.WalkieConnector;
import cz.pellalin.planewalkie.services.WalkieConnectorImpl;
import cz.pellalin.planewalkie.util.DemoStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideWalkieConnectorFactory implements Factory<WalkieConnector> {
  private final Provider<DemoStateHolder> demoHolderProvider;

  // Supplies the concrete class, not the WalkieConnector interface, so requesting it never leads
  // back into this factory.
  private final Provider<WalkieConnectorImpl> walkieConnectorProvider;

  public MainModule_ProvideWalkieConnectorFactory(Provider<DemoStateHolder> demoHolderProvider,
      Provider<WalkieConnectorImpl> walkieConnectorProvider) {
    this.demoHolderProvider = demoHolderProvider;
    this.walkieConnectorProvider = walkieConnectorProvider;
  }

  @Override
  public WalkieConnector get() {
    // Both providers are resolved on every call. With the singleton scope applied above this
    // factory, that happens only once.
    return provideWalkieConnector(demoHolderProvider.get(), walkieConnectorProvider.get());
  }

  public static MainModule_ProvideWalkieConnectorFactory create(
      Provider<DemoStateHolder> demoHolderProvider,
      Provider<WalkieConnectorImpl> walkieConnectorProvider) {
    return new MainModule_ProvideWalkieConnectorFactory(demoHolderProvider, walkieConnectorProvider);
  }

  public static WalkieConnector provideWalkieConnector(DemoStateHolder demoHolder,
      WalkieConnectorImpl walkieConnector) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MainModule.provideWalkieConnector(demoHolder, walkieConnector));
  }
}
