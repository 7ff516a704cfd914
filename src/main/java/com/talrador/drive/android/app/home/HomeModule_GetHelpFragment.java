package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.GetHelpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects GetHelpFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent.class)
public abstract class HomeModule_GetHelpFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface GetHelpFragmentSubcomponent extends AndroidInjector<GetHelpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetHelpFragment> {}
  }
}
