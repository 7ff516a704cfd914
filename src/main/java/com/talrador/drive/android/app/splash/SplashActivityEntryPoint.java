/*
 * Lets the activity-level component fill a SplashActivity's injected members. A single
 * injectSplashActivity call sets every field the activity asks Dagger for.
 */
package com.talrador.drive.android.app.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on ActivityComponent, matching the cast in SplashActivityBase.injectIfNecessary.
 */
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SplashActivityEntryPoint {
  void injectSplashActivity(SplashActivity activity);
}
