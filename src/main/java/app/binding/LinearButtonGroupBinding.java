/*
 * Binds the icon, action button and four row containers of the button group layout to typed
 * fields. inflate builds the view tree from the layout resource and delegates to bind. bind
 * resolves the six child IDs in a fixed order and constructs the binding only when every one is
 * found, otherwise throwing with the first missing ID's name. The lookups match those of the
 * actions binding, plus a fourth row.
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

import app.R;

public final class LinearButtonGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final LinearLayoutCompat thirdRow;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  /**
   * Private so a binding exists only after bind has confirmed all six child views.
   */
  private LinearButtonGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayoutCompat firstRow,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat secondRow,
      @NonNull LinearLayoutCompat thirdRow, @NonNull LinearLayoutCompat fourthRow) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstRow = firstRow;
    this.actionButton = actionButton;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout parameters, then calling addView when asked, means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audits_has_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearButtonGroupBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.iconImage;
      // The search covers the root's descendants and returns the first match, so duplicate IDs
      // resolve to the earliest holder.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayoutCompat thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // Checked last, so a layout lacking only this row fails after the other five have been
      // found.
      id = R.id.fourthRow;
      LinearLayoutCompat fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new LinearButtonGroupBinding((LinearLayoutCompat) rootView, iconImage, firstRow,
          actionButton, secondRow, thirdRow, fourthRow);
    }
    // Only the first missing ID appears in the message, since the block is left at the first null
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
