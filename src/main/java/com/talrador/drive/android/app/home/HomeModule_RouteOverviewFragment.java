package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects RouteOverviewFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_RouteOverviewFragment.RouteOverviewFragmentSubcomponent.class)
public abstract class HomeModule_RouteOverviewFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface RouteOverviewFragmentSubcomponent extends AndroidInjector<RouteOverviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RouteOverviewFragment> {}
  }
}
