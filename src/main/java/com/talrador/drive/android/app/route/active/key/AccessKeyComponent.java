package com.talrador.drive.android.app.route.active.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of AccessKeyBottomsheet.
 */
@OriginatingElement(
    topLevelClass = AccessKeyBottomsheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AccessKeyComponent {
  void injectAccessKeyBottomsheet(AccessKeyBottomsheet accessKeyBottomsheet);
}
