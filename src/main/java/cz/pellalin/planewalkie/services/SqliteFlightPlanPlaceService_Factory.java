/*
 * Dagger Factory that creates SqliteFlightPlanPlaceService objects from a PlaneWalkieDbHelper
 * provider. Each get() asks the provider for a helper and constructs a new service. create() only
 * wraps the provider, and newInstance() builds a service from a helper the caller already has.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteFlightPlanPlaceService_Factory implements Factory<SqliteFlightPlanPlaceService> {
  private final Provider<PlaneWalkieDbHelper> dbHelperProvider;

  public SqliteFlightPlanPlaceService_Factory(Provider<PlaneWalkieDbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SqliteFlightPlanPlaceService get() {
    return newInstance(dbHelperProvider.get());
  }

  public static SqliteFlightPlanPlaceService_Factory create(
      Provider<PlaneWalkieDbHelper> dbHelperProvider) {
    return new SqliteFlightPlanPlaceService_Factory(dbHelperProvider);
  }

  public static SqliteFlightPlanPlaceService newInstance(PlaneWalkieDbHelper dbHelper) {
    return new SqliteFlightPlanPlaceService(dbHelper);
  }
}
