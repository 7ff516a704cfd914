/*
 * Declares a Hilt entry point in the fragment component that injects the fields of a
 * NotesFragment.
 */
package com.talrador.drive.android.app.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotesFragment.class
)
@GeneratedEntryPoint
public interface NotesFragmentGeneratedInjector {
  void inject(NotesFragment notesFragment);
}
