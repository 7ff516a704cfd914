package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.R;

/**
 * Holds the views of dialog_gig_detail, whose root is a ScrollView. Each field is set once in bind
 * and never reassigned. Every view is required; none is optional.
 */
public final class DialogGigDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final AppCompatTextView buttonSubtitle;

  @NonNull
  public final AppCompatTextView buttonTitle;

  @NonNull
  public final ConstraintLayout disclaimerView;

  @NonNull
  public final AppCompatImageView driverActionIcon;

  @NonNull
  public final LinearLayout infoDetails;

  @NonNull
  public final LinearLayoutCompat itemDetailsContainer;

  @NonNull
  public final HorizontalScrollView itemsImageContainer;

  @NonNull
  public final LinearLayout itemsImagePager;

  @NonNull
  public final AppCompatTextView notesTextview;

  @NonNull
  public final AppCompatTextView patientDob;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final AppCompatTextView pickupCode;

  @NonNull
  public final AppCompatTextView pickupNotesTextview;

  @NonNull
  public final AppCompatTextView pickupTitleTextview;

  @NonNull
  public final AppCompatTextView recipientName;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final AppCompatImageView senderAvatar;

  @NonNull
  public final LinearLayout senderLinearlayout;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final AppCompatTextView sizeTextview;

  @NonNull
  public final AppCompatTextView supportId;

  @NonNull
  public final AppCompatTextView titleTextivew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Arguments are matched by position, and most of them are AppCompatTextView. If this order
   * changes without the call in bind changing too, views are swapped with no compile error.
   */
  private DialogGigDetailBinding(@NonNull ScrollView rootView, @NonNull View backgroundColorView,
      @NonNull AppCompatTextView buttonSubtitle, @NonNull AppCompatTextView buttonTitle,
      @NonNull ConstraintLayout disclaimerView, @NonNull AppCompatImageView driverActionIcon,
      @NonNull LinearLayout infoDetails, @NonNull LinearLayoutCompat itemDetailsContainer,
      @NonNull HorizontalScrollView itemsImageContainer, @NonNull LinearLayout itemsImagePager,
      @NonNull AppCompatTextView notesTextview, @NonNull AppCompatTextView patientDob,
      @NonNull AppCompatTextView patientName, @NonNull AppCompatTextView pickupCode,
      @NonNull AppCompatTextView pickupNotesTextview,
      @NonNull AppCompatTextView pickupTitleTextview, @NonNull AppCompatTextView recipientName,
      @NonNull ScrollView scrollview, @NonNull AppCompatImageView senderAvatar,
      @NonNull LinearLayout senderLinearlayout, @NonNull AppCompatTextView senderName,
      @NonNull AppCompatTextView sizeTextview, @NonNull AppCompatTextView supportId,
      @NonNull AppCompatTextView titleTextivew, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.backgroundColorView = backgroundColorView;
    this.buttonSubtitle = buttonSubtitle;
    this.buttonTitle = buttonTitle;
    this.disclaimerView = disclaimerView;
    this.driverActionIcon = driverActionIcon;
    this.infoDetails = infoDetails;
    this.itemDetailsContainer = itemDetailsContainer;
    this.itemsImageContainer = itemsImageContainer;
    this.itemsImagePager = itemsImagePager;
    this.notesTextview = notesTextview;
    this.patientDob = patientDob;
    this.patientName = patientName;
    this.pickupCode = pickupCode;
    this.pickupNotesTextview = pickupNotesTextview;
    this.pickupTitleTextview = pickupTitleTextview;
    this.recipientName = recipientName;
    this.scrollview = scrollview;
    this.senderAvatar = senderAvatar;
    this.senderLinearlayout = senderLinearlayout;
    this.senderName = senderName;
    this.sizeTextview = sizeTextview;
    this.supportId = supportId;
    this.titleTextivew = titleTextivew;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * This is the same ScrollView instance that the scrollview field holds.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params, so layout_* attributes on the root
   * element have no effect until the view is added to a container.
   */
  @NonNull
  public static DialogGigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogGigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies the root's layout params, but the call
    // returns the new root instead of parent. The root is then added by hand so that bind receives
    // the inflated layout itself.
    View root = inflater.inflate(R.layout.dialog_gig_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView in a fixed order and throws NullPointerException
   * naming the first id not found. A view found under an id but of another class throws
   * ClassCastException at its assignment. A root that is not a ScrollView fails the cast below.
   */
  @NonNull
  public static DialogGigDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.background_color_view;
      View backgroundColorView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorView == null) {
        break missingId;
      }

      id = R.id.button_subtitle;
      AppCompatTextView buttonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtitle == null) {
        break missingId;
      }

      id = R.id.button_title;
      AppCompatTextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.disclaimer_view;
      ConstraintLayout disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.driver_action_icon;
      AppCompatImageView driverActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (driverActionIcon == null) {
        break missingId;
      }

      id = R.id.info_details;
      LinearLayout infoDetails = ViewBindings.findChildViewById(rootView, id);
      if (infoDetails == null) {
        break missingId;
      }

      id = R.id.item_details_container;
      LinearLayoutCompat itemDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsContainer == null) {
        break missingId;
      }

      id = R.id.items_image_container;
      HorizontalScrollView itemsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsImageContainer == null) {
        break missingId;
      }

      id = R.id.items_image_pager;
      LinearLayout itemsImagePager = ViewBindings.findChildViewById(rootView, id);
      if (itemsImagePager == null) {
        break missingId;
      }

      id = R.id.notes_textview;
      AppCompatTextView notesTextview = ViewBindings.findChildViewById(rootView, id);
      if (notesTextview == null) {
        break missingId;
      }

      id = R.id.patient_dob;
      AppCompatTextView patientDob = ViewBindings.findChildViewById(rootView, id);
      if (patientDob == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.pickup_code;
      AppCompatTextView pickupCode = ViewBindings.findChildViewById(rootView, id);
      if (pickupCode == null) {
        break missingId;
      }

      id = R.id.pickup_notes_textview;
      AppCompatTextView pickupNotesTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupNotesTextview == null) {
        break missingId;
      }

      id = R.id.pickup_title_textview;
      AppCompatTextView pickupTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleTextview == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      AppCompatTextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      // The root is itself the scroll view. The child search never matches the root, so it is
      // taken by cast rather than by lookup.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.sender_avatar;
      AppCompatImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.sender_linearlayout;
      LinearLayout senderLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLinearlayout == null) {
        break missingId;
      }

      id = R.id.sender_name;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.size_textview;
      AppCompatTextView sizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextview == null) {
        break missingId;
      }

      id = R.id.support_id;
      AppCompatTextView supportId = ViewBindings.findChildViewById(rootView, id);
      if (supportId == null) {
        break missingId;
      }

      id = R.id.title_textivew;
      AppCompatTextView titleTextivew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextivew == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other layouts. The search is confined to rootView's
      // descendants, so only this layout's toolbar can match.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new DialogGigDetailBinding((ScrollView) rootView, backgroundColorView, buttonSubtitle,
          buttonTitle, disclaimerView, driverActionIcon, infoDetails, itemDetailsContainer,
          itemsImageContainer, itemsImagePager, notesTextview, patientDob, patientName, pickupCode,
          pickupNotesTextview, pickupTitleTextview, recipientName, scrollview, senderAvatar,
          senderLinearlayout, senderName, sizeTextview, supportId, titleTextivew, toolbar,
          toolbarLayout);
    }
    // id still holds the constant from the lookup that failed, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
