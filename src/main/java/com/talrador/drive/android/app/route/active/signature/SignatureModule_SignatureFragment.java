/*
 * Declares a fragment-scoped subcomponent that injects a SignatureFragment and lists it in this
 * module, so a parent component that includes the module can build it through its Factory.
 */
package com.talrador.drive.android.app.route.active.signature;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = SignatureModule_SignatureFragment.SignatureFragmentSubcomponent.class)
public abstract class SignatureModule_SignatureFragment {

  @FragmentScoped
  @Subcomponent
  public interface SignatureFragmentSubcomponent extends AndroidInjector<SignatureFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignatureFragment> {}
  }
}
