/*
 * Binds the bottomsheet_indicat_dropoff_location layout to sixteen required child views, including
 * text choices, a delivery-notes input and its layout, a name input and save and submit buttons.
 * inflate builds the tree and passes the root to bind. bind searches for each id in a fixed order
 * and reaches the private constructor only when all are found. Any absent view makes bind throw a
 * NullPointerException naming the first one it missed, so every public field of an instance is
 * non-null.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class BottomsheetIndicatDropoffLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final TextInputEditText deliveryNotesEdittext;

  @NonNull
  public final TextInputLayout deliveryNotesTextinputlayout;

  /**
   * A Guideline is itself a View, so it is found and bound like any other child even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView handedToTextview;

  @NonNull
  public final AppCompatTextView noOneIsHereTextview;

  @NonNull
  public final MaterialButton submitTakePhotoButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Declared as a plain View, so a view of any class under the view1 id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Typed as LinearLayoutCompat, so the view under view2 must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat view2;

  @NonNull
  public final AppCompatImageView warningSignImageView;

  @NonNull
  public final AppCompatTextView withDoorPersonTextview;

  @NonNull
  public final AppCompatTextView withReceptionistTextview;

  @NonNull
  public final AppCompatTextView withSecurityTextview;

  /**
   * Arguments are matched by position, and seven of them are AppCompatTextView, so reordering any
   * of those in bind compiles silently. nameInput and saveButton come last here even though they
   * are declared first as fields, so the call in bind must keep them last.
   */
  private BottomsheetIndicatDropoffLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancelTextView,
      @NonNull TextInputEditText deliveryNotesEdittext,
      @NonNull TextInputLayout deliveryNotesTextinputlayout, @NonNull Guideline guideline,
      @NonNull AppCompatTextView handedToTextview, @NonNull AppCompatTextView noOneIsHereTextview,
      @NonNull MaterialButton submitTakePhotoButton, @NonNull AppCompatTextView titleTextView,
      @NonNull View view1, @NonNull LinearLayoutCompat view2,
      @NonNull AppCompatImageView warningSignImageView,
      @NonNull AppCompatTextView withDoorPersonTextview,
      @NonNull AppCompatTextView withReceptionistTextview,
      @NonNull AppCompatTextView withSecurityTextview,
      @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatButton saveButton) {
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.deliveryNotesEdittext = deliveryNotesEdittext;
    this.deliveryNotesTextinputlayout = deliveryNotesTextinputlayout;
    this.guideline = guideline;
    this.handedToTextview = handedToTextview;
    this.noOneIsHereTextview = noOneIsHereTextview;
    this.submitTakePhotoButton = submitTakePhotoButton;
    this.titleTextView = titleTextView;
    this.view1 = view1;
    this.view2 = view2;
    this.warningSignImageView = warningSignImageView;
    this.withDoorPersonTextview = withDoorPersonTextview;
    this.withReceptionistTextview = withReceptionistTextview;
    this.withSecurityTextview = withSecurityTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetIndicatDropoffLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetIndicatDropoffLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach is false, so the returned view is the layout root
    // rather than parent. The root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_indicat_dropoff_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetIndicatDropoffLocationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, and the first null breaks out with id unchanged. For example, if
    // every view through with_security_textview exists but name_input does not, id ends as
    // R.id.name_input and save_button is never searched.
    missingId: {
      id = R.id.cancel_text_view;
      AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.delivery_notes_edittext;
      // The edit text and its TextInputLayout have separate ids and are both required, so either
      // one being absent fails the bind.
      TextInputEditText deliveryNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesEdittext == null) {
        break missingId;
      }

      id = R.id.delivery_notes_textinputlayout;
      TextInputLayout deliveryNotesTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesTextinputlayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.handed_to_textview;
      AppCompatTextView handedToTextview = ViewBindings.findChildViewById(rootView, id);
      if (handedToTextview == null) {
        break missingId;
      }

      id = R.id.no_one_is_here_textview;
      AppCompatTextView noOneIsHereTextview = ViewBindings.findChildViewById(rootView, id);
      if (noOneIsHereTextview == null) {
        break missingId;
      }

      id = R.id.submit_take_photo_button;
      MaterialButton submitTakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (submitTakePhotoButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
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

      id = R.id.with_door_person_textview;
      AppCompatTextView withDoorPersonTextview = ViewBindings.findChildViewById(rootView, id);
      if (withDoorPersonTextview == null) {
        break missingId;
      }

      id = R.id.with_receptionist_textview;
      AppCompatTextView withReceptionistTextview = ViewBindings.findChildViewById(rootView, id);
      if (withReceptionistTextview == null) {
        break missingId;
      }

      id = R.id.with_security_textview;
      AppCompatTextView withSecurityTextview = ViewBindings.findChildViewById(rootView, id);
      if (withSecurityTextview == null) {
        break missingId;
      }


      id = R.id.name_input;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // The cast requires a LinearLayoutCompat root. The argument order must match the
      // constructor's parameter list, with nameInput and saveButton last.
      return new BottomsheetIndicatDropoffLocationBinding((LinearLayoutCompat) rootView,
          cancelTextView, deliveryNotesEdittext, deliveryNotesTextinputlayout, guideline,
          handedToTextview, noOneIsHereTextview, submitTakePhotoButton, titleTextView, view1, view2,
          warningSignImageView, withDoorPersonTextview, withReceptionistTextview,
          withSecurityTextview, nameInput, saveButton);
    }
    // Converts the id that stopped the search into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
