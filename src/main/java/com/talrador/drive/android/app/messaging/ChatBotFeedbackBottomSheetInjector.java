/*
 * Entry point in the fragment component; ChatBotFeedbackBottomSheetBase casts its generated
 * component to this type and calls its one method to fill the sheet's fields.
 */
package com.talrador.drive.android.app.messaging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatBotFeedbackBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ChatBotFeedbackBottomSheetInjector {
  void injectChatBotFeedbackBottomSheet(ChatBotFeedbackBottomSheet chatBotFeedbackBottomSheet);
}
