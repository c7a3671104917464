/*
 * Builds WalkieServiceImpl objects for Dagger around a WalkieConnector supplied through a
 * Provider.
 */
package cz.pellalin.planewalkie.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkieServiceImpl_Factory implements Factory<WalkieServiceImpl> {
  private final Provider<WalkieConnector> connectorProvider;

  public WalkieServiceImpl_Factory(Provider<WalkieConnector> connectorProvider) {
    this.connectorProvider = connectorProvider;
  }

  @Override
  public WalkieServiceImpl get() {
    // Each call constructs a new service around whatever connector the provider returns at that
    // moment.
    return newInstance(connectorProvider.get());
  }

  public static WalkieServiceImpl_Factory create(Provider<WalkieConnector> connectorProvider) {
    return new WalkieServiceImpl_Factory(connectorProvider);
  }

  /**
   * Constructs from a connector already in hand; get delegates here.
   */
  public static WalkieServiceImpl newInstance(WalkieConnector connector) {
    return new WalkieServiceImpl(connector);
  }
}
