/*
 * Fragment-component entry point; MessagingFragmentBase casts its generated component to this
 * interface and calls its one method to inject the fragment.
 */
package com.talrador.drive.android.app.messaging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessagingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MessagingFragmentInjector {
  void injectMessagingFragment(MessagingFragment messagingFragment);
}
