package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link ContactFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ContactFragment.class)
@GeneratedEntryPoint
public interface ContactFragmentEntryPoint {
  /**
   * Casting generatedComponent() to this interface gives the fragment's injection method, since
   * the fragment component implements it.
   */
  void injectContactFragment(ContactFragment arg0);
}
