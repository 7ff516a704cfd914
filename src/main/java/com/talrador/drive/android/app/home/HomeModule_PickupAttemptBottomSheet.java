package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects PickupAttemptBottomsheet. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_PickupAttemptBottomSheet.PickupAttemptBottomsheetSubcomponent.class)
public abstract class HomeModule_PickupAttemptBottomSheet {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface PickupAttemptBottomsheetSubcomponent extends AndroidInjector<PickupAttemptBottomsheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickupAttemptBottomsheet> {}
  }
}
