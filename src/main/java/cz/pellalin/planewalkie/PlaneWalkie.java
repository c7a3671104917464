/*
 * The application class. It starts Hilt and keeps the application Context in a public static field
 * that any code can read.
 */
package cz.pellalin.planewalkie;

import android.content.Context;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class PlaneWalkie extends Hilt_PlaneWalkie {
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only after super.onCreate(), so the field is null until the application has
        // been created.
        applicationContext = getApplicationContext();
    }
}
