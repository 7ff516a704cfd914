/*
 * Wraps a small layout whose root is a LinearLayoutCompat and exposes its five children as typed
 * fields. inflate builds the tree and passes the root to bind. bind looks up the children by id in
 * a fixed order and throws with the first missing view's resource name before any binding exists.
 * getRoot returns the root given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonPanelBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final LinearLayoutCompat topBar;

  @NonNull public final AppCompatButton actionButton;

  @NonNull public final LinearLayoutCompat leftPanel;

  @NonNull public final LinearLayoutCompat rightPanel;

  private ImageButtonPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayoutCompat topBar,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat leftPanel,
      @NonNull LinearLayoutCompat rightPanel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.topBar = topBar;
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, while attachToRoot false makes inflate
    // return the root itself for bind.
    View root = inflater.inflate(2131558451, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageButtonPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is stored before each lookup, so when a lookup fails and breaks out, id still holds
      // the value to report.
      id = 2131362245;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362297;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363656;
      LinearLayoutCompat leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363795;
      LinearLayoutCompat rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; another root class throws ClassCastException
      // after all five lookups have succeeded.
      return new ImageButtonPanelBinding((LinearLayoutCompat) rootView, iconImage, topBar,
          actionButton, leftPanel, rightPanel);
    }
    // Only reached through a break, so id names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
