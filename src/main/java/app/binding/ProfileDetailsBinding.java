/*
 * Binds a ConstraintLayout profile layout with thirteen required children: eight plain TextViews,
 * one AppCompatTextView, two buttons, an avatar image and a plain View divider. inflate creates
 * the root unattached, adds it to parent when asked, and calls bind. bind resolves every child by
 * id in ascending id order and either builds the binding or throws naming the first absent view.
 * Fields keep their declared types, so only titleText exposes the AppCompatTextView API without a
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView memberSinceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton secondaryActionButton;

  @NonNull
  public final TextView bottomText;

  /**
   * Eight TextView parameters and two AppCompatButton parameters sit side by side, so bind must
   * pass them in this exact order. A swap compiles and binds data to the wrong field.
   */
  private ProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailText, @NonNull TextView fourthText,
      @NonNull AppCompatTextView titleText, @NonNull TextView fullNameText,
      @NonNull AppCompatButton actionButton, @NonNull TextView locationText,
      @NonNull TextView memberSinceText, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull AppCompatImageView avatarImage, @NonNull View dividerView,
      @NonNull AppCompatButton secondaryActionButton, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.fourthText = fourthText;
    this.titleText = titleText;
    this.fullNameText = fullNameText;
    this.actionButton = actionButton;
    this.locationText = locationText;
    this.memberSinceText = memberSinceText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.secondaryActionButton = secondaryActionButton;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root comes back unattached.
    View root = inflater.inflate(2131558576, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break carries the failing id. For example, if
    // memberSinceText is missing, id is 2131362722: the six lookups before it have passed, and the
    // six after it never run.
    missingId: {
      id = 2131362002;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362075;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131362177;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362180;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = 2131362287;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362721;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = 2131362722;
      TextView memberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceText == null) {
        break missingId;
      }

      id = 2131362724;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362725;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131362997;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The generic lookup lets the divider be any View. For the typed lookups, a view of another
      // class fails on assignment with ClassCastException rather than at the null check.
      id = 2131363893;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363975;
      AppCompatButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = 2131363984;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // thirteen lookups have passed.
      return new ProfileDetailsBinding((ConstraintLayout) rootView, emailText, fourthText,
          titleText, fullNameText, actionButton, locationText, memberSinceText, nameText,
          phoneText, avatarImage, dividerView, secondaryActionButton, bottomText);
    }
    // If the failing id has no resource entry, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
