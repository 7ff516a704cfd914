/*
 * Declares the single method Hilt's fragment component exposes to inject SenderInfoDialog's
 * fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SenderInfoDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SenderInfoDialogEntryPoint {
  void injectSenderInfoDialog(SenderInfoDialog fragment);
}
