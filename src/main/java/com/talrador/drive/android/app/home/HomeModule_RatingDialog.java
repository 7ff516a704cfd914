package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.RatingDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects RatingDialog. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_RatingDialog.RatingDialogSubcomponent.class)
public abstract class HomeModule_RatingDialog {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface RatingDialogSubcomponent extends AndroidInjector<RatingDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingDialog> {}
  }
}
