/*
 * Provides a fragment-scoped subcomponent for injecting BottomSheetPrintingLabel, created through
 * the nested factory.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.BottomSheetPrintingLabel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_BottomsheetPrintingLabel.BottomSheetPrintingLabelSubcomponent.class)
public abstract class HomeModule_BottomsheetPrintingLabel {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface BottomSheetPrintingLabelSubcomponent extends
      AndroidInjector<BottomSheetPrintingLabel> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomSheetPrintingLabel> {}
  }
}
