/*
 * Binds typed references to the children of a layout whose root is a ConstraintLayout: an image,
 * two buttons of different widget classes, a divider, six text views and a label-information view.
 * inflate inflates the layout without attaching it and hands the root to bind. bind looks up each
 * child by ID in a fixed order, stops at the first one that is missing and throws with that ID's
 * resource name, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.views.LabelInformationView;

public final class ButtonLabelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView under a public name; bind takes it by casting the root, not
   * through an ID lookup.
   */
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Typed only as View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView captionOne;

  @NonNull
  public final AppCompatTextView captionTwo;

  @NonNull
  public final LabelInformationView infoView;

  /**
   * Called only from bind, after every lookup there has succeeded.
   */
  private ButtonLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image,
      @NonNull AppCompatButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull View divider, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView captionOne, @NonNull AppCompatTextView captionTwo,
      @NonNull LabelInformationView infoView) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that root is the layout's own ConstraintLayout, which the
    // casts in bind depend on.
    View root = inflater.inflate(2131558600, parent, false);
    // Attaching here requires a non-null parent. With false, parent only shapes the layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLabelBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the lookup that failed, so control reaches
    // the throw below.
    missingId: {
      id = 2131362176;
      // Null means no view under the root carries this ID. The generic result is cast on
      // assignment, so a different widget class under the ID throws ClassCastException instead.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, 2131362176);
      if (primaryButton == null) {
        break missingId;
      }

      // Cast without any lookup because the container is the root; a root that is not a
      // ConstraintLayout fails here with ClassCastException, after the first button has already
      // been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362533;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, 2131362533);
      if (image == null) {
        break missingId;
      }

      id = 2131362883;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, 2131362883);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363049;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, 2131363049);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363060;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, 2131363060);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363493;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, 2131363493);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363494;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, 2131363494);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363893;
      View divider = ViewBindings.findChildViewById(rootView, 2131363893);
      if (divider == null) {
        break missingId;
      }

      id = 2131364005;
      LabelInformationView infoView = ViewBindings.findChildViewById(rootView, 2131364005);
      if (infoView == null) {
        break missingId;
      }

      id = 2131364301;
      AppCompatTextView captionOne = ViewBindings.findChildViewById(rootView, 2131364301);
      if (captionOne == null) {
        break missingId;
      }

      id = 2131364302;
      AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, 2131364302);
      if (captionTwo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups above have returned views.
      return new ButtonLabelBinding((ConstraintLayout) rootView, container, image, primaryButton,
          secondaryButton, divider, textFour, textOne, textThree, textTwo, captionOne, captionTwo,
          infoView);
    }
    // For example, if the divider is absent, every lookup before it has succeeded, id holds the
    // divider's ID, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
