package cz.pellalin.planewalkie.components;

import cz.pellalin.planewalkie.services.FlightPlanService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightPlanListFragment_MembersInjector implements MembersInjector<FlightPlanListFragment> {
  private final Provider<FlightPlanService> flightPlanServiceProvider;

  public FlightPlanListFragment_MembersInjector(
      Provider<FlightPlanService> flightPlanServiceProvider) {
    this.flightPlanServiceProvider = flightPlanServiceProvider;
  }

  public static MembersInjector<FlightPlanListFragment> create(
      Provider<FlightPlanService> flightPlanServiceProvider) {
    return new FlightPlanListFragment_MembersInjector(flightPlanServiceProvider);
  }

  @Override
  public void injectMembers(FlightPlanListFragment instance) {
    injectFlightPlanService(instance, flightPlanServiceProvider.get());
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FlightPlanListFragment.flightPlanService")
  public static void injectFlightPlanService(FlightPlanListFragment instance,
      FlightPlanService flightPlanService) {
    instance.flightPlanService = flightPlanService;
  }
}
