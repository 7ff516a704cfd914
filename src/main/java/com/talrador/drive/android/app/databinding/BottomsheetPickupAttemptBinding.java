/*
 * Holds typed references to the views of the bottomsheet_pickup_attempt layout. inflate builds
 * that layout and passes its root to bind. bind looks up seven views below the root by ID in a
 * fixed order and throws at the first one absent. Otherwise it passes all seven plus the root to
 * the private constructor. The final fields set there are the object's only state.
 */
package com.talrador.drive.android.app.databinding;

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

import com.talrador.drive.android.app.R;

public final class BottomsheetPickupAttemptBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayoutCompat; getRoot returns it, and bind searches
   * beneath it for every other field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton selectButton;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final LinearLayoutCompat collectLabelsLayout;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final LinearLayoutCompat promptContainer;

  @NonNull
  public final LinearLayoutCompat scanQrLayout;

  /**
   * confirmButton and selectButton arrive last, after scanQrLayout, though their fields are
   * declared first. With three AppCompatButton parameters passed by position, a reordered call
   * still compiles but swaps which button each field holds.
   */
  private BottomsheetPickupAttemptBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkBox, @NonNull LinearLayoutCompat collectLabelsLayout,
      @NonNull AppCompatButton gotItButton, @NonNull LinearLayoutCompat promptContainer,
      @NonNull LinearLayoutCompat scanQrLayout,
      @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton selectButton) {
    this.confirmButton = confirmButton;
    this.selectButton = selectButton;
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.collectLabelsLayout = collectLabelsLayout;
    this.gotItButton = gotItButton;
    this.promptContainer = promptContainer;
    this.scanQrLayout = scanQrLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPickupAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPickupAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_pickup_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPickupAttemptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the ID of the lookup in progress, so a break exits carrying the one that was not
    // found. If scan_qr_layout and confirm_button are both missing, only scan_qr_layout is named,
    // because it is searched first.
    missingId: {
      id = R.id.checkBox;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.collect_labels_layout;
      LinearLayoutCompat collectLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLabelsLayout == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.prompt_container;
      LinearLayoutCompat promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      id = R.id.scan_qr_layout;
      LinearLayoutCompat scanQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanQrLayout == null) {
        break missingId;
      }


      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.select_button;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }
      // Runs only when all seven views were found; casting throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new BottomsheetPickupAttemptBinding((LinearLayoutCompat) rootView, checkBox,
          collectLabelsLayout, gotItButton, promptContainer, scanQrLayout, confirmButton, selectButton);
    }
    // The resource name is in package:type/entry form, such as one ending in id/select_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
