/*
 * Declares the @FragmentScoped subcomponent that injects a SignedOutFragment. Naming it in
 * subcomponents lets the component that includes this module create its Factory and injector.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent.class)
public abstract class LoginModule_SignedOutFragment {
  @FragmentScoped
  @Subcomponent
  public interface SignedOutFragmentSubcomponent extends AndroidInjector<SignedOutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignedOutFragment> {}
  }
}
