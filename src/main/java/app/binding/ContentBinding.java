package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The header frame of the container layout (R.id.loading_layout), shown while the app is in
 * low-power mode or loading. It has no child views of its own.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentBinding((FrameLayout) rootView);
  }
}
