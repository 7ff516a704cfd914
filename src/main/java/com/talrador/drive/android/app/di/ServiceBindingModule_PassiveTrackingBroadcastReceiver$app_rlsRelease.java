/*
 * Declares the dagger.android subcomponent that injects PassiveTrackingBroadcastReceiver, which
 * the module registers so the parent graph can create it.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.service.PassiveTrackingBroadcastReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease.PassiveTrackingBroadcastReceiverSubcomponent.class)
public abstract class ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease {

  @Subcomponent
  public interface PassiveTrackingBroadcastReceiverSubcomponent extends AndroidInjector<PassiveTrackingBroadcastReceiver> {

    /**
     * The factory takes the receiver instance and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PassiveTrackingBroadcastReceiver> { }
  }
}
