/*
 * Hilt entry point in the fragment component through which DriverActionsFragmentBase fills the
 * fields of a DriverActionsFragment once it attaches.
 */
package com.talrador.drive.android.app.views.actions.driver;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = DriverActionsFragment.class)
public interface DriverActionsEntryPoint {
    void inject(DriverActionsFragment driverActionsFragment);
}
