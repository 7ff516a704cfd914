/*
 * Gives typed access to the twenty views of the view_idv_helper_primary layout, whose root is a
 * ConstraintLayout. These are three tip texts, each paired with a LottieAnimationView, plus header
 * and helper texts, buttons and a toolbar. The inflate overloads build the layout and pass the
 * root to bind. bind casts the root, resolves nineteen views by id in a fixed order, and hands
 * them all to the private constructor. The container field is the root itself, so container and
 * getRoot refer to one object.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class ViewIdvHelperPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind fills it with the root view, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView firstTip;

  /**
   * Each tip has a TextView and a separate LottieAnimationView, and bind requires both. A layout
   * that drops either one fails in bind.
   */
  @NonNull
  public final LottieAnimationView firstTipAnimation;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView helperImage;

  @NonNull
  public final TextView helperText;

  /**
   * bind checks only that each id is found under the root, not how the linear layouts nest. Moving
   * views between these containers does not change binding.
   */
  @NonNull
  public final LinearLayout lottieLoadingAnimations;

  @NonNull
  public final AppCompatButton manualScanButton;

  @NonNull
  public final TextView missingBarcodeText;

  @NonNull
  public final MaterialButton readyButton;

  @NonNull
  public final TextView secondTip;

  @NonNull
  public final LottieAnimationView secondTipAnimation;

  @NonNull
  public final TextView submitHelper;

  @NonNull
  public final TextView submitTitle;

  @NonNull
  public final TextView thirdTip;

  @NonNull
  public final LottieAnimationView thirdTipAnimation;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final LinearLayout tipsText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and twenty views in the order bind passes them. Many parameters are TextView,
   * so swapping two of them would compile and silently assign the wrong views.
   */
  private ViewIdvHelperPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView firstTip,
      @NonNull LottieAnimationView firstTipAnimation, @NonNull TextView headerTitle,
      @NonNull AppCompatImageView helperImage, @NonNull TextView helperText,
      @NonNull LinearLayout lottieLoadingAnimations, @NonNull AppCompatButton manualScanButton,
      @NonNull TextView missingBarcodeText, @NonNull MaterialButton readyButton,
      @NonNull TextView secondTip, @NonNull LottieAnimationView secondTipAnimation,
      @NonNull TextView submitHelper, @NonNull TextView submitTitle, @NonNull TextView thirdTip,
      @NonNull LottieAnimationView thirdTipAnimation, @NonNull TextView tips,
      @NonNull LinearLayout tipsContainer, @NonNull LinearLayout tipsText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.firstTip = firstTip;
    this.firstTipAnimation = firstTipAnimation;
    this.headerTitle = headerTitle;
    this.helperImage = helperImage;
    this.helperText = helperText;
    this.lottieLoadingAnimations = lottieLoadingAnimations;
    this.manualScanButton = manualScanButton;
    this.missingBarcodeText = missingBarcodeText;
    this.readyButton = readyButton;
    this.secondTip = secondTip;
    this.secondTipAnimation = secondTipAnimation;
    this.submitHelper = submitHelper;
    this.submitTitle = submitTitle;
    this.thirdTip = thirdTip;
    this.thirdTipAnimation = thirdTipAnimation;
    this.tips = tips;
    this.tipsContainer = tipsContainer;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdvHelperPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root that depend on a parent's layout parameters
    // are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdvHelperPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView instead of by the inflater, so the root, not the
    // parent, is always what gets bound. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_idv_helper_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdvHelperPrimaryBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. After a break it still holds the id that came back null.
    int id;
    missingId: {
      // The cast comes first here, so a root of the wrong type throws ClassCastException before
      // any lookup or missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.first_tip;
      TextView firstTip = ViewBindings.findChildViewById(rootView, id);
      if (firstTip == null) {
        break missingId;
      }

      id = R.id.first_tip_animation;
      LottieAnimationView firstTipAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstTipAnimation == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.helper_image;
      AppCompatImageView helperImage = ViewBindings.findChildViewById(rootView, id);
      if (helperImage == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.lottie_loading_animations;
      LinearLayout lottieLoadingAnimations = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingAnimations == null) {
        break missingId;
      }

      id = R.id.manual_scan_button;
      AppCompatButton manualScanButton = ViewBindings.findChildViewById(rootView, id);
      if (manualScanButton == null) {
        break missingId;
      }

      id = R.id.missing_barcode_text;
      TextView missingBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (missingBarcodeText == null) {
        break missingId;
      }

      id = R.id.ready_button;
      MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.second_tip;
      TextView secondTip = ViewBindings.findChildViewById(rootView, id);
      if (secondTip == null) {
        break missingId;
      }

      id = R.id.second_tip_animation;
      LottieAnimationView secondTipAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondTipAnimation == null) {
        break missingId;
      }

      id = R.id.submit_helper;
      TextView submitHelper = ViewBindings.findChildViewById(rootView, id);
      if (submitHelper == null) {
        break missingId;
      }

      id = R.id.submit_title;
      TextView submitTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitTitle == null) {
        break missingId;
      }

      id = R.id.third_tip;
      TextView thirdTip = ViewBindings.findChildViewById(rootView, id);
      if (thirdTip == null) {
        break missingId;
      }

      id = R.id.third_tip_animation;
      LottieAnimationView thirdTipAnimation = ViewBindings.findChildViewById(rootView, id);
      if (thirdTipAnimation == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_container;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tips_text;
      LinearLayout tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root is passed twice:
      // once as rootView and once through container.
      return new ViewIdvHelperPrimaryBinding((ConstraintLayout) rootView, container, firstTip,
          firstTipAnimation, headerTitle, helperImage, helperText, lottieLoadingAnimations,
          manualScanButton, missingBarcodeText, readyButton, secondTip, secondTipAnimation,
          submitHelper, submitTitle, thirdTip, thirdTipAnimation, tips, tipsContainer, tipsText,
          toolbar);
    }
    // For example, if toolbar, the last id checked, is absent, all eighteen earlier lookups
    // succeed. The message then ends with the resource name for toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
