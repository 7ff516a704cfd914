package com.talrador.drive.android.app.route.active.signature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of SignatureFragment.
 */
@OriginatingElement(
    topLevelClass = SignatureFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SignatureComponent {
  void injectSignatureFragment(SignatureFragment signatureFragment);
}
