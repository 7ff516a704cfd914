/*
 * Declares the fragment-component method that HiltEnvFragmentBase calls, at most once per
 * instance, to fill the injected fields of an EnvFragment.
 */
package com.talrador.drive.android.app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EnvFragmentEntryPoint {
  void injectEnvFragment(EnvFragment fragment);
}
