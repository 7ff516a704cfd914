/*
 * Entry point installed in Hilt's FragmentComponent, so the fragment-scoped component implements
 * it and can fill the injectable members of a BottomSheetPrintingLabel through its one method.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BottomSheetPrintingLabel.class
)
public interface BottomSheetPrintingLabelComponent {
  void injectBottomSheetPrintingLabel(BottomSheetPrintingLabel bottomSheetPrintingLabel);
}
