/*
 * Wraps a view tree whose root is a LinearLayoutCompat and holds typed references to six buttons,
 * two text views and an image view inside it. inflate builds the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and either creates the binding or throws, naming the
 * first id it could not find. Callers then read the public fields instead of searching the tree
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding2 implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to LinearLayoutCompat. getRoot hands it
   * out so callers can attach or show the whole layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and is set only by the private constructor. bind calls that
   * constructor only after every lookup has returned a non-null view, so none of these fields can
   * be null.
   */
  @NonNull
  public final AppCompatButton txtV1;

  @NonNull
  public final AppCompatButton txtV2;

  @NonNull
  public final AppCompatButton txtV3;

  @NonNull
  public final AppCompatButton txtV5;

  @NonNull
  public final AppCompatButton txtV6;

  @NonNull
  public final AppCompatButton txtV7;

  @NonNull
  public final AppCompatTextView caption2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ButtonPanelBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton txtV1, @NonNull AppCompatButton txtV2,
      @NonNull AppCompatButton txtV3, @NonNull AppCompatButton txtV5,
      @NonNull AppCompatButton txtV6, @NonNull AppCompatButton txtV7,
      @NonNull AppCompatTextView caption2, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtV1 = txtV1;
    this.txtV2 = txtV2;
    this.txtV3 = txtV3;
    this.txtV5 = txtV5;
    this.txtV6 = txtV6;
    this.txtV7 = txtV7;
    this.caption2 = caption2;
    this.imageView = imageView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, whatever the argument says. parent is still
    // passed so its layout params can be applied to the new root.
    View root = inflater.inflate(2131558539, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. When it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding2 bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      id = 2131362143;
      AppCompatButton txtV1 = ViewBindings.findChildViewById(rootView, id);
      if (txtV1 == null) {
        break missingId;
      }

      id = 2131362144;
      AppCompatButton txtV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtV2 == null) {
        break missingId;
      }

      id = 2131362145;
      AppCompatButton txtV3 = ViewBindings.findChildViewById(rootView, id);
      if (txtV3 == null) {
        break missingId;
      }

      id = 2131362146;
      AppCompatButton txtV5 = ViewBindings.findChildViewById(rootView, id);
      if (txtV5 == null) {
        break missingId;
      }

      id = 2131362147;
      AppCompatButton txtV6 = ViewBindings.findChildViewById(rootView, id);
      if (txtV6 == null) {
        break missingId;
      }

      id = 2131362156;
      AppCompatButton txtV7 = ViewBindings.findChildViewById(rootView, id);
      if (txtV7 == null) {
        break missingId;
      }

      id = 2131363259;
      AppCompatTextView caption2 = ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = 2131363260;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363261;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayoutCompat.
      return new ButtonPanelBinding2((LinearLayoutCompat) rootView, txtV1, txtV2, txtV3,
          txtV5, txtV6, txtV7, caption2, imageView, txtTitle);
    }
    // For example, if txtV1 and txtV2 are found but the txtV3 lookup returns null, id still holds
    // the value assigned just before that lookup, so the message names txtV3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
