/*
 * Declares a fragment-scoped Dagger subcomponent that injects AboutDialog. Its Factory creates one
 * subcomponent for each dialog instance. A parent component gets access to it by including this
 * module.
 */
package com.talrador.drive.android.app.menu;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.AboutDialog;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = MenuModule_AboutDialog.AboutDialogSubcomponent.class
)
public abstract class MenuModule_AboutDialog {
  @FragmentScoped
  @Subcomponent
  public interface AboutDialogSubcomponent extends AndroidInjector<AboutDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutDialog> {
    }
  }
}
