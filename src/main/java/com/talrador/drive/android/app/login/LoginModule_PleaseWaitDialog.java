/*
 * Declares a @FragmentScoped subcomponent whose injector targets MessageDialogFragment, imported
 * from the views package. Listing it in subcomponents lets the including component create an
 * AndroidInjector for each such dialog.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.MessageDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.class)
public abstract class LoginModule_PleaseWaitDialog {
  @FragmentScoped
  @Subcomponent
  public interface PleaseWaitDialogSubcomponent extends AndroidInjector<MessageDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageDialogFragment> {}
  }
}
