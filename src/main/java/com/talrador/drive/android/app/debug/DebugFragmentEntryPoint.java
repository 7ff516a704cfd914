/*
 * Hilt entry point in the fragment component: HiltDebugFragment.inject casts its component to this
 * type and calls inject once per instance.
 */
package com.talrador.drive.android.app.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DebugFragment.class
)
public interface DebugFragmentEntryPoint {
  void inject(DebugFragment debugFragment);
}
