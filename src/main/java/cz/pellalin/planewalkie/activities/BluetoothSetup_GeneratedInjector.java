/*
 * Declares the entry point, installed in the activity component, through which a BluetoothSetup
 * instance gets its @Inject fields filled.
 */
package cz.pellalin.planewalkie.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BluetoothSetup.class
)
public interface BluetoothSetup_GeneratedInjector {
  void injectBluetoothSetup(BluetoothSetup bluetoothSetup);
}
