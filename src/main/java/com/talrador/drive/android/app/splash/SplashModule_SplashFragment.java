/*
 * Declares a Dagger module whose FragmentScoped subcomponent builds injectors for SplashFragment
 * and is created through the nested AndroidInjector factory.
 */
package com.talrador.drive.android.app.splash;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = SplashModule_SplashFragment.SplashFragmentSubcomponent.class)
public abstract class SplashModule_SplashFragment {
  @Subcomponent
  @FragmentScoped
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
