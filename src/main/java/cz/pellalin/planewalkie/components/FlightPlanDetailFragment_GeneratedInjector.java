package cz.pellalin.planewalkie.components;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects FlightPlanDetailFragment's
 * fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FlightPlanDetailFragment_GeneratedInjector {
  void injectFlightPlanDetailFragment(FlightPlanDetailFragment flightPlanDetailFragment);
}
