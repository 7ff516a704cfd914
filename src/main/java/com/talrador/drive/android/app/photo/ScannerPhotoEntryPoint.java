/*
 * Hilt entry point in the fragment component; HiltPhotoFragmentBase.inject casts its component to
 * this type and calls injectScannerPhoto.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ScannerPhotoFragment.class)
@GeneratedEntryPoint
public interface ScannerPhotoEntryPoint {
    void injectScannerPhoto(ScannerPhotoFragment scannerPhotoFragment);
}
