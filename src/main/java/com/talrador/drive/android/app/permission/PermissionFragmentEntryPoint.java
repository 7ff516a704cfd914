package com.talrador.drive.android.app.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of PermissionFragment.
 */
@OriginatingElement(
    topLevelClass = PermissionFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PermissionFragmentEntryPoint {
  void injectPermissionFragment(PermissionFragment permissionFragment);
}
