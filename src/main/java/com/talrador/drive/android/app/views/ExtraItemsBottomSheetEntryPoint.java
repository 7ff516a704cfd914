/*
 * Declares the method through which Hilt's fragment component fills an ExtraItemsBottomSheet's
 * injected fields; it is installed in FragmentComponent.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ExtraItemsBottomSheet.class
)
@GeneratedEntryPoint
public interface ExtraItemsBottomSheetEntryPoint {
   void injectExtraItemsBottomSheet(ExtraItemsBottomSheet sheet);
}
