/*
 * Dagger Factory that produces FileBasedPlaceService instances from two providers, one for the
 * Context and one for the PlaceCsvSerializer. Each get() takes a value from both providers and
 * builds a new service, so no cached place list is shared between the results. create() wraps the
 * providers and newInstance() builds a service from values the caller already has.
 */
package cz.pellalin.planewalkie.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileBasedPlaceService_Factory implements Factory<FileBasedPlaceService> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaceCsvSerializer> placeCsvParserProvider;

  public FileBasedPlaceService_Factory(Provider<Context> contextProvider,
      Provider<PlaceCsvSerializer> placeCsvParserProvider) {
    this.contextProvider = contextProvider;
    this.placeCsvParserProvider = placeCsvParserProvider;
  }

  @Override
  public FileBasedPlaceService get() {
    return newInstance(contextProvider.get(), placeCsvParserProvider.get());
  }

  public static FileBasedPlaceService_Factory create(Provider<Context> contextProvider,
      Provider<PlaceCsvSerializer> placeCsvParserProvider) {
    return new FileBasedPlaceService_Factory(contextProvider, placeCsvParserProvider);
  }

  public static FileBasedPlaceService newInstance(Context context,
      PlaceCsvSerializer placeCsvParser) {
    return new FileBasedPlaceService(context, placeCsvParser);
  }
}
