package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.FeedbackDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects FeedbackDialog. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_FeedbackDialog.FeedbackDialogSubcomponent.class)
public abstract class HomeModule_FeedbackDialog {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface FeedbackDialogSubcomponent extends AndroidInjector<FeedbackDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackDialog> {}
  }
}
