/*
 * Hilt entry point, installed in the activity component, that HiltHomeActivityBase casts its
 * generated component to in order to inject HomeActivity.
 */
package com.talrador.drive.android.app.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = HomeActivity.class
)
public interface HomeActivityEntryPoint {
  void injectHomeActivity(HomeActivity homeActivity);
}
