/*
 * Binds the bottomsheet_collect_packages layout. inflate and bind share one path: bind finds eight
 * required views under the LinearLayoutCompat root, in lookup order, then hands them to a private
 * constructor that stores them in final fields. If any view is absent, bind throws naming that
 * view, so code using the binding can reach every field without null checks.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Automatically generated binding object for the R.layout.bottomsheet_collect_packages file.
 * Will be used to access View elements on the inflated layout. </p>
 */
public final class BottomsheetCollectPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout leftPanel;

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
   * Inflates without a parent, so root layout parameters are not applied and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static BottomsheetCollectPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static BottomsheetCollectPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.bottomsheet_collect_packages, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The lookup order differs from the field order: the five prompt views are checked first and
   * action_button, icon_image and left_panel last. With both checkBox and left_panel missing, only
   * checkBox is reported. The checkBox id is matched by its exact name, as written.
   */
  @NonNull
  public static BottomsheetCollectPackagesBinding bind(@NonNull View rootView) {
    int id;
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


      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }
      // collectLabelsLayout, promptContainer and scanQrLayout are all LinearLayoutCompat, so
      // reordering them still compiles but binds the wrong containers.
      return new BottomsheetCollectPackagesBinding((LinearLayoutCompat) rootView, checkBox,
          collectLabelsLayout, gotItButton, promptContainer, scanQrLayout, actionButton, iconImage, leftPanel);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so only bind, after its null checks, can create a binding; the assignment order is
   * free because each final field is set once.
   */
  private BottomsheetCollectPackagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkBox, @NonNull LinearLayoutCompat collectLabelsLayout,
      @NonNull AppCompatButton gotItButton, @NonNull LinearLayoutCompat promptContainer,
      @NonNull LinearLayoutCompat scanQrLayout,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout leftPanel) {
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.collectLabelsLayout = collectLabelsLayout;
    this.gotItButton = gotItButton;
    this.promptContainer = promptContainer;
    this.scanQrLayout = scanQrLayout;
  }
}
