package cz.pellalin.planewalkie.components;

import cz.pellalin.planewalkie.services.FlightPlanPlaceService;
import cz.pellalin.planewalkie.services.PlaceService;
import cz.pellalin.planewalkie.services.WalkieService;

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
public final class FlightPlanDetailFragment_MembersInjector implements MembersInjector<FlightPlanDetailFragment> {
  private final Provider<FlightPlanPlaceService> flightPlanPlaceServiceProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<WalkieService> walkieServiceProvider;

  public FlightPlanDetailFragment_MembersInjector(
      Provider<FlightPlanPlaceService> flightPlanPlaceServiceProvider,
      Provider<PlaceService> placeServiceProvider, Provider<WalkieService> walkieServiceProvider) {
    this.flightPlanPlaceServiceProvider = flightPlanPlaceServiceProvider;
    this.placeServiceProvider = placeServiceProvider;
    this.walkieServiceProvider = walkieServiceProvider;
  }

  public static MembersInjector<FlightPlanDetailFragment> create(
      Provider<FlightPlanPlaceService> flightPlanPlaceServiceProvider,
      Provider<PlaceService> placeServiceProvider, Provider<WalkieService> walkieServiceProvider) {
    return new FlightPlanDetailFragment_MembersInjector(flightPlanPlaceServiceProvider, placeServiceProvider, walkieServiceProvider);
  }

  @Override
  public void injectMembers(FlightPlanDetailFragment instance) {
    injectFlightPlanPlaceService(instance, flightPlanPlaceServiceProvider.get());
    injectPlaceService(instance, placeServiceProvider.get());
    injectWalkieService(instance, walkieServiceProvider.get());
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FlightPlanDetailFragment.flightPlanPlaceService")
  public static void injectFlightPlanPlaceService(FlightPlanDetailFragment instance,
      FlightPlanPlaceService flightPlanPlaceService) {
    instance.flightPlanPlaceService = flightPlanPlaceService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FlightPlanDetailFragment.placeService")
  public static void injectPlaceService(FlightPlanDetailFragment instance,
      PlaceService placeService) {
    instance.placeService = placeService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FlightPlanDetailFragment.walkieService")
  public static void injectWalkieService(FlightPlanDetailFragment instance,
      WalkieService walkieService) {
    instance.walkieService = walkieService;
  }
}
