/*
 * Declares the Hilt entry point, installed in the fragment component, for injecting a
 * DeliveryPhotoHelpBottomSheetFragment's fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent lets code cast that component to this interface and call its
 * inject method.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeliveryPhotoHelpBottomSheetFragment.class)
@GeneratedEntryPoint
public interface DeliveryPhotoHelpBottomSheetInjector {
  void injectDeliveryPhotoHelpBottomSheetFragment(
      DeliveryPhotoHelpBottomSheetFragment fragment);
}
