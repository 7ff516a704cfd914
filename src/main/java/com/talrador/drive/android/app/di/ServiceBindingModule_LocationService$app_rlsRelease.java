/*
 * Declares a Dagger subcomponent that injects LocationService. The module names it in its
 * subcomponents attribute, so the parent component can reach the nested Factory.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.service.LocationService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.class)
public abstract class ServiceBindingModule_LocationService$app_rlsRelease {

  /**
   * It has no scope annotation, so none of its own bindings are cached.
   */
  @Subcomponent
  public interface LocationServiceSubcomponent extends AndroidInjector<LocationService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationService> { }
  }
}
