/*
 * Gives typed access to the five views of the bottom-sheet layout: closeButton,
 * completeTrainingButton, two text views and warningImageview. inflate creates the layout and
 * passes its root to bind. bind looks up each child by ID in a fixed order and throws naming the
 * first absent one. Otherwise it returns a binding whose fields never change.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class FragmentProp22BottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * Declared as MaterialButton, so the view with this ID must be a MaterialButton or a subclass. A
   * plain AppCompatButton there fails its assignment in bind with a ClassCastException.
   */
  @NonNull
  public final MaterialButton completeTrainingButton;

  @NonNull
  public final AppCompatTextView scanToStartTextview;

  @NonNull
  public final AppCompatTextView trainingRequiredTextview;

  @NonNull
  public final AppCompatImageView warningImageview;

  private FragmentProp22BottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull MaterialButton completeTrainingButton,
      @NonNull AppCompatTextView scanToStartTextview,
      @NonNull AppCompatTextView trainingRequiredTextview,
      @NonNull AppCompatImageView warningImageview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.completeTrainingButton = completeTrainingButton;
    this.scanToStartTextview = scanToStartTextview;
    this.trainingRequiredTextview = trainingRequiredTextview;
    this.warningImageview = warningImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProp22BottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProp22BottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. Attaching is done
    // separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prop22_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProp22BottomsheetBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id tracks the ID tried last. A break leaves it naming the missing view, which the error
    // below reports.
    missingId: {
      id = R.id.close_button;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.complete_training_button;
      MaterialButton completeTrainingButton = ViewBindings.findChildViewById(rootView, id);
      if (completeTrainingButton == null) {
        break missingId;
      }

      id = R.id.scan_to_start_textview;
      AppCompatTextView scanToStartTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanToStartTextview == null) {
        break missingId;
      }

      id = R.id.training_required_textview;
      AppCompatTextView trainingRequiredTextview = ViewBindings.findChildViewById(rootView, id);
      if (trainingRequiredTextview == null) {
        break missingId;
      }

      id = R.id.warning_imageview;
      AppCompatImageView warningImageview = ViewBindings.findChildViewById(rootView, id);
      if (warningImageview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all five lookups have succeeded.
      return new FragmentProp22BottomsheetBinding((ConstraintLayout) rootView, closeButton,
          completeTrainingButton, scanToStartTextview, trainingRequiredTextview, warningImageview);
    }
    // The numeric ID is turned into its resource name so the error names the view. For example, a
    // layout without warning_imageview fails with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
