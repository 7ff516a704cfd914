/*
 * Lists a subcomponent whose job is to inject the members of a CollectPackagesBottomSheet
 * instance.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_CollectPackagesBottomSheet.CollectPackagesBottomSheetSubcomponent.class)
public abstract class HomeModule_CollectPackagesBottomSheet {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface CollectPackagesBottomSheetSubcomponent extends
      AndroidInjector<CollectPackagesBottomSheet> {
    // Each call to the factory's create builds a fresh subcomponent for the given bottom sheet.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectPackagesBottomSheet> {}
  }
}
