/*
 * Dagger Factory for SqliteFlightPlanService, backed by a PlaneWalkieDbHelper provider. get()
 * takes a helper from the provider and returns a new service each time. create() wraps a provider,
 * and newInstance() skips the provider and uses the helper it is given.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.repositories.PlaneWalkieDbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteFlightPlanService_Factory implements Factory<SqliteFlightPlanService> {
  private final Provider<PlaneWalkieDbHelper> dbHelperProvider;

  public SqliteFlightPlanService_Factory(Provider<PlaneWalkieDbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SqliteFlightPlanService get() {
    return newInstance(dbHelperProvider.get());
  }

  public static SqliteFlightPlanService_Factory create(
      Provider<PlaneWalkieDbHelper> dbHelperProvider) {
    return new SqliteFlightPlanService_Factory(dbHelperProvider);
  }

  public static SqliteFlightPlanService newInstance(PlaneWalkieDbHelper dbHelper) {
    return new SqliteFlightPlanService(dbHelper);
  }
}
