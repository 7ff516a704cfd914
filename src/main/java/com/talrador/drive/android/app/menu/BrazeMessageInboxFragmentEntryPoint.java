/*
 * Declares the Hilt entry point in the fragment component whose single inject method supplies a
 * BrazeMessageInboxFragment with its fields.
 */
package com.talrador.drive.android.app.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BrazeMessageInboxFragment.class
)
public interface BrazeMessageInboxFragmentEntryPoint {
  void inject(BrazeMessageInboxFragment brazeMessageInboxFragment);
}
