/*
 * Hilt entry point in the fragment component; SecureHandoffFragmentBase casts the component from
 * generatedComponent() to it and calls injectFragment once per fragment instance.
 */
package com.talrador.drive.android.app.securehandoff;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link SecureHandoffFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SecureHandoffFragment.class)
@GeneratedEntryPoint
public interface SecureHandoffFragmentEntryPoint {
    void injectFragment(SecureHandoffFragment fragment);
}
