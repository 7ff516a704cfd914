/*
 * Hilt entry point installed in the fragment component; its single method injectGigTag injects the
 * GigTagBottomSheetFragment named in OriginatingElement.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = GigTagBottomSheetFragment.class
)
@GeneratedEntryPoint
public interface GigTagBottomSheetEntryPoint {
    void injectGigTag(GigTagBottomSheetFragment typeMirror);
}
