package app.map;

// The animation callback is not kept; both notifications fail with a NullPointerException.
final class CallbackAdapter extends com.google.android.libraries.navigation.internal.lq.f_2 {
  /**
   * The callback argument is ignored, so the adapter holds no state.
   */
  public CallbackAdapter(GoogleMap.AnimationCallback callback) {
  }

  @Override
  public void a() {
    throw null;
  }

  @Override
  public void b() {
    throw null;
  }
}
