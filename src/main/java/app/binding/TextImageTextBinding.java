/*
 * Binds a ConstraintLayout-rooted layout that holds an icon between a title and a subtitle.
 * inflate inflates it without attaching and passes the root to bind, which looks up the three
 * children by ID, throws with the first missing ID's resource name, and otherwise returns a
 * binding whose fields are all set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView under a public name; it comes from casting the root, not from an
   * ID lookup.
   */
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Reached only through bind, after all three lookups have succeeded.
   */
  private TextImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131558533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is looked up first, so it is the one named when several views are missing.
      id = 2131362093;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, 2131362093);
      if (subtitleText == null) {
        break missingId;
      }

      // Cast after the first lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-ID message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362767;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131362767);
      if (icon == null) {
        break missingId;
      }

      // A wrong view class under this ID throws ClassCastException on assignment; only a null
      // result leads to the missing-ID message.
      id = 2131364163;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131364163);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when the subtitle, icon and title have all been found.
      return new TextImageTextBinding((ConstraintLayout) rootView, container, icon, subtitleText,
          titleText);
    }
    // id holds the ID whose lookup failed, so its resource name identifies the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
