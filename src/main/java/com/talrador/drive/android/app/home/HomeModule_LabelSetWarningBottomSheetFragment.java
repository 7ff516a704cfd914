package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects LabelSetWarningBottomSheetFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_LabelSetWarningBottomSheetFragment.LabelSetWarningBottomSheetFragmentSubcomponent.class)
public abstract class HomeModule_LabelSetWarningBottomSheetFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface LabelSetWarningBottomSheetFragmentSubcomponent extends AndroidInjector<LabelSetWarningBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LabelSetWarningBottomSheetFragment> {}
  }
}
