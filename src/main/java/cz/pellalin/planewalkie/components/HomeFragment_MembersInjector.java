package cz.pellalin.planewalkie.components;

import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManager;
import cz.pellalin.planewalkie.services.FileBasedPlaceService;
import cz.pellalin.planewalkie.services.PlaceService;
import cz.pellalin.planewalkie.services.SelectedDeviceProvider;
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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<BluetoothDeviceManager> bluetoothDeviceManagerProvider;

  private final Provider<SelectedDeviceProvider> selectedDeviceProvider;

  private final Provider<WalkieService> walkieServiceProvider;

  private final Provider<PlaceService> placeServiceProvider;

  private final Provider<FileBasedPlaceService> fileBasedPlaceServiceProvider;

  public HomeFragment_MembersInjector(Provider<BluetoothDeviceManager> bluetoothDeviceManagerProvider,
      Provider<SelectedDeviceProvider> selectedDeviceProvider,
      Provider<WalkieService> walkieServiceProvider, Provider<PlaceService> placeServiceProvider,
      Provider<FileBasedPlaceService> fileBasedPlaceServiceProvider) {
    this.bluetoothDeviceManagerProvider = bluetoothDeviceManagerProvider;
    this.selectedDeviceProvider = selectedDeviceProvider;
    this.walkieServiceProvider = walkieServiceProvider;
    this.placeServiceProvider = placeServiceProvider;
    this.fileBasedPlaceServiceProvider = fileBasedPlaceServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<BluetoothDeviceManager> bluetoothDeviceManagerProvider,
      Provider<SelectedDeviceProvider> selectedDeviceProvider,
      Provider<WalkieService> walkieServiceProvider, Provider<PlaceService> placeServiceProvider,
      Provider<FileBasedPlaceService> fileBasedPlaceServiceProvider) {
    return new HomeFragment_MembersInjector(bluetoothDeviceManagerProvider, selectedDeviceProvider, walkieServiceProvider, placeServiceProvider, fileBasedPlaceServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectBluetoothDeviceManager(instance, bluetoothDeviceManagerProvider.get());
    injectSelectedDeviceProvider(instance, selectedDeviceProvider.get());
    injectWalkieService(instance, walkieServiceProvider.get());
    injectPlaceService(instance, placeServiceProvider.get());
    injectFileBasedPlaceService(instance, fileBasedPlaceServiceProvider.get());
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.HomeFragment.bluetoothDeviceManager")
  public static void injectBluetoothDeviceManager(HomeFragment instance,
      BluetoothDeviceManager bluetoothDeviceManager) {
    instance.bluetoothDeviceManager = bluetoothDeviceManager;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.HomeFragment.selectedDeviceProvider")
  public static void injectSelectedDeviceProvider(HomeFragment instance,
      SelectedDeviceProvider selectedDeviceProvider) {
    instance.selectedDeviceProvider = selectedDeviceProvider;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.HomeFragment.walkieService")
  public static void injectWalkieService(HomeFragment instance, WalkieService walkieService) {
    instance.walkieService = walkieService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.HomeFragment.placeService")
  public static void injectPlaceService(HomeFragment instance, PlaceService placeService) {
    instance.placeService = placeService;
  }

  @InjectedFieldSignature("cz.pellalin.planewalkie.components.HomeFragment.fileBasedPlaceService")
  public static void injectFileBasedPlaceService(HomeFragment instance,
      FileBasedPlaceService fileBasedPlaceService) {
    instance.fileBasedPlaceService = fileBasedPlaceService;
  }
}
