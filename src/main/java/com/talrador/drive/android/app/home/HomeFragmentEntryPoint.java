/*
 * Hilt entry point, installed in the fragment component, that HiltHomeFragmentBase casts its
 * generated component to in order to inject HomeFragment.
 */
package com.talrador.drive.android.app.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentEntryPoint {
  void injectHomeFragment(HomeFragment homeFragment);
}
