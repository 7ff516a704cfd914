/*
 * Declares a subcomponent that injects AmazonLabelSetVerifyDialog, even though the module name
 * mentions a verify fragment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_AmazonVerifyFragment.AmazonLabelSetVerifyDialogSubcomponent.class)
public abstract class HomeModule_AmazonVerifyFragment {
  /**
   * Scoped bindings inside this subcomponent are created once per subcomponent and reused for that
   * dialog only.
   */
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface AmazonLabelSetVerifyDialogSubcomponent extends
      AndroidInjector<AmazonLabelSetVerifyDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmazonLabelSetVerifyDialog> {}
  }
}
