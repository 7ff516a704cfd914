package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

/**
 * Sets the injected fields of TestUiFragment, one at a time; each setter writes the field directly.
 */
public final class TestUiFragment_MembersInjector {
  private TestUiFragment_MembersInjector() {
  }

  public static void injectRoomRepository(TestUiFragment instance, TalradorRoomRepository roomRepository) {
    instance.roomRepository = roomRepository;
  }
}
