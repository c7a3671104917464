/*
 * Builds WalkieConnectorImpl objects for Dagger dependency injection, taking a Context and a
 * SelectedDeviceProvider from their own Providers.
 */
package cz.pellalin.planewalkie.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkieConnectorImpl_Factory implements Factory<WalkieConnectorImpl> {
  private final Provider<Context> ctxProvider;

  private final Provider<SelectedDeviceProvider> deviceProvider;

  public WalkieConnectorImpl_Factory(Provider<Context> ctxProvider,
      Provider<SelectedDeviceProvider> deviceProvider) {
    this.ctxProvider = ctxProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public WalkieConnectorImpl get() {
    // Each call asks both providers for a value and constructs a new WalkieConnectorImpl, so the
    // factory keeps no instance between calls.
    return newInstance(ctxProvider.get(), deviceProvider.get());
  }

  public static WalkieConnectorImpl_Factory create(Provider<Context> ctxProvider,
      Provider<SelectedDeviceProvider> deviceProvider) {
    return new WalkieConnectorImpl_Factory(ctxProvider, deviceProvider);
  }

  /**
   * Constructs from values already in hand, without the providers; get delegates here.
   */
  public static WalkieConnectorImpl newInstance(Context ctx, SelectedDeviceProvider deviceProvider) {
    return new WalkieConnectorImpl(ctx, deviceProvider);
  }
}
