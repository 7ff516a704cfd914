/*
 * Base broadcast receiver that fills a TalradorNotificationActionReceiver's dependencies from the
 * application's component on the first onReceive. A volatile flag and a lock make injection happen
 * once, even when broadcasts arrive concurrently.
 */
package com.talrador.drive.android.app.data.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_TalradorNotificationActionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  // Double-checked locking so that members are injected only once.
  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          // The component obtained from the context must implement the injector interface, and
          // this must be a TalradorNotificationActionReceiver, or the casts throw
          // ClassCastException.
          TalradorNotificationActionReceiver_GeneratedInjector injector = (TalradorNotificationActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          TalradorNotificationActionReceiver talradorNotificationActionReceiver = (TalradorNotificationActionReceiver) UnsafeCasts.unsafeCast(this);
          injector.injectTalradorNotificationActionReceiver(talradorNotificationActionReceiver);
          // The flag is set only after injection finishes, so a thread that reads true sees every
          // field set. If injection throws, the flag stays false and the next broadcast retries.
          injected = true;
        }
      }
    }
  }
}
