/*
 * Hilt entry point in the fragment component; HiltRemoteConfigFragment casts its component to this
 * type and calls inject once per instance.
 */
package com.talrador.drive.android.app.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RemoteConfigFragment.class
)
public interface RemoteConfigFragmentEntryPoint {
  void inject(RemoteConfigFragment remoteConfigFragment);
}
