package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects ScannerPhotoFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_ScannerPhotoFragment.ScannerPhotoFragmentSubcomponent.class)
public abstract class HomeModule_ScannerPhotoFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ScannerPhotoFragmentSubcomponent extends AndroidInjector<ScannerPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScannerPhotoFragment> {}
  }
}
