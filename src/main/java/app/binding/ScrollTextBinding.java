/*
 * Wraps the scroll_text layout: a NestedScrollView root, a LinearLayoutCompat content container
 * and one AppCompatTextView. inflate builds the tree and passes it to bind. bind looks up the
 * container and then the text by id. It builds the holder only when both exist, and otherwise
 * throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;

public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under the scroll_content_layout id, not content_layout, so it is a different id from the
   * containers bound by the card and item holders.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView text;

  private ScrollTextBinding(@NonNull final NestedScrollView rootView,
      @NonNull final LinearLayoutCompat contentLayout, @NonNull final AppCompatTextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it. A true attachToParent then adds it, and needs a non-null parent.
    final View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull final View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.scroll_content_layout;
      final LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only after the container was found. If both are missing, the message names
      // scroll_content_layout, not text.
      id = R.id.text;
      final AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The NestedScrollView cast runs last, so missing children are reported before a wrong root
      // type, which raises ClassCastException.
      return new ScrollTextBinding((NestedScrollView) rootView, contentLayout, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
