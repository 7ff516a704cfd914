/*
 * Lets the fragment-level component fill a SplashFragment's injected members. A single
 * injectSplashFragment call sets every field the fragment asks Dagger for.
 */
package com.talrador.drive.android.app.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in SplashFragmentBase.injectIfNecessary.
 */
@OriginatingElement(
    topLevelClass = SplashFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SplashFragmentEntryPoint {
  void injectSplashFragment(SplashFragment splashFragment);
}
