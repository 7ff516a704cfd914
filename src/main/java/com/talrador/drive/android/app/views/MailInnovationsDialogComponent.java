package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of MailInnovationsDialog.
 */
@OriginatingElement(
    topLevelClass = MailInnovationsDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MailInnovationsDialogComponent {
  void injectMailInnovationsDialog(MailInnovationsDialog mailInnovationsDialog);
}
