package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.GigDetailDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects GigDetailDialog. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent.class)
public abstract class HomeModule_GigDetailsFragment {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface GigDetailDialogSubcomponent extends AndroidInjector<GigDetailDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GigDetailDialog> {}
  }
}
