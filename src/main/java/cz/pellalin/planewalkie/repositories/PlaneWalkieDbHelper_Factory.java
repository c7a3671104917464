/*
 * Dagger Factory that builds a PlaneWalkieDbHelper from a Context supplied by a Provider. Each
 * get() call asks the provider for the context and constructs a new helper. create() only wraps
 * the provider, and newInstance() builds a helper directly from a context the caller already has.
 */
package cz.pellalin.planewalkie.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaneWalkieDbHelper_Factory implements Factory<PlaneWalkieDbHelper> {
  private final Provider<Context> contextProvider;

  public PlaneWalkieDbHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaneWalkieDbHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PlaneWalkieDbHelper_Factory create(Provider<Context> contextProvider) {
    return new PlaneWalkieDbHelper_Factory(contextProvider);
  }

  public static PlaneWalkieDbHelper newInstance(Context context) {
    return new PlaneWalkieDbHelper(context);
  }
}
