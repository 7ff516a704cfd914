/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayoutCompat,
 * so callers reach each child through a final field instead of repeated lookups. inflate builds
 * the view tree and hands it to bind, and bind can also be called on a tree that was inflated
 * elsewhere. bind looks up every required child and throws at the first one that is absent;
 * otherwise it passes them all to the private constructor. Every field is final, so an instance
 * never changes after bind returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;

public final class ButtonRowBinding2 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final AppCompatTextView rowSubtitle;

  @NonNull
  public final AppCompatTextView rowTitle;

  @NonNull
  public final LinearLayoutCompat selectedDeliveryHeader;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Only bind calls this, passing the views in parameter order, which differs from the field
   * declaration order; each assignment stores one reference, so the order of the assignments below
   * does not matter.
   */
  private ButtonRowBinding2(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatImageButton leftButton, @NonNull AppCompatImageButton rightButton,
      @NonNull AppCompatTextView rowSubtitle, @NonNull AppCompatTextView rowTitle,
      @NonNull LinearLayoutCompat selectedDeliveryHeader, @NonNull RelativeLayout topView,
      @NonNull LinearLayout buttonRow,
      @NonNull LinearLayout container,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.buttonRow = buttonRow;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootView = rootView;
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rowSubtitle = rowSubtitle;
    this.rowTitle = rowTitle;
    this.selectedDeliveryHeader = selectedDeliveryHeader;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies layout parameters; attaching by hand
    // afterwards means the same root reaches bind whether or not it is attached.
    View root = inflater.inflate(2131558642, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly the missing view's id for the error after the block; views are checked in
    // the order written and only the first missing one is reported.
    missingId: {
      id = 2131362618;
      // findChildViewById is generic, so assigning its result to a typed local casts it; a view
      // that has the right id but a different class fails with ClassCastException rather than the
      // missing-view error.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362768;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131362770;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131362773;
      AppCompatTextView rowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSubtitle == null) {
        break missingId;
      }

      id = 2131362948;
      AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = 2131364032;
      LinearLayoutCompat selectedDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeliveryHeader == null) {
        break missingId;
      }

      id = 2131364129;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }


      // From here the ids come from R class constants instead of literal numbers; the lookup and
      // the break on null work the same way.
      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast requires the given root itself to be a LinearLayoutCompat; any other root type
      // throws ClassCastException even after every child was found.
      return new ButtonRowBinding2((LinearLayoutCompat) rootView, divider, leftButton, rightButton,
          rowSubtitle, rowTitle, selectedDeliveryHeader, topView, buttonRow, container, subtitleText, titleText);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message, and it throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
