/*
 * Hilt entry point in the fragment component that GigTagActiveRouteBottomSheetBase uses to fill a
 * GigTagActiveRouteBottomSheet's fields on attach.
 */
package com.talrador.drive.android.app.views.support;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = GigTagActiveRouteBottomSheet.class)
public interface GigTagActiveRouteEntryPoint {
    void inject(GigTagActiveRouteBottomSheet gigTagActiveRouteBottomSheet);
}
