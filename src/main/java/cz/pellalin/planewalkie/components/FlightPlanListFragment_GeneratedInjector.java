package cz.pellalin.planewalkie.components;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects FlightPlanListFragment's fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FlightPlanListFragment_GeneratedInjector {
  void injectFlightPlanListFragment(FlightPlanListFragment flightPlanListFragment);
}
