/*
 * Declares the fragment-component method that fills a ConsentBottomsheetFragment's fields;
 * HiltConsentBottomsheetFragment casts its component to this interface and calls it once on
 * attach.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ConsentBottomsheetFragment.class
)
@GeneratedEntryPoint
public interface ConsentBottomsheetFragmentEntryPoint {
   void injectConsentBottomsheetFragment(ConsentBottomsheetFragment fragment);
}
