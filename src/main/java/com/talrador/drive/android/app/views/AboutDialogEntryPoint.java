/*
 * Declares the hook, installed in the fragment component, through which that component injects
 * dependencies into an AboutDialog instance.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AboutDialog.class)
public interface AboutDialogEntryPoint {
  void injectAboutDialog(AboutDialog aboutDialog);
}
