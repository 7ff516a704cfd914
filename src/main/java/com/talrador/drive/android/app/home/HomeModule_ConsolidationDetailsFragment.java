/*
 * Declares a subcomponent that injects ConsolidationDetailDialog, although the module name refers
 * to a details fragment.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.ConsolidationDetailDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_ConsolidationDetailsFragment.ConsolidationDetailDialogSubcomponent.class)
public abstract class HomeModule_ConsolidationDetailsFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface ConsolidationDetailDialogSubcomponent extends
      AndroidInjector<ConsolidationDetailDialog> {
    // The factory receives the dialog instance and returns an injector dedicated to it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsolidationDetailDialog> {}
  }
}
