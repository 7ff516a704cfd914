/*
 * Declares a Hilt entry point in the fragment component; through it the component injects the
 * fields of a VerifyIdBottomSheetFragment.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VerifyIdBottomSheetFragment.class
)
@GeneratedEntryPoint
public interface VerifyIdBottomSheetGeneratedInjector {
  void inject(VerifyIdBottomSheetFragment verifyIdBottomSheetFragment);
}
