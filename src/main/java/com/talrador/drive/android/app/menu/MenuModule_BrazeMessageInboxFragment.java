/*
 * Declares a fragment-scoped subcomponent for injecting BrazeMessageInboxFragment. The nested
 * Factory gives a parent component that includes this module a way to create one subcomponent for
 * each fragment it injects.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MenuModule_BrazeMessageInboxFragment.BrazeMessageInboxFragmentSubcomponent.class
)
public abstract class MenuModule_BrazeMessageInboxFragment {
  @FragmentScoped
  @Subcomponent
  public interface BrazeMessageInboxFragmentSubcomponent extends AndroidInjector<BrazeMessageInboxFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrazeMessageInboxFragment> {
    }
  }
}
