/*
 * Holds typed references to the views of the dialog_gig_detail layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order, takes the root
 * itself as the ScrollView, and passes everything to the private constructor. Because an instance
 * can only come from bind, every public field is set once and is non-null. If a required child is
 * absent, no binding is returned and bind throws with that view's resource name.
 */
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
import com.talrador.drive.android.app.views.BagMailInnovationsView;
import com.talrador.drive.android.app.views.LabelInformationView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; the class
 * is final and its constructor private, which leaves bind as the only way to obtain an instance.
 */
public final class DialogGigDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BagMailInnovationsView bagMailView;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final AppCompatTextView detailOne;

  @NonNull
  public final AppCompatTextView detailTwo;

  @NonNull
  public final AppCompatTextView footerOne;

  @NonNull
  public final AppCompatTextView footerTwo;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final LinearLayout includedLayout;

  @NonNull
  public final LabelInformationView infoView;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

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

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child with its own id.
   */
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
   * Parameter order does not follow field declaration order: the first group runs from rootView to
   * toolbarLayout and the second from bagMailView to valueTwo. Many parameters share the type
   * AppCompatTextView, so swapping two arguments in the call from bind still compiles and silently
   * binds one text view under another field's name; keep that call and this list in step.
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
      @NonNull AppBarLayout toolbarLayout,
      @NonNull BagMailInnovationsView bagMailView,
      @NonNull LinearLayout chipRow,
      @NonNull HorizontalScrollView chipScroll,
      @NonNull AppCompatTextView detailOne,
      @NonNull AppCompatTextView detailTwo,
      @NonNull AppCompatTextView footerOne,
      @NonNull AppCompatTextView footerTwo,
      @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo,
      @NonNull LinearLayout includedLayout,
      @NonNull LabelInformationView infoView,
      @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelSix,
      @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelTwo,
      @NonNull LinearLayout sectionTwo,
      @NonNull AppCompatTextView valueOne,
      @NonNull AppCompatTextView valueTwo) {
    // Assignment order here has no effect, since each parameter goes into the field of the same
    // name and none reads another.
    this.bagMailView = bagMailView;
    this.chipRow = chipRow;
    this.chipScroll = chipScroll;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.includedLayout = includedLayout;
    this.infoView = infoView;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.sectionTwo = sectionTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns ScrollView rather than plain View, a covariant override of ViewBinding.getRoot, so
    // callers can use scroll methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static DialogGigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which makes it return the layout root itself
    // rather than the parent; passing parent still lets it create layout parameters for the root
    // that match the parent's type.
    View root = inflater.inflate(R.layout.dialog_gig_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception comes
    // only after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from dialog_gig_detail.
   * ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and finds
   * nothing when the root is not a ViewGroup, so in that case the first lookup already fails.
   */
  @NonNull
  public static DialogGigDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each break leaves this labeled block, skips the return at its end and falls through to the
    // throw below; reaching the return means every lookup succeeded.
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the id that was not
      // found. Only the first missing view is reported: if background_color_view and
      // button_subtitle are found but button_title is not, id stays R.id.button_title and no later
      // view is searched.
      id = R.id.background_color_view;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment; a view that exists under the id but has another class fails with
      // ClassCastException rather than the missing-view message.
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

      // No lookup here: scrollview is the root itself, so it cannot be missing, but a ViewGroup
      // root of another class throws ClassCastException at this cast before the remaining lookups
      // run.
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


      // The lookups from bag_mail_view to value_two follow the same stop-at-first-missing rule and
      // run only once toolbar_layout has been found, so a layout missing both toolbar and
      // detail_one reports toolbar.
      id = R.id.bag_mail_view;
      BagMailInnovationsView bagMailView = ViewBindings.findChildViewById(rootView, id);
      if (bagMailView == null) {
        break missingId;
      }

      id = R.id.chip_row;
      LinearLayout chipRow = ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      id = R.id.chip_scroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.detail_one;
      AppCompatTextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = R.id.detail_two;
      AppCompatTextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = R.id.footer_one;
      AppCompatTextView footerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerOne == null) {
        break missingId;
      }

      id = R.id.footer_two;
      AppCompatTextView footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.included_layout;
      LinearLayout includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }

      id = R.id.info_view;
      LabelInformationView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.label_five;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_four;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_one;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_six;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_three;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_two;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.value_one;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.value_two;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }
      // Arguments must match the constructor's positional order exactly; the root is cast again
      // here and is also passed as scrollview, so both fields end up referring to one view.
      return new DialogGigDetailBinding((ScrollView) rootView, backgroundColorView, buttonSubtitle,
          buttonTitle, disclaimerView, driverActionIcon, infoDetails, itemDetailsContainer,
          itemsImageContainer, itemsImagePager, notesTextview, patientDob, patientName, pickupCode,
          pickupNotesTextview, pickupTitleTextview, recipientName, scrollview, senderAvatar,
          senderLinearlayout, senderName, sizeTextview, supportId, titleTextivew, toolbar,
          toolbarLayout, bagMailView, chipRow, chipScroll, detailOne, detailTwo, footerOne, footerTwo, iconOne, iconTwo, includedLayout, infoView, labelFive, labelFour, labelOne, labelSix, labelThree, labelTwo, sectionTwo, valueOne, valueTwo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // button_title gives a message ending in id/button_title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException carrying that name, so anyone who catches it
    // or reads the trace sees which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
