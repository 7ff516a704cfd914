package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.GigPhotoViewerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects GigPhotoViewerFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_GigPhotoViewerFragment.GigPhotoViewerFragmentSubcomponent.class)
public abstract class HomeModule_GigPhotoViewerFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface GigPhotoViewerFragmentSubcomponent extends AndroidInjector<GigPhotoViewerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GigPhotoViewerFragment> {}
  }
}
