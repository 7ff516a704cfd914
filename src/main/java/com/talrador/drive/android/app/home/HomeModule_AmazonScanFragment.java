/*
 * Defines the subcomponent and factory Dagger uses to inject members into an AmazonScanFragment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.photo.AmazonScanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent.class)
public abstract class HomeModule_AmazonScanFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface AmazonScanFragmentSubcomponent extends
      AndroidInjector<AmazonScanFragment> {
    // The factory takes the fragment itself, so each subcomponent is tied to exactly one
    // AmazonScanFragment.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmazonScanFragment> {}
  }
}
