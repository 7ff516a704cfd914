/*
 * Declares the single method Hilt's fragment component uses to inject ConsolidationDetailDialog's
 * fields.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ConsolidationDetailDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsolidationDetailEntryPoint {
  void injectConsolidationDetailDialog(ConsolidationDetailDialog fragment);
}
