/*
 * Binds a small layout rooted at a RelativeLayout that shows an icon plus a title and a subtitle
 * text view. inflate builds the tree and calls bind. bind finds the three children in turn, stops
 * at the first one missing and throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private IconTitleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done here rather than by the inflater, so passing true for attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(2131558890, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = 2131361953;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361955;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364016;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so the constructor never receives null. A
      // root that is not a RelativeLayout throws ClassCastException from the cast.
      return new IconTitleBinding((RelativeLayout) rootView, icon, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
