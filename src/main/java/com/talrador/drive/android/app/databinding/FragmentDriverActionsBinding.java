/*
 * Gives typed access to the views of the fragment_driver_actions layout, whose top element is a
 * NestedScrollView. The inflate overloads inflate that layout and pass its root to bind, which
 * looks up two runs of ids one after the other. The first run covers the acknowledgement,
 * description, input, option, parking-bay and title views. The second covers the button row, check
 * box, numbered buttons, helper and footer texts, input field and options layout. Only when every
 * lookup succeeds does bind call the private constructor, so no public field is ever null; a
 * failed lookup ends in an exception naming the id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrador.drive.android.app.R;

public final class FragmentDriverActionsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The fields from here to titleText are declared first but are the last constructor parameters
   * and the last ids bind looks up. Field order has no effect; only the parameter order matters.
   */
  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This group of fields comes first in the constructor and in bind's lookups. A missing view here
   * is therefore reported before any missing view from the group above.
   */
  @NonNull
  public final MaterialButton acknowledgeButton;

  @NonNull
  public final LinearLayoutCompat acknowledgementContainerLinearlayout;

  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatButton documentButton;

  @NonNull
  public final AppCompatTextView driverActionDescriptionTextview;

  @NonNull
  public final TextInputEditText driverActionInputEdittext;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatButton optionButton;

  /**
   * Typed as AppCompatTextView, so the view at optional_button must be an AppCompatTextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView optionalButton;

  @NonNull
  public final LinearLayoutCompat parkingBayContainerLinearlayout;

  @NonNull
  public final AppCompatCheckBox promptAgainChoice;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatButton submitDriverActionButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * The parameter order, not the field order, is the contract with the call in bind. Arguments are
   * matched by position and many share a type. Swapping firstButton and secondButton, or checkBox
   * and promptAgainChoice, would compile and bind each field to the other's view.
   */
  private FragmentDriverActionsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton acknowledgeButton,
      @NonNull LinearLayoutCompat acknowledgementContainerLinearlayout,
      @NonNull AppCompatButton dismissButton, @NonNull AppCompatButton documentButton,
      @NonNull AppCompatTextView driverActionDescriptionTextview,
      @NonNull TextInputEditText driverActionInputEdittext,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatButton optionButton,
      @NonNull AppCompatTextView optionalButton,
      @NonNull LinearLayoutCompat parkingBayContainerLinearlayout,
      @NonNull AppCompatCheckBox promptAgainChoice, @NonNull View separator2,
      @NonNull AppCompatButton submitDriverActionButton, @NonNull RelativeLayout titleBar,
      @NonNull AppCompatTextView titleTextview,
      @NonNull LinearLayout buttonRow,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatButton firstButton,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatButton fourthButton,
      @NonNull AppCompatTextView helperText,
      @NonNull AppCompatEditText inputField,
      @NonNull LinearLayout optionsLayout,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton,
      @NonNull AppCompatTextView titleText) {
    // Assignment order here is free, since each final field is assigned exactly once; it need not
    // follow the parameters.
    this.buttonRow = buttonRow;
    this.checkBox = checkBox;
    this.firstButton = firstButton;
    this.footerText = footerText;
    this.fourthButton = fourthButton;
    this.helperText = helperText;
    this.inputField = inputField;
    this.optionsLayout = optionsLayout;
    this.primaryButton = primaryButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.acknowledgementContainerLinearlayout = acknowledgementContainerLinearlayout;
    this.dismissButton = dismissButton;
    this.documentButton = documentButton;
    this.driverActionDescriptionTextview = driverActionDescriptionTextview;
    this.driverActionInputEdittext = driverActionInputEdittext;
    this.inputLayout = inputLayout;
    this.optionButton = optionButton;
    this.optionalButton = optionalButton;
    this.parkingBayContainerLinearlayout = parkingBayContainerLinearlayout;
    this.promptAgainChoice = promptAgainChoice;
    this.separator2 = separator2;
    this.submitDriverActionButton = submitDriverActionButton;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentDriverActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only, and attaching is done below. Inflate with
    // attachToRoot true would return parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_driver_actions, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, provided it is a NestedScrollView containing every id below.
   * It never returns a partly filled binding.
   */
  @NonNull
  public static FragmentDriverActionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // A break from any check jumps past the return to the error lines. id is updated before each
    // lookup, so it then holds the id whose view was null. Example: if dismiss_button is absent,
    // the acknowledge_button and acknowledgement_container_linearlayout lookups pass. id is then
    // set to dismiss_button, the lookup returns null, and the message names dismiss_button.
    missingId: {
      id = R.id.acknowledge_button;
      // Returns null when no view under rootView has this id. A view with the id but another class
      // makes this typed assignment throw ClassCastException.
      MaterialButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = R.id.acknowledgement_container_linearlayout;
      LinearLayoutCompat acknowledgementContainerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementContainerLinearlayout == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      AppCompatButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.document_button;
      AppCompatButton documentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentButton == null) {
        break missingId;
      }

      id = R.id.driver_action_description_textview;
      AppCompatTextView driverActionDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (driverActionDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.driver_action_input_edittext;
      TextInputEditText driverActionInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (driverActionInputEdittext == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.option_button;
      AppCompatButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.optional_button;
      AppCompatTextView optionalButton = ViewBindings.findChildViewById(rootView, id);
      if (optionalButton == null) {
        break missingId;
      }

      id = R.id.parking_bay_container_linearlayout;
      LinearLayoutCompat parkingBayContainerLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingBayContainerLinearlayout == null) {
        break missingId;
      }

      id = R.id.prompt_again_choice;
      AppCompatCheckBox promptAgainChoice = ViewBindings.findChildViewById(rootView, id);
      if (promptAgainChoice == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.submit_driver_action_button;
      AppCompatButton submitDriverActionButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDriverActionButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }


      // The second run of lookups starts here and is reached only after every view above was
      // found. Adding an id means adding a field, a lookup, a constructor parameter and an
      // argument, all in matching positions.
      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.input_field;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order exactly. The NestedScrollView cast
      // throws ClassCastException if the layout's top element is of another type.
      return new FragmentDriverActionsBinding((NestedScrollView) rootView, acknowledgeButton,
          acknowledgementContainerLinearlayout, dismissButton, documentButton,
          driverActionDescriptionTextview, driverActionInputEdittext, inputLayout, optionButton,
          optionalButton, parkingBayContainerLinearlayout, promptAgainChoice, separator2,
          submitDriverActionButton, titleBar, titleTextview, buttonRow, checkBox, firstButton, footerText, fourthButton, helperText, inputField, optionsLayout, primaryButton, secondButton, thirdButton, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required field would have been null; no binding object
    // exists when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
