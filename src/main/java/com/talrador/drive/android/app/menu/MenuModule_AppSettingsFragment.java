/*
 * Registers a fragment-scoped subcomponent whose only job is injecting AppSettingsFragment.
 * Listing it under @Module subcomponents lets any component that installs this module build it
 * through the nested Factory, one per fragment instance.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.AppSettingsFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MenuModule_AppSettingsFragment.AppSettingsFragmentSubcomponent.class
)
public abstract class MenuModule_AppSettingsFragment {
  @FragmentScoped
  @Subcomponent
  public interface AppSettingsFragmentSubcomponent extends AndroidInjector<AppSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppSettingsFragment> {
    }
  }
}
