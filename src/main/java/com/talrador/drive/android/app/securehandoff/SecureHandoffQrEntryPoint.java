/*
 * Fragment-component entry point whose injectFragment SecureHandoffQrFragmentBase calls, after
 * casting the component from generatedComponent() to this interface, to inject the QR sheet.
 */
package com.talrador.drive.android.app.securehandoff;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SecureHandoffQrFragment.class)
@GeneratedEntryPoint
public interface SecureHandoffQrEntryPoint {
    void injectFragment(SecureHandoffQrFragment fragment);
}
