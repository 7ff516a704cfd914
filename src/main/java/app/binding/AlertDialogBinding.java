/*
 * Builds a typed holder for one dialog layout whose root is a LinearLayoutCompat with eleven
 * required child views. inflate inflates the layout without attaching it, adds the root to parent
 * when asked, then hands the root to bind. bind resolves each child by id in a fixed order and
 * either constructs the binding or throws naming the first absent view. Every field is final and
 * set once in the private constructor, so an instance never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.support.SupportAlertView;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final SupportAlertView alertView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final LinearLayout funContainer;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order: rootView comes first, then the seven views found by
   * numeric id, then the four found through R.id. Four parameters are AppCompatTextView and four
   * are AppCompatButton, so swapping arguments in bind still compiles but silently binds the wrong
   * view.
   */
  private AlertDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull
      SupportAlertView alertView, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView footerText, @NonNull LinearLayout funContainer,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView messageText,
      @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton positiveButton) {
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootView = rootView;
    this.alertView = alertView;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.funContainer = funContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent while
    // returning the layout's own top view unattached.
    View root = inflater.inflate(2131558897, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root has
    // already joined parent.
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break from any check leaves id holding the view that was
    // not found. For example, if footerText is absent, id is 2131362182 at the break, and later
    // lookups never run.
    missingId: {
      id = 2131361956;
      SupportAlertView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = 2131362093;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362182;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363012;
      LinearLayout funContainer = ViewBindings.findChildViewById(rootView, id);
      if (funContainer == null) {
        break missingId;
      }

      id = 2131363487;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363841;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131364163;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }


      // The last four lookups use named R.id constants. Their position only decides which missing
      // view is reported first.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here,
      // after all eleven lookups have passed.
      return new AlertDialogBinding((LinearLayoutCompat) rootView, alertView, descriptionText,
          footerText, funContainer, primaryButton, secondaryButton, titleText, contentLayout, messageText, negativeButton, positiveButton);
    }
    // getResourceName turns the failing id into its full resource name for the message. If the id
    // has no entry, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
