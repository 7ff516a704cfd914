package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.TrailerRequiredFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects TrailerRequiredFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_TrailerRequiredFragment.TrailerRequiredFragmentSubcomponent.class)
public abstract class HomeModule_TrailerRequiredFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface TrailerRequiredFragmentSubcomponent extends AndroidInjector<TrailerRequiredFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrailerRequiredFragment> {}
  }
}
