package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.permission.PermissionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects PermissionFragment. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_PermissionFragment.PermissionFragmentSubcomponent.class)
public abstract class HomeModule_PermissionFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface PermissionFragmentSubcomponent extends AndroidInjector<PermissionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionFragment> {}
  }
}
