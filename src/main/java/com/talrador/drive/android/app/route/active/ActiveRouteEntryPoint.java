/*
 * Hilt entry point in the fragment component; HiltActiveRouteDialogBase.inject casts its component
 * to this type and calls injectActiveRoute.
 */
package com.talrador.drive.android.app.route.active;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ActiveRouteFragment.class)
@GeneratedEntryPoint
public interface ActiveRouteEntryPoint {
    void injectActiveRoute(ActiveRouteFragment activeRouteFragment);
}
