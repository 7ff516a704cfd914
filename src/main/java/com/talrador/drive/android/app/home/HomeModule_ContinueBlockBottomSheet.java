/*
 * Declares a fragment-scoped subcomponent that injects a ContinueBlockBottomSheet, created through
 * its nested factory.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_ContinueBlockBottomSheet.ContinueBlockBottomSheetSubcomponent.class)
public abstract class HomeModule_ContinueBlockBottomSheet {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ContinueBlockBottomSheetSubcomponent extends
      AndroidInjector<ContinueBlockBottomSheet> {
    // Calling create with a bottom sheet produces an injector for that instance alone.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContinueBlockBottomSheet> {}
  }
}
