/*
 * Registers a @FragmentScoped subcomponent whose Factory creates an AndroidInjector for a single
 * LoginFragment. Naming it in subcomponents makes it available to whichever component includes
 * this module.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class LoginModule_LoginFragment {
  @FragmentScoped
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
