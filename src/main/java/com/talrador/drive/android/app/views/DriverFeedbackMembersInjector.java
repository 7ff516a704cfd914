/*
 * A single static setter that assigns the web service dependency to a BottomSheetDriverFeedback's
 * webService field.
 */
package com.talrador.drive.android.app.views;

import api.TalradorApi;

import dagger.MembersInjector;

public abstract class DriverFeedbackMembersInjector implements MembersInjector<BottomSheetDriverFeedback> {
  public static void injectFeedbackDependency(BottomSheetDriverFeedback instance,
      TalradorApi feedbackDependency) {
    instance.webService = feedbackDependency;
  }
}
