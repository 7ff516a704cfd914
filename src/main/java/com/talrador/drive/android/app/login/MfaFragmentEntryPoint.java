/*
 * Declares the Hilt entry point in the fragment component that injects an MfaFragment's fields
 * through its single inject method.
 */
package com.talrador.drive.android.app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MfaFragment.class
)
public interface MfaFragmentEntryPoint {
  void inject(MfaFragment mfaFragment);
}
