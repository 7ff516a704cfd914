/*
 * Registers a @FragmentScoped subcomponent for PermissionFragment, which is imported from the
 * permission package. Listing it in subcomponents lets the component that includes this login
 * module build an AndroidInjector for that fragment.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.permission.PermissionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_PermissionFragment.PermissionFragmentSubcomponent.class)
public abstract class LoginModule_PermissionFragment {
  @FragmentScoped
  @Subcomponent
  public interface PermissionFragmentSubcomponent extends AndroidInjector<PermissionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PermissionFragment> {}
  }
}
