package cz.pellalin.planewalkie.components;

import cz.pellalin.planewalkie.services.FileBasedPlaceService;
import cz.pellalin.planewalkie.services.PlaceCsvSerializer;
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
public final class FrequencyFragment_MembersInjector implements MembersInjector<FrequencyFragment> {
  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<WalkieService> walkieServiceProvider;

  private final Provider<FileBasedPlaceService> fileBasedPlaceServiceProvider;

  private final Provider<PlaceCsvSerializer> placeCsvSerializerProvider;

  public FrequencyFragment_MembersInjector(Provider<PlaceService> placeServiceProvider,
      Provider<WalkieService> walkieServiceProvider,
      Provider<FileBasedPlaceService> fileBasedPlaceServiceProvider,
      Provider<PlaceCsvSerializer> placeCsvSerializerProvider) {
    this.placeServiceProvider = placeServiceProvider;
    this.walkieServiceProvider = walkieServiceProvider;
    this.fileBasedPlaceServiceProvider = fileBasedPlaceServiceProvider;
    this.placeCsvSerializerProvider = placeCsvSerializerProvider;
  }

  public static MembersInjector<FrequencyFragment> create(
      Provider<PlaceService> placeServiceProvider, Provider<WalkieService> walkieServiceProvider,
      Provider<FileBasedPlaceService> fileBasedPlaceServiceProvider,
      Provider<PlaceCsvSerializer> placeCsvSerializerProvider) {
    return new FrequencyFragment_MembersInjector(placeServiceProvider, walkieServiceProvider, fileBasedPlaceServiceProvider, placeCsvSerializerProvider);
  }

  @Override
  public void injectMembers(FrequencyFragment instance) {
    injectPlaceService(instance, placeServiceProvider.get());
    injectWalkieService(instance, walkieServiceProvider.get());
    injectFileBasedPlaceService(instance, fileBasedPlaceServiceProvider.get());
    injectPlaceCsvSerializer(instance, placeCsvSerializerProvider.get());
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FrequencyFragment.placeService")
  public static void injectPlaceService(FrequencyFragment instance, PlaceService placeService) {
    instance.placeService = placeService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FrequencyFragment.walkieService")
  public static void injectWalkieService(FrequencyFragment instance, WalkieService walkieService) {
    instance.walkieService = walkieService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FrequencyFragment.fileBasedPlaceService")
  public static void injectFileBasedPlaceService(FrequencyFragment instance,
      FileBasedPlaceService fileBasedPlaceService) {
    instance.fileBasedPlaceService = fileBasedPlaceService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.FrequencyFragment.placeCsvSerializer")
  public static void injectPlaceCsvSerializer(FrequencyFragment instance,
      PlaceCsvSerializer placeCsvSerializer) {
    instance.placeCsvSerializer = placeCsvSerializer;
  }
}
