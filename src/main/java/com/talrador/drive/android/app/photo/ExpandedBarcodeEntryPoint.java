/*
 * Hilt entry point in the fragment component whose injectExpandedBarcode method accepts an
 * ExpandedBarcodeFragment and fills its fields from the component.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ExpandedBarcodeFragment.class)
@GeneratedEntryPoint
public interface ExpandedBarcodeEntryPoint {
    void injectExpandedBarcode(ExpandedBarcodeFragment expandedBarcodeFragment);
}
