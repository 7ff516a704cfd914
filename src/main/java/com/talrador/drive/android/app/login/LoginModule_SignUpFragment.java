/*
 * Registers a subcomponent for SignUpFragment, marked @FragmentScoped. Its Factory creates an
 * AndroidInjector for one fragment, and listing it in subcomponents makes it buildable by the
 * including component.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_SignUpFragment.SignUpFragmentSubcomponent.class)
public abstract class LoginModule_SignUpFragment {
  @FragmentScoped
  @Subcomponent
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpFragment> {}
  }
}
