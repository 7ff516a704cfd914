package com.talrador.drive.android.app.views.bottomsheets;

import api.TalradorApi;
import com.talrador.drive.android.app.data.local.DriverPreferences;

/**
 * Sets the injected fields of PotoFeedbackBottomSheetFragment, one at a time; each setter writes the field directly.
 */
public final class PotoFeedbackBottomSheetFragment_MembersInjector {
  private PotoFeedbackBottomSheetFragment_MembersInjector() {
  }

  public static void injectLocalStore(PotoFeedbackBottomSheetFragment instance, DriverPreferences localStore) {
    instance.localStore = localStore;
  }

  public static void injectWebService(PotoFeedbackBottomSheetFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
