package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.MessageDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects PleaseWaitDialog. Because it adds no modules, every binding it uses
 * must come from its parent.
 */
@dagger.Module(subcomponents = HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.class)
public abstract class HomeModule_PleaseWaitDialog {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface PleaseWaitDialogSubcomponent extends AndroidInjector<MessageDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageDialogFragment> {}
  }
}
