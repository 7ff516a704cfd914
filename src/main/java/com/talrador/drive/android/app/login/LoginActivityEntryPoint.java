/*
 * Declares the activity-component method that LoginHiltActivityBase calls, at most once per
 * instance, to fill the injected fields of a LoginActivity.
 */
package com.talrador.drive.android.app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LoginActivityEntryPoint {
  void injectLoginActivity(LoginActivity activity);
}
