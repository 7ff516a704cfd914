/*
 * Binds the view tree from R.layout.fragment_return_required, which has a ConstraintLayout root,
 * to seven typed fields. inflate inflates without attaching and hands the root to bind. bind looks
 * up every field by ID and throws, naming the first ID not found, so a returned binding has no
 * null fields.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;

public final class FragmentReturnRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and secondaryButton are looked up last in bind, after the five views declared below
   * them.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView certificationBody;

  /**
   * MaterialButton type: the view with R.id.confirm_button must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView returnRequiredIcon;

  @NonNull
  public final TextView returnRequiredText;

  @NonNull
  public final AppCompatButton textButton;

  /**
   * Parameter order is the root, the five first-run views, then actionButton and secondaryButton.
   * Three parameters are AppCompatButton, so bind must keep this order or a button is stored in
   * the wrong field.
   */
  private FragmentReturnRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView certificationBody, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView returnRequiredIcon, @NonNull TextView returnRequiredText,
      @NonNull AppCompatButton textButton,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatButton secondaryButton) {
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.rootView = rootView;
    this.certificationBody = certificationBody;
    this.confirmButton = confirmButton;
    this.returnRequiredIcon = returnRequiredIcon;
    this.returnRequiredText = returnRequiredText;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params while still returning the
    // layout's own root. Attachment happens in the next step.
    View root = inflater.inflate(R.layout.fragment_return_required, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnRequiredBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.certification_body;
      TextView certificationBody = ViewBindings.findChildViewById(rootView, id);
      if (certificationBody == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.return_required_icon;
      AppCompatImageView returnRequiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnRequiredIcon == null) {
        break missingId;
      }

      id = R.id.return_required_text;
      TextView returnRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (returnRequiredText == null) {
        break missingId;
      }

      id = R.id.text_button;
      AppCompatButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }


      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Reached only if all seven lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentReturnRequiredBinding((ConstraintLayout) rootView, certificationBody,
          confirmButton, returnRequiredIcon, returnRequiredText, textButton, actionButton, secondaryButton);
    }
    // Example: if return_required_text is missing, the three earlier lookups succeed and id is
    // R.id.return_required_text. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
