/*
 * Declares the Dagger subcomponent and factory used to inject a CollectPackagesFragment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.CollectPackagesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_CollectPackagesFragment.CollectPackagesFragmentSubcomponent.class)
public abstract class HomeModule_CollectPackagesFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface CollectPackagesFragmentSubcomponent extends
      AndroidInjector<CollectPackagesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectPackagesFragment> {}
  }
}
