package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of ExtraItemsBottomSheet.
 */
@OriginatingElement(
    topLevelClass = ExtraItemsBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ExtraItemsComponent {
  void injectExtraItems(ExtraItemsBottomSheet extraItemsBottomSheet);
}
