package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link MapFullScreenView}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MapFullScreenView.class)
@GeneratedEntryPoint
public interface MapFullScreenViewEntryPoint {
  /**
   * Casting generatedComponent() to this interface gives the view's injection method, since the
   * fragment component implements it.
   */
  void injectMapFullScreenView(MapFullScreenView arg0);
}
