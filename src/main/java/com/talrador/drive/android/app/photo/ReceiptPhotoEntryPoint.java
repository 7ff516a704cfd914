/*
 * Hilt entry point in the fragment component; injectReceiptPhoto accepts a ReceiptPhotoFragment
 * and fills its fields.
 */
package com.talrador.drive.android.app.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ReceiptPhotoFragment.class)
@GeneratedEntryPoint
public interface ReceiptPhotoEntryPoint {
    void injectReceiptPhoto(ReceiptPhotoFragment receiptPhotoFragment);
}
