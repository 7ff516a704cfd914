package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The status footer included in the container layout (R.id.error_layout). Its root is itself the
 * ComposeView the status banner is composed into, so rootView and composeView are the same object.
 */
public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ErrorBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the included root is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new ErrorBinding((ComposeView) rootView, composeView);
  }
}
