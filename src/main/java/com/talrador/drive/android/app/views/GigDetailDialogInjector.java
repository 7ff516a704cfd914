/*
 * Declares the Hilt fragment-component entry point used to inject GigDetailDialog's fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GigDetailDialog.class)
@GeneratedEntryPoint
public interface GigDetailDialogInjector {
  /**
   * Takes the dialog instance and fills its injected fields from the component.
   */
  void injectGigDetailDialog(GigDetailDialog fragment);
}
