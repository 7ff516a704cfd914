/*
 * Declares a Dagger subcomponent that injects BlockGeofenceBroadcastReceiver. The module's
 * subcomponents attribute links it to the installing parent component, which builds it through the
 * nested Factory.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.class)
public abstract class ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease {

  /**
   * It is unscoped, so any binding it shares across injections must be scoped in an ancestor
   * component.
   */
  @Subcomponent
  public interface BlockGeofenceBroadcastReceiverSubcomponent extends AndroidInjector<BlockGeofenceBroadcastReceiver> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockGeofenceBroadcastReceiver> { }
  }
}
