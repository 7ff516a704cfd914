/*
 * Gives typed access to a ConstraintLayout details panel with header, title, body, label, value
 * and footer texts, two buttons, an icon, a nested ConstraintLayout and a divider. inflate creates
 * the layout and calls bind, which looks up the eleven children one after another. The first
 * missing id stops bind with a NullPointerException naming it. A new instance is built only when
 * every lookup succeeds, so a returned binding never holds a null view.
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

public final class DetailsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Has the same type as the root, but it is a separate descendant looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView footerText;

  private DetailsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull View divider,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.divider = divider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root instead of parent. This keeps
    // bind working on the root even when attachToParent is true.
    View root = inflater.inflate(2131558875, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing; headerText
      // is checked first.
      id = 2131362085;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362659;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362790;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363356;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363468;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363538;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131363881;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363885;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363887;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363895;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364197;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. A view of another class raises
      // ClassCastException here, after all eleven lookups have passed.
      return new DetailsPanelBinding((ConstraintLayout) rootView, headerText, titleText,
          primaryButton, secondaryButton, contentLayout, bodyText, icon, labelText, valueText,
          divider, footerText);
    }
    // id holds the last value assigned before the break, so the message names exactly one view
    // even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
