package com.talrador.drive.android.app.views.bottomsheets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of PotoFeedbackBottomSheetFragment.
 */
@OriginatingElement(
    topLevelClass = PotoFeedbackBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PotoFeedbackComponent {
  void inject(PotoFeedbackBottomSheetFragment potoFeedbackBottomSheetFragment);
}
