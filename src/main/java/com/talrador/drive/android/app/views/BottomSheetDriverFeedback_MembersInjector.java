package com.talrador.drive.android.app.views;

import api.TalradorApi;

/**
 * Sets the injected fields of BottomSheetDriverFeedback, one at a time; each setter writes the field directly.
 */
public final class BottomSheetDriverFeedback_MembersInjector {
  private BottomSheetDriverFeedback_MembersInjector() {
  }

  public static void injectWebService(BottomSheetDriverFeedback instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
