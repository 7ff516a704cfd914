/*
 * Binds a RelativeLayout-rooted layout holding a SignaturePad, a FrameLayout, an AppCompatButton
 * and a MaterialButton to typed fields, through inflate or a direct call to bind. bind finds the
 * four children by id in order and builds the object only when all exist; otherwise it throws,
 * naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.views.SignaturePad;

public final class SignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * The constructor takes signaturePad before clearButton, unlike the field order, and bind's call
   * follows this signature.
   */
  private SignatureBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton confirmButton,
      @NonNull FrameLayout container, @NonNull SignaturePad signaturePad,
      @NonNull MaterialButton clearButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.container = container;
    this.clearButton = clearButton;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root. parent, which must be non-null only when
    // attachToParent is true, receives it through addView.
    View root = inflater.inflate(2131558592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks here with id naming it; if container and clearButton are both
    // missing, container's id is reported.
    missingId: {
      id = 2131362280;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363925;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363930;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = 2131364019;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed, so a wrong root type
      // surfaces as a ClassCastException rather than a missing-view error.
      return new SignatureBinding((RelativeLayout) rootView, confirmButton, container, signaturePad,
          clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
