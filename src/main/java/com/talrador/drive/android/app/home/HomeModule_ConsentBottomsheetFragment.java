/*
 * Adds a subcomponent that injects ConsentBottomsheetFragment, built one per fragment through the
 * nested factory.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.ConsentBottomsheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_ConsentBottomsheetFragment.ConsentBottomsheetFragmentSubcomponent.class)
public abstract class HomeModule_ConsentBottomsheetFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ConsentBottomsheetFragmentSubcomponent extends
      AndroidInjector<ConsentBottomsheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsentBottomsheetFragment> {}
  }
}
