/*
 * Declares the Hilt entry point the fragment component implements to inject an
 * ItemBreakdownFragment's fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent lets callers cast that component to this interface.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ItemBreakdownFragment.class)
@GeneratedEntryPoint
public interface ItemBreakdownFragmentInjector {
  void injectItemBreakdownFragment(ItemBreakdownFragment fragment);
}
