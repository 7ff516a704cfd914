/*
 * Hilt entry point installed in the fragment component; calling injectAmazonScan hands an
 * AmazonScanFragment to the component so its fields are filled.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AmazonScanFragment.class)
@GeneratedEntryPoint
public interface AmazonScanEntryPoint {
    void injectAmazonScan(AmazonScanFragment amazonScanFragment);
}
