package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.photo.GigPhotoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects GigPhotoFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent.class)
public abstract class HomeModule_GigPhotoFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface GigPhotoFragmentSubcomponent extends AndroidInjector<GigPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GigPhotoFragment> {}
  }
}
