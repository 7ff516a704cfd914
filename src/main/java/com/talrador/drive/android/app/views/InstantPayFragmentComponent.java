/*
 * Entry point installed in Hilt's fragment-scoped component; the component implementing it fills
 * an InstantPayFragment's injectable members when its single method is called.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InstantPayFragment.class
)
public interface InstantPayFragmentComponent {
  void injectInstantPayFragment(InstantPayFragment instantPayFragment);
}
