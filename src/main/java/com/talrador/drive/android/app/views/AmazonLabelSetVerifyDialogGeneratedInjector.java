/*
 * Declares a Hilt entry point in the fragment component, and through it that component injects the
 * fields of an AmazonLabelSetVerifyDialog instance.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AmazonLabelSetVerifyDialog.class
)
@GeneratedEntryPoint
public interface AmazonLabelSetVerifyDialogGeneratedInjector {
  void inject(AmazonLabelSetVerifyDialog amazonLabelSetVerifyDialog);
}
