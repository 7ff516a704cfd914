package com.talrador.drive.android.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the singleton component injects TalradorApplication's fields;
 * BaseTalradorApplication casts its component to this type.
 */
@OriginatingElement(
   topLevelClass = TalradorApplication.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface ApplicationInjector {
   void injectApplication(TalradorApplication application);
}
