/*
 * Binds the item breakdown layout, which shows item count, weight and dimension labels and values,
 * two view-all controls and two separators, to typed fields. inflate creates the tree from
 * R.layout.view_item_breakdown_info and delegates to bind. bind resolves twelve required
 * descendants in a fixed order and stops at the first one that is absent. Only a fully resolved
 * set reaches the private constructor, so any instance a caller holds has every field non-null and
 * drawn from the root that getRoot returns.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * Holds no state beyond the views, so one binding is tied to exactly one inflated tree and is not
 * reused across inflations.
 */
public final class ViewItemBreakdownInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dimensionLabelTextview;

  @NonNull
  public final AppCompatTextView dimensionTextview;

  /**
   * A nested ConstraintLayout inside the root, found by ID like the other fields; the text views
   * may sit inside it, because the lookup searches all descendants and not only direct children.
   */
  @NonNull
  public final ConstraintLayout dimensionsLayout;

  @NonNull
  public final AppCompatTextView itemWeightLabelTextview;

  @NonNull
  public final AppCompatTextView itemWeightTextview;

  @NonNull
  public final AppCompatTextView itemsTextview;

  /**
   * Typed as plain View, so the lookup accepts any view class at these IDs.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView viewAllBottomButton;

  @NonNull
  public final AppCompatTextView viewAllButton;

  @NonNull
  public final AppCompatTextView weightLabelTextview;

  @NonNull
  public final AppCompatTextView weightTextview;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only once all twelve
   * lookups have succeeded.
   */
  private ViewItemBreakdownInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dimensionLabelTextview, @NonNull AppCompatTextView dimensionTextview,
      @NonNull ConstraintLayout dimensionsLayout, @NonNull AppCompatTextView itemWeightLabelTextview,
      @NonNull AppCompatTextView itemWeightTextview, @NonNull AppCompatTextView itemsTextview,
      @NonNull View separator, @NonNull View separator1,
      @NonNull AppCompatTextView viewAllBottomButton, @NonNull AppCompatTextView viewAllButton,
      @NonNull AppCompatTextView weightLabelTextview,
      @NonNull AppCompatTextView weightTextview) {
    this.rootView = rootView;
    this.dimensionLabelTextview = dimensionLabelTextview;
    this.dimensionTextview = dimensionTextview;
    this.dimensionsLayout = dimensionsLayout;
    this.itemWeightLabelTextview = itemWeightLabelTextview;
    this.itemWeightTextview = itemWeightTextview;
    this.itemsTextview = itemsTextview;
    this.separator = separator;
    this.separator1 = separator1;
    this.viewAllBottomButton = viewAllBottomButton;
    this.viewAllButton = viewAllButton;
    this.weightLabelTextview = weightLabelTextview;
    this.weightTextview = weightTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBreakdownInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left detached, and layout_* attributes on the layout's root element are
    // not applied because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBreakdownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching is
    // done separately so that bind receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.view_item_breakdown_info, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBreakdownInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.dimension_label_textview;
      // A null result means no descendant has this ID. A descendant of another class throws
      // ClassCastException here instead of taking the break.
      AppCompatTextView dimensionLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (dimensionLabelTextview == null) {
        break missingId;
      }

      id = R.id.dimension_textview;
      AppCompatTextView dimensionTextview = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTextview == null) {
        break missingId;
      }

      id = R.id.dimensions_layout;
      ConstraintLayout dimensionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsLayout == null) {
        break missingId;
      }

      id = R.id.item_weight_label_textview;
      AppCompatTextView itemWeightLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightLabelTextview == null) {
        break missingId;
      }

      id = R.id.item_weight_textview;
      AppCompatTextView itemWeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightTextview == null) {
        break missingId;
      }

      id = R.id.items_textview;
      AppCompatTextView itemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemsTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because the target type is View, a match can never fail the cast, so only absence triggers
      // the break.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.view_all_bottom_button;
      AppCompatTextView viewAllBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBottomButton == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      AppCompatTextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      id = R.id.weight_label_textview;
      AppCompatTextView weightLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (weightLabelTextview == null) {
        break missingId;
      }

      id = R.id.weight_textview;
      AppCompatTextView weightTextview = ViewBindings.findChildViewById(rootView, id);
      if (weightTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Values reach the constructor in its
      // parameter order, which matches the lookup order above.
      return new ViewItemBreakdownInfoBinding((ConstraintLayout) rootView, dimensionLabelTextview,
          dimensionTextview, dimensionsLayout, itemWeightLabelTextview, itemWeightTextview,
          itemsTextview, separator, separator1, viewAllBottomButton, viewAllButton,
          weightLabelTextview, weightTextview);
    }
    // Lookups stop at the first null. For example, if both dimension_textview and weight_textview
    // are absent, the message names only dimension_textview, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
