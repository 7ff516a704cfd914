/*
 * Declares a Dagger subcomponent for EnvFragment, marked @FragmentScoped. Its Factory yields an
 * AndroidInjector for one EnvFragment, and listing it in subcomponents lets the including
 * component create it.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_EnvFragment.EnvFragmentSubcomponent.class)
public abstract class LoginModule_EnvFragment {
  @FragmentScoped
  @Subcomponent
  public interface EnvFragmentSubcomponent extends AndroidInjector<EnvFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnvFragment> {}
  }
}
