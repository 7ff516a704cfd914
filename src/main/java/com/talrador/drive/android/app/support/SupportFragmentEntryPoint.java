/*
 * Hilt entry point in the fragment component; HiltSupportFragment casts its generated component to
 * it and calls injectSupportFragment on first attach.
 */
package com.talrador.drive.android.app.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SupportFragment.class
)
@GeneratedEntryPoint
public interface SupportFragmentEntryPoint {
    void injectSupportFragment(SupportFragment typeMirror);
}
