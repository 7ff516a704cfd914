/*
 * Hilt entry point in the fragment component whose one method, injectAppSettings, injects an
 * AppSettingsFragment, the class named in OriginatingElement.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AppSettingsFragment.class
)
@GeneratedEntryPoint
public interface AppSettingsFragmentEntryPoint {
    void injectAppSettings(AppSettingsFragment typeMirror);
}
