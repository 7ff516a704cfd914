/*
 * Hilt entry point in the fragment component; GigPhotoFragmentBase casts its component to this
 * type to inject a GigPhotoFragment.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GigPhotoFragment.class
)
public interface GigPhotoEntryPoint {
  /**
   * Called once per fragment from injectMembers.
   */
  void injectGigPhotoFragment(GigPhotoFragment gigPhotoFragment);
}
