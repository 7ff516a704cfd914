/*
 * Provides a fragment-scoped Dagger subcomponent that injects InstantPayFragment. Because @Module
 * lists it as a subcomponent, a component installing this module can build one through the nested
 * Factory for each fragment instance.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.InstantPayFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MenuModule_InstantPayFragment.InstantPayFragmentSubcomponent.class
)
public abstract class MenuModule_InstantPayFragment {
  @FragmentScoped
  @Subcomponent
  public interface InstantPayFragmentSubcomponent extends AndroidInjector<InstantPayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstantPayFragment> {
    }
  }
}
