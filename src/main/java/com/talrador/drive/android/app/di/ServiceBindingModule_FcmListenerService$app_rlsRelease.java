/*
 * Declares a Dagger subcomponent that injects FcmListenerService. Registering it in the
 * subcomponents attribute lets the parent component create it through the nested Factory.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.service.FcmListenerService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.class)
public abstract class ServiceBindingModule_FcmListenerService$app_rlsRelease {

  /**
   * It is unscoped, so its own bindings are not cached between injections.
   */
  @Subcomponent
  public interface FcmListenerServiceSubcomponent extends AndroidInjector<FcmListenerService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FcmListenerService> { }
  }
}
