package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects ReceiptPhotoFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_ReceiptPhotoFragment.ReceiptPhotoFragmentSubcomponent.class)
public abstract class HomeModule_ReceiptPhotoFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ReceiptPhotoFragmentSubcomponent extends AndroidInjector<ReceiptPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptPhotoFragment> {}
  }
}
