/*
 * Binds the consent bottom sheet layout, whose root is a LinearLayoutCompat, to final fields. The
 * fields cover the acknowledgement container and button, the dismiss button, the prompt-again
 * check box, the consent body text, a separator, the title bar and title text, and the cancel,
 * select and submit controls. inflate creates the view tree and delegates to bind, which looks up
 * each id under the root in turn. bind returns a binding only when every view is found; otherwise
 * it throws and names the first missing id.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class FragmentConsentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final MaterialButton acknowledgeButton;

  @NonNull
  public final LinearLayoutCompat acknowledgementContainerLinearlayout;

  @NonNull
  public final AppCompatButton dismissButton;

  @NonNull
  public final AppCompatCheckBox promptAgainChoice;

  @NonNull
  public final AppCompatTextView selfieConsentBody;

  @NonNull
  public final View separator2;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * The parameter order (root, the acknowledgement and title views, then cancelButton,
   * selectCheckBox and submitButton) must match bind's constructor call; assignment order inside
   * the body does not matter.
   */
  private FragmentConsentBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton acknowledgeButton,
      @NonNull LinearLayoutCompat acknowledgementContainerLinearlayout,
      @NonNull AppCompatButton dismissButton, @NonNull AppCompatCheckBox promptAgainChoice,
      @NonNull AppCompatTextView selfieConsentBody, @NonNull View separator2,
      @NonNull RelativeLayout titleBar, @NonNull AppCompatTextView titleTextview,
      @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatCheckBox selectCheckBox,
      @NonNull AppCompatButton submitButton) {
    this.cancelButton = cancelButton;
    this.selectCheckBox = selectCheckBox;
    this.submitButton = submitButton;
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.acknowledgementContainerLinearlayout = acknowledgementContainerLinearlayout;
    this.dismissButton = dismissButton;
    this.promptAgainChoice = promptAgainChoice;
    this.selfieConsentBody = selfieConsentBody;
    this.separator2 = separator2;
    this.titleBar = titleBar;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding false keeps the return value as the layout root instead of parent, which bind
    // requires. The optional addView below performs the attachment.
    View root = inflater.inflate(R.layout.fragment_consent_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentBottomsheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a lookup breaks out of the block, it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.acknowledge_button;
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

      id = R.id.prompt_again_choice;
      AppCompatCheckBox promptAgainChoice = ViewBindings.findChildViewById(rootView, id);
      if (promptAgainChoice == null) {
        break missingId;
      }

      id = R.id.selfie_consent_body;
      AppCompatTextView selfieConsentBody = ViewBindings.findChildViewById(rootView, id);
      if (selfieConsentBody == null) {
        break missingId;
      }

      id = R.id.separator2;
      // A plain View target, so the separator matches whatever widget class has this id.
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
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


      // The lookups continue with the same stop-at-first-missing rule, so these ids are checked
      // only if all the earlier ones were found.
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The cast requires a LinearLayoutCompat root; the argument order follows the constructor's
      // parameters.
      return new FragmentConsentBottomsheetBinding((LinearLayoutCompat) rootView, acknowledgeButton,
          acknowledgementContainerLinearlayout, dismissButton, promptAgainChoice,
          selfieConsentBody, separator2, titleBar, titleTextview, cancelButton, selectCheckBox, submitButton);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
