/*
 * Hilt entry point in the fragment component; injectDisplayImage injects the DisplayImageFragment
 * that OriginatingElement names as its origin.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DisplayImageFragment.class
)
@GeneratedEntryPoint
public interface DisplayImageFragmentEntryPoint {
    void injectDisplayImage(DisplayImageFragment typeMirror);
}
