/*
 * Hilt entry point in the fragment component; injectIdScan takes an IdScanFragment and fills its
 * fields from that component.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = IdScanFragment.class)
@GeneratedEntryPoint
public interface IdScanEntryPoint {
    void injectIdScan(IdScanFragment idScanFragment);
}
