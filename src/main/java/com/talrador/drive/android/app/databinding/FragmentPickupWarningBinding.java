/*
 * Holds typed references to the views of the pickup-warning layout, so callers can reach them
 * without repeated lookups. Each inflate overload creates the layout and passes its root to bind.
 * bind looks up nine required children by ID and hands them, with the root, to the private
 * constructor. bind can also be called directly on a root inflated elsewhere. Every field is final
 * and set once, so a binding reflects only the view tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class FragmentPickupWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView arriveSoonTextview;

  @NonNull
  public final AppCompatButton contactButton;

  @NonNull
  public final TextView contactSenderTextview;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView pickupBeforeTextview;

  /**
   * Parameter order differs from field order. Four parameters are AppCompatButton and three are
   * TextView, so bind must pass arguments in exactly this order, or two buttons could be swapped
   * without any compile error.
   */
  private FragmentPickupWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveSoonTextview, @NonNull AppCompatButton contactButton,
      @NonNull TextView contactSenderTextview, @NonNull AppCompatButton gotItButton,
      @NonNull AppCompatImageView imageView, @NonNull TextView pickupBeforeTextview,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton) {
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.rootView = rootView;
    this.arriveSoonTextview = arriveSoonTextview;
    this.contactButton = contactButton;
    this.contactSenderTextview = contactSenderTextview;
    this.gotItButton = gotItButton;
    this.imageView = imageView;
    this.pickupBeforeTextview = pickupBeforeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own top view
    // rather than the parent. The parent, when given, still supplies layout params. Attaching
    // afterwards needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pickup_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupWarningBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id always holds the ID tried last, so after a break it names the view that was missing.
    // Lookups run in this fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.arrive_soon_textview;
      // findChildViewById is generic, so a view that carries this ID but is not a TextView fails
      // with a ClassCastException on assignment rather than reaching the null check.
      TextView arriveSoonTextview = ViewBindings.findChildViewById(rootView, id);
      if (arriveSoonTextview == null) {
        break missingId;
      }

      id = R.id.contact_button;
      AppCompatButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_sender_textview;
      TextView contactSenderTextview = ViewBindings.findChildViewById(rootView, id);
      if (contactSenderTextview == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pickup_before_textview;
      TextView pickupBeforeTextview = ViewBindings.findChildViewById(rootView, id);
      if (pickupBeforeTextview == null) {
        break missingId;
      }


      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      return new FragmentPickupWarningBinding((ConstraintLayout) rootView, arriveSoonTextview,
          contactButton, contactSenderTextview, gotItButton, imageView, pickupBeforeTextview, footerText, primaryButton, secondaryButton);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, an absent
    // contact button is reported by its contact_button entry, which is easier to trace than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
