/*
 * Builds the SelectedDeviceProvider binding by passing the application Context from its provider
 * to MainModule. The binding is unscoped, so every get() yields a new SelectedDeviceProviderImpl.
 */
package cz.pellalin.planewalkie;

import android.content.Context;

import cz.pellalin.planewalkie.services.SelectedDeviceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideSelectedDeviceProviderFactory implements Factory<SelectedDeviceProvider> {
  private final Provider<Context> appContextProvider;

  public MainModule_ProvideSelectedDeviceProviderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SelectedDeviceProvider get() {
    // Fetches the context on every call instead of storing it.
    return provideSelectedDeviceProvider(appContextProvider.get());
  }

  public static MainModule_ProvideSelectedDeviceProviderFactory create(
      Provider<Context> appContextProvider) {
    return new MainModule_ProvideSelectedDeviceProviderFactory(appContextProvider);
  }

  public static SelectedDeviceProvider provideSelectedDeviceProvider(Context appContext) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MainModule.provideSelectedDeviceProvider(appContext));
  }
}
