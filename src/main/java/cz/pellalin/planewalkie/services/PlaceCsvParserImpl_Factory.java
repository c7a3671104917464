/*
 * Dagger Factory for PlaceCsvParserImpl. create() returns one shared factory kept in a lazily
 * initialized holder class, while each get() builds a new parser.
 */
package cz.pellalin.planewalkie.services;

import dagger.internal.Factory;

public final class PlaceCsvParserImpl_Factory implements Factory<PlaceCsvParserImpl> {
  @Override
  public PlaceCsvParserImpl get() {
    return newInstance();
  }

  public static PlaceCsvParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaceCsvParserImpl newInstance() {
    return new PlaceCsvParserImpl();
  }

  private static final class InstanceHolder {
    private static final PlaceCsvParserImpl_Factory INSTANCE = new PlaceCsvParserImpl_Factory();
  }
}
