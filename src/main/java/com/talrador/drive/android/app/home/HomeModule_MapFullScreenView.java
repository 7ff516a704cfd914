package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.MapFullScreenView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects MapFullScreenView. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_MapFullScreenView.MapFullScreenViewSubcomponent.class)
public abstract class HomeModule_MapFullScreenView {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface MapFullScreenViewSubcomponent extends AndroidInjector<MapFullScreenView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapFullScreenView> {}
  }
}
