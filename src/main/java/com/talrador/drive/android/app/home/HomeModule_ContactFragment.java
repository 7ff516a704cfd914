/*
 * Supplies the subcomponent Dagger uses to inject members into a ContactFragment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.ContactFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_ContactFragment.ContactFragmentSubcomponent.class)
public abstract class HomeModule_ContactFragment {
  /**
   * Scoped objects created here live only as long as this one subcomponent.
   */
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ContactFragmentSubcomponent extends
      AndroidInjector<ContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactFragment> {}
  }
}
