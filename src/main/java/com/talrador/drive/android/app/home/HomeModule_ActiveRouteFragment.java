/*
 * Declares a Dagger subcomponent that can inject an ActiveRouteFragment, with a factory that
 * builds one subcomponent per fragment instance.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_ActiveRouteFragment.ActiveRouteFragmentSubcomponent.class)
public abstract class HomeModule_ActiveRouteFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ActiveRouteFragmentSubcomponent extends
      AndroidInjector<ActiveRouteFragment> {
    // create(instance) yields an injector bound to that one ActiveRouteFragment.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveRouteFragment> {}
  }
}
