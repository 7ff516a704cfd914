/*
 * Declares the one method through which Hilt's fragment component fills FeedbackDialog's fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FeedbackDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackDialogEntryPoint {
  void injectFeedbackDialog(FeedbackDialog fragment);
}
