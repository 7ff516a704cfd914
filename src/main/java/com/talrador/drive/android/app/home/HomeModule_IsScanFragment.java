package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.photo.IdScanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects IdScanFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_IsScanFragment.IdScanFragmentSubcomponent.class)
public abstract class HomeModule_IsScanFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface IdScanFragmentSubcomponent extends AndroidInjector<IdScanFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IdScanFragment> {}
  }
}
