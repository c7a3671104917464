/*
 * Tells the app-wide Hilt component which implementation to hand out for each service interface.
 * The @Binds methods map an interface onto an injectable concrete class, and the @Provides methods
 * build objects by hand. The Bluetooth device manager and the walkie connector are each returned
 * as a demo wrapper. Each wrapper receives the shared DemoStateHolder, a dummy implementation and
 * a real implementation, so callers of these two bindings get the wrapper rather than either
 * implementation directly.
 */
package cz.pellalin.planewalkie;

import android.content.Context;

import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManager;
import cz.pellalin.planewalkie.bluetooth.BluetoothDeviceManagerImpl;
import cz.pellalin.planewalkie.bluetooth.DemoBluetoothDeviceManager;
import cz.pellalin.planewalkie.bluetooth.DummyBluetoothDeviceManager;
import cz.pellalin.planewalkie.services.DemoWalkieConnector;
import cz.pellalin.planewalkie.services.DummyWalkieConnector;
import cz.pellalin.planewalkie.services.FlightPlanPlaceService;
import cz.pellalin.planewalkie.services.FlightPlanService;
import cz.pellalin.planewalkie.services.PlaceCsvParserImpl;
import cz.pellalin.planewalkie.services.PlaceCsvSerializer;
import cz.pellalin.planewalkie.services.PlaceService;
import cz.pellalin.planewalkie.services.SelectedDeviceProvider;
import cz.pellalin.planewalkie.services.SelectedDeviceProviderImpl;
import cz.pellalin.planewalkie.services.SqliteFlightPlanPlaceService;
import cz.pellalin.planewalkie.services.SqliteFlightPlanService;
import cz.pellalin.planewalkie.services.SqlitePlaceService;
import cz.pellalin.planewalkie.services.WalkieConnector;
import cz.pellalin.planewalkie.services.WalkieConnectorImpl;
import cz.pellalin.planewalkie.services.WalkieService;
import cz.pellalin.planewalkie.services.WalkieServiceImpl;
import cz.pellalin.planewalkie.util.DemoStateHolder;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public abstract class MainModule {
    @Singleton
    @Binds
    abstract FlightPlanPlaceService bindFlightPlanPlaceService(SqliteFlightPlanPlaceService flightPlanPlaceService);

    @Singleton
    @Binds
    abstract FlightPlanService bindFlightPlanService(SqliteFlightPlanService flightPlanService);

    @Singleton
    @Binds
    abstract PlaceService bindPlaceService(SqlitePlaceService placeService);

    /**
     * Unscoped, so each injection point receives a fresh PlaceCsvParserImpl.
     */
    @Binds
    abstract PlaceCsvSerializer bindPlaceCsvParser(PlaceCsvParserImpl placeCsvParser);

    /**
     * Unscoped and built from the application context, so each request creates a new
     * SelectedDeviceProviderImpl.
     */
    @Provides
    static SelectedDeviceProvider provideSelectedDeviceProvider(@ApplicationContext Context appContext) {
        return new SelectedDeviceProviderImpl(appContext);
    }

    @Binds
    abstract WalkieService bindWalkieService(WalkieServiceImpl walkieService);

    /**
     * Unscoped, so each injection builds a new real manager and a new dummy, although every
     * wrapper shares the singleton DemoStateHolder.
     */
    @Provides
    static BluetoothDeviceManager provideBluetoothDeviceManager(DemoStateHolder demoStateHolder) {
        BluetoothDeviceManagerImpl real = new BluetoothDeviceManagerImpl();
        DummyBluetoothDeviceManager dummy = new DummyBluetoothDeviceManager("00:11:22:33:AA:BB");

        return new DemoBluetoothDeviceManager(demoStateHolder, dummy, real);
    }

    @Provides
    @Singleton
    static WalkieConnector provideWalkieConnector(DemoStateHolder demoHolder, WalkieConnectorImpl walkieConnector) {
        DummyWalkieConnector dummy = new DummyWalkieConnector();
        return new DemoWalkieConnector(demoHolder, dummy, walkieConnector);
    }

    /**
     * Scoped so that both demo wrappers above receive the same holder instance.
     */
    @Provides
    @Singleton
    static DemoStateHolder provideDemoStateHolder() {
        return new DemoStateHolder();
    }

}
