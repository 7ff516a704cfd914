/*
 * Declares a Hilt entry point in the fragment component; HiltFeedbackSheetBase casts its component
 * to this type to inject a FeedbackFragment.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FeedbackFragment.class
)
@GeneratedEntryPoint
public interface FeedbackFragmentGeneratedInjector {
  void inject(FeedbackFragment feedbackFragment);
}
