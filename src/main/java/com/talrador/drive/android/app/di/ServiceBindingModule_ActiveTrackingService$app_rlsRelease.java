/*
 * Declares a Dagger subcomponent that injects ActiveTrackingService. It is registered through the
 * module's subcomponents attribute so the parent component can create it through the nested
 * Factory.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.service.ActiveTrackingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.class)
public abstract class ServiceBindingModule_ActiveTrackingService$app_rlsRelease {

  /**
   * It has no scope annotation, so each injection gets a fresh subcomponent with no scoped
   * bindings of its own.
   */
  @Subcomponent
  public interface ActiveTrackingServiceSubcomponent extends AndroidInjector<ActiveTrackingService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveTrackingService> { }
  }
}
