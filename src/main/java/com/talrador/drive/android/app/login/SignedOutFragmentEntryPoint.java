/*
 * Declares the Hilt entry point, installed in the fragment component, whose one inject method
 * fills a SignedOutFragment's dependencies.
 */
package com.talrador.drive.android.app.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SignedOutFragment.class
)
public interface SignedOutFragmentEntryPoint {
  void inject(SignedOutFragment signedOutFragment);
}
