/*
 * Hilt entry point in the fragment component; FaceCaptureFragmentBase casts its component to this
 * type to inject a FaceCaptureFragment.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FaceCaptureFragment.class
)
public interface FaceCaptureEntryPoint {
  /**
   * Called once per fragment from injectMembers in the base class.
   */
  void injectFaceCaptureFragment(FaceCaptureFragment faceCaptureFragment);
}
