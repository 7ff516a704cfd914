/*
 * Gives typed access to the views of the fragment_delivery_notes layout, whose top element is a
 * ScrollView. Either inflate overload inflates the layout and passes the root to bind. A caller
 * may also pass an already inflated root to bind directly. bind finds every required child by id
 * and builds the binding, or throws naming the first id it could not find. The finished object
 * only holds references set once in the constructor.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class FragmentDeliveryNotesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get it typed as ScrollView rather than
   * the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is a child that bind found by its id. All are final and can only be set from
   * a successful bind, so callers need no null checks.
   */
  @NonNull
  public final MaterialButton addNotesButton;

  @NonNull
  public final AppCompatTextView addNotesTextview;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final TextInputEditText deliveryNotesEdittext;

  @NonNull
  public final TextInputLayout deliveryNotesTextinputlayout;

  @NonNull
  public final ChipGroup notesChipgroup;

  @NonNull
  public final View returnBackgroundView;

  @NonNull
  public final AppCompatTextView returnButtonSubtitle;

  @NonNull
  public final AppCompatTextView returnButtonTitle;

  @NonNull
  public final AppCompatImageView returnImageview;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout thresholdInfoView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. The parameter
   * order must match the call at the end of bind. Parameters sharing a type, such as the
   * AppCompatTextView views returnButtonSubtitle and returnButtonTitle, would silently swap if
   * reordered.
   */
  private FragmentDeliveryNotesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton addNotesButton, @NonNull AppCompatTextView addNotesTextview,
      @NonNull AppCompatButton cancelButton, @NonNull LinearLayout chipLayout,
      @NonNull TextInputEditText deliveryNotesEdittext,
      @NonNull TextInputLayout deliveryNotesTextinputlayout, @NonNull ChipGroup notesChipgroup,
      @NonNull View returnBackgroundView, @NonNull AppCompatTextView returnButtonSubtitle,
      @NonNull AppCompatTextView returnButtonTitle, @NonNull AppCompatImageView returnImageview,
      @NonNull View separator, @NonNull ConstraintLayout thresholdInfoView) {
    this.rootView = rootView;
    this.addNotesButton = addNotesButton;
    this.addNotesTextview = addNotesTextview;
    this.cancelButton = cancelButton;
    this.chipLayout = chipLayout;
    this.deliveryNotesEdittext = deliveryNotesEdittext;
    this.deliveryNotesTextinputlayout = deliveryNotesTextinputlayout;
    this.notesChipgroup = notesChipgroup;
    this.returnBackgroundView = returnBackgroundView;
    this.returnButtonSubtitle = returnButtonSubtitle;
    this.returnButtonTitle = returnButtonTitle;
    this.returnImageview = returnImageview;
    this.separator = separator;
    this.thresholdInfoView = thresholdInfoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always asks it
    // not to attach. Inflate with attachToRoot true would return the parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_delivery_notes, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ScrollView holding every id below.
   * Otherwise it throws rather than return a partly filled binding.
   */
  @NonNull
  public static FragmentDeliveryNotesBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return. id always holds
    // the id of the lookup just tried, so after a break it names the view that came back null.
    missingId: {
      id = R.id.add_notes_button;
      // findChildViewById returns null when no view under rootView has the id. If a view with the
      // id exists but has another class, the assignment to this typed variable throws
      // ClassCastException instead.
      MaterialButton addNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (addNotesButton == null) {
        break missingId;
      }

      id = R.id.add_notes_textview;
      AppCompatTextView addNotesTextview = ViewBindings.findChildViewById(rootView, id);
      if (addNotesTextview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chip_layout;
      LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.delivery_notes_edittext;
      TextInputEditText deliveryNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesEdittext == null) {
        break missingId;
      }

      id = R.id.delivery_notes_textinputlayout;
      TextInputLayout deliveryNotesTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesTextinputlayout == null) {
        break missingId;
      }

      id = R.id.notes_chipgroup;
      ChipGroup notesChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (notesChipgroup == null) {
        break missingId;
      }

      id = R.id.return_background_view;
      View returnBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (returnBackgroundView == null) {
        break missingId;
      }

      id = R.id.return_button_subtitle;
      AppCompatTextView returnButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (returnButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.return_button_title;
      AppCompatTextView returnButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnButtonTitle == null) {
        break missingId;
      }

      id = R.id.return_imageview;
      AppCompatImageView returnImageview = ViewBindings.findChildViewById(rootView, id);
      if (returnImageview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.threshold_info_view;
      ConstraintLayout thresholdInfoView = ViewBindings.findChildViewById(rootView, id);
      if (thresholdInfoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentDeliveryNotesBinding((ScrollView) rootView, addNotesButton,
          addNotesTextview, cancelButton, chipLayout, deliveryNotesEdittext,
          deliveryNotesTextinputlayout, notesChipgroup, returnBackgroundView, returnButtonSubtitle,
          returnButtonTitle, returnImageview, separator, thresholdInfoView);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in the
    // form package:type/entry, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view that would otherwise have been a null field. No
    // binding object exists when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
