/*
 * Registers a fragment-scoped subcomponent that performs member injection on an
 * AmazonLabelScanDialog instance.
 */
package com.talrador.drive.android.app.home;

import com.talrador.drive.android.app.di.FragmentScoped;
import com.talrador.drive.android.app.views.AmazonLabelScanDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeModule_AmazonLabelScanDialog.AmazonLabelScanDialogSubcomponent.class)
public abstract class HomeModule_AmazonLabelScanDialog {
  @FragmentScoped
  @Subcomponent(modules = {})
  public interface AmazonLabelScanDialogSubcomponent extends
      AndroidInjector<AmazonLabelScanDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmazonLabelScanDialog> {}
  }
}
