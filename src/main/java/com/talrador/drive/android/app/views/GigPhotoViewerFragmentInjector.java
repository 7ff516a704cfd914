/*
 * Declares the Hilt entry point through which the fragment component injects a
 * GigPhotoViewerFragment.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GigPhotoViewerFragment.class)
@GeneratedEntryPoint
public interface GigPhotoViewerFragmentInjector {
  /**
   * Fills the fragment's injected fields from that component.
   */
  void injectGigPhotoViewerFragment(GigPhotoViewerFragment fragment);
}
