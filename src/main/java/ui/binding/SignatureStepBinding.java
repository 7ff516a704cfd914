/*
 * Resolves ten child views of the layout inflated from LayoutIds.signatureStep into final fields,
 * under a FrameLayout root. inflate inflates the view without attaching it, optionally adds it to
 * the parent, and then delegates to bind. bind looks children up one at a time and stops at the
 * first absent ID, which it reports through a NullPointerException carrying the resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrador.sdk2.inquiry.steps.ui.view.SignatureView;
import com.jalrador.sdk2.inquiry.ui.LayoutIds;
import com.jalrador.sdk2.inquiry.ui.ViewIds;

/**
 * Binds the layout inflated from LayoutIds.signatureStep. All ten children are required, and a missing one makes
 * bind throw instead of leaving a null field.
 */
public final class SignatureStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Reached only from bind, after every lookup succeeded, so every field is non-null once
   * construction finishes.
   */
  private SignatureStepBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull Button primaryButton, @NonNull ImageView imageView, @NonNull Flow flow,
      @NonNull Button secondaryButton, @NonNull View divider, @NonNull SignatureView signatureView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.flow = flow;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.signatureView = signatureView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.container = container;
  }

  /**
   * The root is the FrameLayout passed to bind; contentFrame is a separate child inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here; callers without a parent pass null with attachToParent
   * false.
   */
  @NonNull
  public static SignatureStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards avoids adding the root twice. A
    // null parent combined with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.signatureStep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups sets which ID gets reported when several are absent. If both flow and
   * titleText are missing, the loop breaks at flow first, so only flow is named.
   */
  @NonNull
  public static SignatureStepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls to the throw, while `id` still
    // holds the failing lookup's ID.
    missingId: {
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.signatureView;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if bind is handed a root of another type.
      return new SignatureStepBinding((FrameLayout) rootView, contentFrame, primaryButton,
          imageView, flow, secondaryButton, divider, signatureView, titleText, messageText,
          container);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
