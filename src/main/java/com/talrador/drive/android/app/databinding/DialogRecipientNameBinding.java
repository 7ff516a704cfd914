/*
 * Binds the dialog_recipient_name layout, whose root is a ConstraintLayout, to eleven typed
 * fields: cancel and submit buttons, a title, a helper text, a TextInputLayout with a
 * TextInputEditText, four more text views and a plain View with id separator. inflate builds the
 * view tree and hands its root to bind. bind looks each id up in turn. It either passes all eleven
 * views to the private constructor or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view instances.
 */
public final class DialogRecipientNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dialogRecipientNameDialogCancelButton;

  @NonNull
  public final AppCompatTextView dialogRecipientNameDialogHelperTextview;

  /**
   * The edit text is not reached through this layout. It is bound separately below under its own
   * id, dialog_recipient_name_last_name_edittext.
   */
  @NonNull
  public final TextInputLayout dialogRecipientNameDialogLastNameTextinputlayout;

  @NonNull
  public final MaterialButton dialogRecipientNameDialogSubmitButton;

  /**
   * This field is typed only as TextView, unlike the AppCompatTextView fields, so a cast is needed
   * for anything beyond TextView methods.
   */
  @NonNull
  public final TextView dialogRecipientNameDialogTitleTextview;

  @NonNull
  public final TextInputEditText dialogRecipientNameLastNameEdittext;

  @NonNull
  public final AppCompatTextView doNotTextview;

  @NonNull
  public final AppCompatTextView noLocationsTextview;

  @NonNull
  public final AppCompatTextView noOwnNameTextview;

  @NonNull
  public final AppCompatTextView noTitleTextview;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public static DialogRecipientNameBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecipientNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is what bind must receive.
    // Passing true would return parent instead. Any attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_recipient_name, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecipientNameBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The lookups run in the order listed, and a break skips all that follow. Suppose the cancel
    // button and helper text view are found but
    // dialog_recipient_name_dialog_last_name_textinputlayout is absent. Then id holds that third
    // id when the break fires, the remaining eight lookups never run, and the exception names only
    // that one id.
    missingId: {
      id = R.id.dialog_recipient_name_dialog_cancel_button;
      AppCompatButton dialogRecipientNameDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecipientNameDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_recipient_name_dialog_helper_textview;
      AppCompatTextView dialogRecipientNameDialogHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecipientNameDialogHelperTextview == null) {
        break missingId;
      }

      id = R.id.dialog_recipient_name_dialog_last_name_textinputlayout;
      TextInputLayout dialogRecipientNameDialogLastNameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecipientNameDialogLastNameTextinputlayout == null) {
        break missingId;
      }

      id = R.id.dialog_recipient_name_dialog_submit_button;
      MaterialButton dialogRecipientNameDialogSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecipientNameDialogSubmitButton == null) {
        break missingId;
      }

      id = R.id.dialog_recipient_name_dialog_title_textview;
      TextView dialogRecipientNameDialogTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecipientNameDialogTitleTextview == null) {
        break missingId;
      }

      id = R.id.dialog_recipient_name_last_name_edittext;
      TextInputEditText dialogRecipientNameLastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecipientNameLastNameEdittext == null) {
        break missingId;
      }

      id = R.id.do_not_textview;
      AppCompatTextView doNotTextview = ViewBindings.findChildViewById(rootView, id);
      if (doNotTextview == null) {
        break missingId;
      }

      id = R.id.no_locations_textview;
      AppCompatTextView noLocationsTextview = ViewBindings.findChildViewById(rootView, id);
      if (noLocationsTextview == null) {
        break missingId;
      }

      id = R.id.no_own_name_textview;
      AppCompatTextView noOwnNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (noOwnNameTextview == null) {
        break missingId;
      }

      id = R.id.no_title_textview;
      AppCompatTextView noTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (noTitleTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The arguments are positional and must match
      // the constructor's parameter order. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogRecipientNameBinding((ConstraintLayout) rootView,
          dialogRecipientNameDialogCancelButton, dialogRecipientNameDialogHelperTextview,
          dialogRecipientNameDialogLastNameTextinputlayout, dialogRecipientNameDialogSubmitButton,
          dialogRecipientNameDialogTitleTextview, dialogRecipientNameLastNameEdittext, doNotTextview,
          noLocationsTextview, noOwnNameTextview, noTitleTextview, separator);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // An id without a name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already found.
   */
  private DialogRecipientNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogRecipientNameDialogCancelButton,
      @NonNull AppCompatTextView dialogRecipientNameDialogHelperTextview,
      @NonNull TextInputLayout dialogRecipientNameDialogLastNameTextinputlayout,
      @NonNull MaterialButton dialogRecipientNameDialogSubmitButton,
      @NonNull TextView dialogRecipientNameDialogTitleTextview,
      @NonNull TextInputEditText dialogRecipientNameLastNameEdittext,
      @NonNull AppCompatTextView doNotTextview, @NonNull AppCompatTextView noLocationsTextview,
      @NonNull AppCompatTextView noOwnNameTextview, @NonNull AppCompatTextView noTitleTextview,
      @NonNull View separator) {
    this.rootView = rootView;
    this.dialogRecipientNameDialogCancelButton = dialogRecipientNameDialogCancelButton;
    this.dialogRecipientNameDialogHelperTextview = dialogRecipientNameDialogHelperTextview;
    this.dialogRecipientNameDialogLastNameTextinputlayout = dialogRecipientNameDialogLastNameTextinputlayout;
    this.dialogRecipientNameDialogSubmitButton = dialogRecipientNameDialogSubmitButton;
    this.dialogRecipientNameDialogTitleTextview = dialogRecipientNameDialogTitleTextview;
    this.dialogRecipientNameLastNameEdittext = dialogRecipientNameLastNameEdittext;
    this.doNotTextview = doNotTextview;
    this.noLocationsTextview = noLocationsTextview;
    this.noOwnNameTextview = noOwnNameTextview;
    this.noTitleTextview = noTitleTextview;
    this.separator = separator;
  }
}
