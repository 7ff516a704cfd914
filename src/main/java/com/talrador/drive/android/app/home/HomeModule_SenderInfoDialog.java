package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.SenderInfoDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects SenderInfoDialog. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_SenderInfoDialog.SenderInfoDialogSubcomponent.class)
public abstract class HomeModule_SenderInfoDialog {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface SenderInfoDialogSubcomponent extends AndroidInjector<SenderInfoDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SenderInfoDialog> {}
  }
}
