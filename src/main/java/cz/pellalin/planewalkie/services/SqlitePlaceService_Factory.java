/*
 * Dagger Factory for SqlitePlaceService. Each get() takes a PlaneWalkieDbHelper from the injected
 * provider and builds a new service. create() wraps the provider, and newInstance() constructs the
 * service from a helper the caller passes in.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqlitePlaceService_Factory implements Factory<SqlitePlaceService> {
  private final Provider<PlaneWalkieDbHelper> dbHelperProvider;

  public SqlitePlaceService_Factory(Provider<PlaneWalkieDbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SqlitePlaceService get() {
    return newInstance(dbHelperProvider.get());
  }

  public static SqlitePlaceService_Factory create(Provider<PlaneWalkieDbHelper> dbHelperProvider) {
    return new SqlitePlaceService_Factory(dbHelperProvider);
  }

  public static SqlitePlaceService newInstance(PlaneWalkieDbHelper dbHelper) {
    return new SqlitePlaceService(dbHelper);
  }
}
