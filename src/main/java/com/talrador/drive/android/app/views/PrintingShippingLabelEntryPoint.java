/*
 * Declares, for the fragment component, the injection method for
 * PrintingShippingLabelAtKioskBottomsheet; a component cast to this interface can fill the bottom
 * sheet's fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects
 * {@link PrintingShippingLabelAtKioskBottomsheet}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PrintingShippingLabelAtKioskBottomsheet.class)
@GeneratedEntryPoint
public interface PrintingShippingLabelEntryPoint {
  /**
   * Its one parameter is the instance whose injected fields the component fills.
   */
  void injectPrintingShippingLabelAtKioskBottomsheet(PrintingShippingLabelAtKioskBottomsheet arg0);
}
