/*
 * Registers a fragment-scoped subcomponent for InstantPayPayoutFragment. Its nested Factory lets a
 * parent component that installs this module create a separate injector each time such a fragment
 * needs its fields filled.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MenuModule_InstantPayPayoutFragment.InstantPayPayoutFragmentSubcomponent.class
)
public abstract class MenuModule_InstantPayPayoutFragment {
  @FragmentScoped
  @Subcomponent
  public interface InstantPayPayoutFragmentSubcomponent extends AndroidInjector<InstantPayPayoutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstantPayPayoutFragment> {
    }
  }
}
