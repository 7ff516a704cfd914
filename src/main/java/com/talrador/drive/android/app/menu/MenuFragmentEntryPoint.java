/*
 * Declares the Hilt entry point, installed in the fragment component, that injects a
 * MenuFragment's fields through one inject call.
 */
package com.talrador.drive.android.app.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MenuFragment.class
)
public interface MenuFragmentEntryPoint {
  void inject(MenuFragment menuFragment);
}
