/*
 * Holds the views of one view_delivery_item_dimension_row layout, obtained either by inflating the
 * layout through an inflate overload or by handing an existing root to bind. bind looks up six
 * children by id in a fixed order and throws on the first one absent, naming it, before the
 * private constructor stores them. The root is stored twice, as rootView and as dimensionBoxView,
 * so both fields point to the same ConstraintLayout.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class ViewDeliveryItemDimensionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextview;

  /**
   * Same object as rootView; bind fills it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout dimensionBoxView;

  @NonNull
  public final AppCompatTextView dimensionTextview;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView quantityTextview;

  @NonNull
  public final AppCompatTextView weightTextview;

  @NonNull
  public final AppCompatTextView xTextview;

  private ViewDeliveryItemDimensionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextview,
      @NonNull ConstraintLayout dimensionBoxView,
      @NonNull AppCompatTextView dimensionTextview, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull AppCompatTextView quantityTextview,
      @NonNull AppCompatTextView weightTextview, @NonNull AppCompatTextView xTextview) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.dimensionBoxView = dimensionBoxView;
    this.dimensionTextview = dimensionTextview;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.quantityTextview = quantityTextview;
    this.weightTextview = weightTextview;
    this.xTextview = xTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryItemDimensionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryItemDimensionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the method returns the row's own root; parent, when given, is used
    // for layout params only, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_delivery_item_dimension_row, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryItemDimensionRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookup order decides which id the error names: with both dimension_textview and
    // weight_textview absent, the message names dimension_textview.
    missingId: {
      id = R.id.description_textview;
      AppCompatTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      // Assigned from the root, not found by id, so it needs no null check and can never be the
      // missing id; a root that is not a ConstraintLayout throws ClassCastException here, after
      // description_textview has already been found.
      ConstraintLayout dimensionBoxView = (ConstraintLayout) rootView;

      id = R.id.dimension_textview;
      AppCompatTextView dimensionTextview = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTextview == null) {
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

      id = R.id.quantity_textview;
      AppCompatTextView quantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextview == null) {
        break missingId;
      }

      id = R.id.weight_textview;
      AppCompatTextView weightTextview = ViewBindings.findChildViewById(rootView, id);
      if (weightTextview == null) {
        break missingId;
      }

      id = R.id.x_textview;
      AppCompatTextView xTextview = ViewBindings.findChildViewById(rootView, id);
      if (xTextview == null) {
        break missingId;
      }

      return new ViewDeliveryItemDimensionRowBinding((ConstraintLayout) rootView,
          descriptionTextview, dimensionBoxView, dimensionTextview, guideline1, guideline2,
          quantityTextview, weightTextview, xTextview);
    }
    // Reached only through a break, so id is the resource that was just not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
