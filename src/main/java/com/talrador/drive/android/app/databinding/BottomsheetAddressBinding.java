/*
 * Holds typed references to the 25 child views of the bottomsheet_address layout under a
 * LinearLayoutCompat root. inflate reads the layout, attaches it only on request, and passes the
 * root to bind. bind looks up each child by resource ID in a fixed order, stops at the first one
 * not found, and throws with its name. Only when all 25 are present does it call the constructor,
 * so a returned binding never holds a null child. The instance is immutable, and getRoot returns
 * the root for the caller to display or attach.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class BottomsheetAddressBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind; this is what getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Typed as android.widget.LinearLayout rather than the compat class, so the view found under
   * content_layout must be that class or a subclass.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView addressLine2Textview;

  @NonNull
  public final AppCompatTextView addressTextview;

  @NonNull
  public final AppCompatTextView copyAddressTextview;

  @NonNull
  public final AppCompatTextView copyCoordinatesTextview;

  @NonNull
  public final AppCompatTextView googleMapTextview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout pickupLocationContainer;

  @NonNull
  public final AppCompatCheckBox sendCoordinatesCheckbox;

  @NonNull
  public final ConstraintLayout sendCoordinatesContainer;

  @NonNull
  public final AppCompatTextView senderCoordinatesTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Typed as plain View, so bind accepts any widget carrying R.id.view1.
   */
  @NonNull
  public final View view1;

  /**
   * Found by ID beneath the root, so it is a child distinct from rootView even though it shares
   * the LinearLayoutCompat type.
   */
  @NonNull
  public final LinearLayoutCompat view2;

  @NonNull
  public final AppCompatImageView warningSignImageView;

  @NonNull
  public final AppCompatTextView wazeTextview;

  /**
   * Parameter order differs from field order: the 15 views looked up first come before the 10
   * looked up last. Many parameters share the AppCompatTextView type, so a reordered argument list
   * would still compile while storing views under the wrong fields. bind's call must match this
   * list position by position.
   */
  private BottomsheetAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addressLine2Textview, @NonNull AppCompatTextView addressTextview,
      @NonNull AppCompatTextView copyAddressTextview,
      @NonNull AppCompatTextView copyCoordinatesTextview,
      @NonNull AppCompatTextView googleMapTextview, @NonNull Guideline guideline,
      @NonNull ConstraintLayout pickupLocationContainer,
      @NonNull AppCompatCheckBox sendCoordinatesCheckbox,
      @NonNull ConstraintLayout sendCoordinatesContainer,
      @NonNull AppCompatTextView senderCoordinatesTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull View view1,
      @NonNull LinearLayoutCompat view2, @NonNull AppCompatImageView warningSignImageView,
      @NonNull AppCompatTextView wazeTextview,
      @NonNull AppCompatTextView actionText,
      @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView captionText,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout innerLayout,
      @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView summaryText,
      @NonNull AppCompatTextView valueText) {
    // Assignment order does not matter; each final field just has to receive its matching
    // parameter exactly once.
    this.actionText = actionText;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.rootView = rootView;
    this.addressLine2Textview = addressLine2Textview;
    this.addressTextview = addressTextview;
    this.copyAddressTextview = copyAddressTextview;
    this.copyCoordinatesTextview = copyCoordinatesTextview;
    this.googleMapTextview = googleMapTextview;
    this.guideline = guideline;
    this.pickupLocationContainer = pickupLocationContainer;
    this.sendCoordinatesCheckbox = sendCoordinatesCheckbox;
    this.sendCoordinatesContainer = sendCoordinatesContainer;
    this.senderCoordinatesTextView = senderCoordinatesTextView;
    this.titleTextView = titleTextView;
    this.view1 = view1;
    this.view2 = view2;
    this.warningSignImageView = warningSignImageView;
    this.wazeTextview = wazeTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes layout params; addView then requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its value after a break and still names the
    // lookup that failed.
    int id;
    // Each break jumps past the return to the throw below. Leaving the block only by the return,
    // after all 25 lookups succeed, is what guarantees non-null fields.
    missingId: {
      id = R.id.address_line2_textview;
      // findChildViewById searches below rootView. Its generic result is cast on assignment, so a
      // view with the right ID but the wrong type throws ClassCastException instead of being
      // treated as missing.
      AppCompatTextView addressLine2Textview = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Textview == null) {
        break missingId;
      }

      id = R.id.address_textview;
      AppCompatTextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.copy_address_textview;
      AppCompatTextView copyAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressTextview == null) {
        break missingId;
      }

      id = R.id.copy_coordinates_textview;
      AppCompatTextView copyCoordinatesTextview = ViewBindings.findChildViewById(rootView, id);
      if (copyCoordinatesTextview == null) {
        break missingId;
      }

      id = R.id.google_map_textview;
      AppCompatTextView googleMapTextview = ViewBindings.findChildViewById(rootView, id);
      if (googleMapTextview == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Lookups run in this order and stop at the first miss. If both guideline and check_box were
      // absent, the exception would name only guideline, because check_box is checked later.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pickup_location_container;
      ConstraintLayout pickupLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupLocationContainer == null) {
        break missingId;
      }

      id = R.id.send_coordinates_checkbox;
      AppCompatCheckBox sendCoordinatesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendCoordinatesCheckbox == null) {
        break missingId;
      }

      id = R.id.send_coordinates_container;
      ConstraintLayout sendCoordinatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendCoordinatesContainer == null) {
        break missingId;
      }

      id = R.id.sender_coordinates_text_view;
      AppCompatTextView senderCoordinatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderCoordinatesTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
      // Declared as View, so this lookup fails only when the ID is absent, never because of the
      // view's type.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayoutCompat view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.warning_sign_image_view;
      AppCompatImageView warningSignImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningSignImageView == null) {
        break missingId;
      }

      id = R.id.waze_textview;
      AppCompatTextView wazeTextview = ViewBindings.findChildViewById(rootView, id);
      if (wazeTextview == null) {
        break missingId;
      }


      // The group of ten lookups starting here follows the same rule: any absent ID aborts
      // binding, even after the first 15 succeeded.
      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter list, not field declaration order. The root
      // cast runs only after every lookup, so a root that is not a LinearLayoutCompat fails here
      // with ClassCastException.
      return new BottomsheetAddressBinding((LinearLayoutCompat) rootView, addressLine2Textview,
          addressTextview, copyAddressTextview, copyCoordinatesTextview, googleMapTextview,
          guideline, pickupLocationContainer, sendCoordinatesCheckbox, sendCoordinatesContainer,
          senderCoordinatesTextView, titleTextView, view1, view2, warningSignImageView,
          wazeTextview, actionText, badgeText, captionText, checkBox, contentLayout, headerText, innerLayout, labelText, summaryText, valueText);
    }
    // Reached only through a break. getResourceName turns the failed id into package:type/entry
    // text; if only value_text were missing, the message would end in id/value_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
