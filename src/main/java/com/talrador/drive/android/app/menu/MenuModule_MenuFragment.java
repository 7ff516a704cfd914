/*
 * Declares a fragment-scoped subcomponent that injects MenuFragment. A component including this
 * module builds one for each fragment instance through the nested Factory.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.di.FragmentScoped;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MenuModule_MenuFragment.MenuFragmentSubcomponent.class
)
public abstract class MenuModule_MenuFragment {
  @FragmentScoped
  @Subcomponent
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {
    }
  }
}
