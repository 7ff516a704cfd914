/*
 * Holds direct references to the views of the view_profile_my_blocks layout, so callers can reach
 * them without their own lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root they inflated
 * themselves. bind looks up thirteen children by id in a fixed order. The private constructor runs
 * only after all of them are found, so each public field is non-null for the life of the binding,
 * and a missing child ends binding with a NullPointerException naming its id.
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

import com.talrador.drive.android.app.R;

/**
 * Every field is final and set once by the constructor, so the binding keeps the views it found at
 * bind time and never looks them up again.
 */
public final class ViewProfileMyBlocksBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView blockDateTextview;

  @NonNull
  public final AppCompatTextView durationTextview;

  @NonNull
  public final AppCompatButton findBlocksButton;

  @NonNull
  public final AppCompatButton findZonesButton;

  @NonNull
  public final AppCompatButton myScheduleButton;

  @NonNull
  public final ConstraintLayout ongoingBlockContainer;

  @NonNull
  public final AppCompatTextView payRateTextview;

  @NonNull
  public final AppCompatImageView senderAvatarImageview;

  @NonNull
  public final AppCompatTextView senderLocationTextview;

  @NonNull
  public final AppCompatTextView senderNameTextview;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final AppCompatTextView totalPayTextview;

  /**
   * Private so that only bind can create instances, and bind checks every argument first; the
   * constructor itself only stores references and checks nothing.
   */
  private ViewProfileMyBlocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView blockDateTextview, @NonNull AppCompatTextView durationTextview,
      @NonNull AppCompatButton findBlocksButton, @NonNull AppCompatButton findZonesButton,
      @NonNull AppCompatButton myScheduleButton, @NonNull ConstraintLayout ongoingBlockContainer,
      @NonNull AppCompatTextView payRateTextview,
      @NonNull AppCompatImageView senderAvatarImageview,
      @NonNull AppCompatTextView senderLocationTextview,
      @NonNull AppCompatTextView senderNameTextview, @NonNull View separator2,
      @NonNull View separator3, @NonNull AppCompatTextView totalPayTextview) {
    this.rootView = rootView;
    this.blockDateTextview = blockDateTextview;
    this.durationTextview = durationTextview;
    this.findBlocksButton = findBlocksButton;
    this.findZonesButton = findZonesButton;
    this.myScheduleButton = myScheduleButton;
    this.ongoingBlockContainer = ongoingBlockContainer;
    this.payRateTextview = payRateTextview;
    this.senderAvatarImageview = senderAvatarImageview;
    this.senderLocationTextview = senderLocationTextview;
    this.senderNameTextview = senderNameTextview;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.totalPayTextview = totalPayTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root element get no layout params
   * from a container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ViewProfileMyBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMyBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater.inflate with attach set to true returns the
    // parent rather than the inflated view, and bind needs the layout's own root; a non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.view_profile_my_blocks, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves roots inflated elsewhere, for example by an adapter.
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
   * returns null if no such view exists.
   */
  @NonNull
  public static ViewProfileMyBlocksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it holds the id that was not found. For
    // example, if block_date_textview is present and duration_textview is absent, id stays at
    // R.id.duration_textview, that id is reported, and the eleven later ids are never checked.
    missingId: {
      id = R.id.block_date_textview;
      AppCompatTextView blockDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockDateTextview == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      AppCompatTextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.find_blocks_button;
      AppCompatButton findBlocksButton = ViewBindings.findChildViewById(rootView, id);
      if (findBlocksButton == null) {
        break missingId;
      }

      id = R.id.find_zones_button;
      AppCompatButton findZonesButton = ViewBindings.findChildViewById(rootView, id);
      if (findZonesButton == null) {
        break missingId;
      }

      id = R.id.my_schedule_button;
      AppCompatButton myScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (myScheduleButton == null) {
        break missingId;
      }

      id = R.id.ongoing_block_container;
      ConstraintLayout ongoingBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (ongoingBlockContainer == null) {
        break missingId;
      }

      id = R.id.pay_rate_textview;
      AppCompatTextView payRateTextview = ViewBindings.findChildViewById(rootView, id);
      if (payRateTextview == null) {
        break missingId;
      }

      id = R.id.sender_avatar_imageview;
      AppCompatImageView senderAvatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatarImageview == null) {
        break missingId;
      }

      id = R.id.sender_location_textview;
      AppCompatTextView senderLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (senderLocationTextview == null) {
        break missingId;
      }

      id = R.id.sender_name_textview;
      AppCompatTextView senderNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTextview == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.total_pay_textview;
      AppCompatTextView totalPayTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTextview == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which bind does not check beforehand.
      return new ViewProfileMyBlocksBinding((ConstraintLayout) rootView, blockDateTextview,
          durationTextview, findBlocksButton, findZonesButton, myScheduleButton,
          ongoingBlockContainer, payRateTextview, senderAvatarImageview, senderLocationTextview,
          senderNameTextview, separator2, separator3, totalPayTextview);
    }
    // getResourceName returns the full package:type/entry name, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
