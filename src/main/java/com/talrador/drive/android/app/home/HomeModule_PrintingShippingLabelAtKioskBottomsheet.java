package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.PrintingShippingLabelAtKioskBottomsheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects PrintingShippingLabelAtKioskBottomsheet. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_PrintingShippingLabelAtKioskBottomsheet.PrintingShippingLabelAtKioskBottomsheetSubcomponent.class)
public abstract class HomeModule_PrintingShippingLabelAtKioskBottomsheet {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface PrintingShippingLabelAtKioskBottomsheetSubcomponent extends AndroidInjector<PrintingShippingLabelAtKioskBottomsheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrintingShippingLabelAtKioskBottomsheet> {}
  }
}
