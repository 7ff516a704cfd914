/*
 * Declares the one method through which Hilt's fragment component fills the label-scan dialog's
 * fields. It is installed in FragmentComponent.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AmazonLabelScanDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AmazonLabelScanEntryPoint {
  void injectAmazonLabelScanDialog(AmazonLabelScanDialog fragment);
}
