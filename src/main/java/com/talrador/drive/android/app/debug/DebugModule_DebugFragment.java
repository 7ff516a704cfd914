/*
 * Declares a per-fragment Dagger subcomponent that injects DebugFragment. It is registered through
 * the module's subcomponents attribute so a parent component can reach its factory.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = DebugModule_DebugFragment.DebugFragmentSubcomponent.class)
public abstract class DebugModule_DebugFragment {

  /**
   * FragmentScoped bindings inside it are shared only within one subcomponent instance.
   */
  @FragmentScoped
  @Subcomponent
  public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugFragment> { }
  }
}
