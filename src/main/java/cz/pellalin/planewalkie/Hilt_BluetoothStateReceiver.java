package cz.pellalin.planewalkie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import javax.annotation.processing.Generated;

/**
 * Hilt base of BluetoothStateReceiver: the first onReceive injects it from the singleton
 * component.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.BroadcastReceiverGenerator")
public abstract class Hilt_BluetoothStateReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BluetoothStateReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBluetoothStateReceiver(UnsafeCasts.<BluetoothStateReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
