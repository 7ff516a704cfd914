/*
 * Wraps one view_delivery_item_dimension layout and exposes nine of its children as final fields.
 * Callers either inflate the layout through an inflate overload or hand an existing root to bind.
 * Both paths end in bind, which looks up each child by id in a fixed order and throws, naming the
 * first one absent. Only when all nine are found does bind call the private constructor, so every
 * public field of a returned binding is non-null and getRoot returns the same ConstraintLayout
 * that was bound.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewDeliveryItemDimensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextview;

  @NonNull
  public final AppCompatTextView dimensionsText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView lbsText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final LinearLayoutCompat rowContainer;

  @NonNull
  public final AppCompatTextView subtitleTextivew;

  @NonNull
  public final AppCompatTextView titleTextivew;

  private ViewDeliveryItemDimensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextview, @NonNull AppCompatTextView dimensionsText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatTextView lbsText, @NonNull AppCompatTextView quantityText,
      @NonNull LinearLayoutCompat rowContainer, @NonNull AppCompatTextView subtitleTextivew,
      @NonNull AppCompatTextView titleTextivew) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.dimensionsText = dimensionsText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.lbsText = lbsText;
    this.quantityText = quantityText;
    this.rowContainer = rowContainer;
    this.subtitleTextivew = subtitleTextivew;
    this.titleTextivew = titleTextivew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryItemDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root gets no layout
    // params from a container and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryItemDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root rather than the
    // parent; parent, when given, still supplies layout params, and the attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_delivery_item_dimension, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child is reported only after the root already
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryItemDimensionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first miss, so order decides the message: if both lbs_text and
    // title_textivew are absent, the error names lbs_text, which is looked up fifth, while
    // title_textivew is ninth.
    missingId: {
      id = R.id.description_textview;
      AppCompatTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.dimensions_text;
      AppCompatTextView dimensionsText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lbs_text;
      AppCompatTextView lbsText = ViewBindings.findChildViewById(rootView, id);
      if (lbsText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.row_container;
      LinearLayoutCompat rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_textivew;
      AppCompatTextView subtitleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextivew == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewDeliveryItemDimensionBinding((ConstraintLayout) rootView,
          descriptionTextview, dimensionsText, guideline1, guideline2, lbsText, quantityText,
          rowContainer, subtitleTextivew, titleTextivew);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
