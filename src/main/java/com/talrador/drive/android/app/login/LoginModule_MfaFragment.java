/*
 * Declares the subcomponent that injects an MfaFragment, marked @FragmentScoped. Listing it in the
 * module's subcomponents lets the including component build its Factory.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_MfaFragment.MfaFragmentSubcomponent.class)
public abstract class LoginModule_MfaFragment {
  @FragmentScoped
  @Subcomponent
  public interface MfaFragmentSubcomponent extends AndroidInjector<MfaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MfaFragment> {}
  }
}
