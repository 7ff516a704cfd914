package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the message section of the IDV screens (the included view its parent bindings look up);
 * its callers read no child of it, so it holds only its root.
 */
public final class IdvMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IdvMessageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdvMessageBinding bind(@NonNull View rootView) {
    return new IdvMessageBinding(rootView);
  }
}
