/*
 * Binds the post-pickup cancellation layout: fifteen child views plus the root are located once
 * and kept as public final fields for fragment code. Both inflate overloads funnel into bind. bind
 * walks the IDs in a fixed order, stops at the first one not found and throws with its resource
 * name; otherwise it builds the binding through the private constructor. The binding holds nothing
 * beyond these references, so each inflated view tree needs its own binding.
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

public final class FragmentPostPickupCancellationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView addressTextview;

  @NonNull
  public final TextView arriveSoonTextview;

  @NonNull
  public final TextView deliveryGotCanceledTextview;

  @NonNull
  public final TextView deliveryGotCanceledTitleTextview;

  @NonNull
  public final AppCompatTextView doNotDeliverTextview;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView orderNumberTextview;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be one. Any other view type fails
   * with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout returnInfoView;

  @NonNull
  public final AppCompatImageView senderAvatarImageview;

  @NonNull
  public final AppCompatTextView senderNameTextview;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView stepTextview;

  /**
   * ctaButton and thumbImage come last here though they are declared first as fields. The call in
   * bind is positional, and several parameters share types (AppCompatTextView, AppCompatImageView,
   * AppCompatButton), so a reordering would compile yet bind the wrong views.
   */
  private FragmentPostPickupCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressTextview, @NonNull TextView arriveSoonTextview,
      @NonNull TextView deliveryGotCanceledTextview,
      @NonNull TextView deliveryGotCanceledTitleTextview,
      @NonNull AppCompatTextView doNotDeliverTextview, @NonNull AppCompatButton gotItButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView orderNumberTextview,
      @NonNull ConstraintLayout returnInfoView, @NonNull AppCompatImageView senderAvatarImageview,
      @NonNull AppCompatTextView senderNameTextview, @NonNull View separator,
      @NonNull AppCompatTextView stepTextview,
      @NonNull AppCompatButton ctaButton,
      @NonNull AppCompatImageView thumbImage) {
    this.ctaButton = ctaButton;
    this.thumbImage = thumbImage;
    this.rootView = rootView;
    this.addressTextview = addressTextview;
    this.arriveSoonTextview = arriveSoonTextview;
    this.deliveryGotCanceledTextview = deliveryGotCanceledTextview;
    this.deliveryGotCanceledTitleTextview = deliveryGotCanceledTitleTextview;
    this.doNotDeliverTextview = doNotDeliverTextview;
    this.gotItButton = gotItButton;
    this.imageView = imageView;
    this.orderNumberTextview = orderNumberTextview;
    this.returnInfoView = returnInfoView;
    this.senderAvatarImageview = senderAvatarImageview;
    this.senderNameTextview = senderNameTextview;
    this.separator = separator;
    this.stepTextview = stepTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPickupCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPickupCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself. A non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_post_pickup_cancellation, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws a
      // NullPointerException. The single-argument overload never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPickupCancellationBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    // id is reassigned before each lookup. After a break it therefore identifies the view that was
    // not found, and the error after the block reads it.
    missingId: {
      id = R.id.address_textview;
      // The generic lookup casts to the declared type on assignment. A view with this ID but a
      // different class throws a ClassCastException instead of reaching the null check.
      AppCompatTextView addressTextview = ViewBindings.findChildViewById(rootView, id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.arrive_soon_textview;
      TextView arriveSoonTextview = ViewBindings.findChildViewById(rootView, id);
      if (arriveSoonTextview == null) {
        break missingId;
      }

      id = R.id.delivery_got_canceled_textview;
      TextView deliveryGotCanceledTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGotCanceledTextview == null) {
        break missingId;
      }

      id = R.id.delivery_got_canceled_title_textview;
      TextView deliveryGotCanceledTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGotCanceledTitleTextview == null) {
        break missingId;
      }

      id = R.id.do_not_deliver_textview;
      AppCompatTextView doNotDeliverTextview = ViewBindings.findChildViewById(rootView, id);
      if (doNotDeliverTextview == null) {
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

      id = R.id.order_number_textview;
      AppCompatTextView orderNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextview == null) {
        break missingId;
      }

      id = R.id.return_info_view;
      ConstraintLayout returnInfoView = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoView == null) {
        break missingId;
      }

      id = R.id.sender_avatar_imageview;
      AppCompatImageView senderAvatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatarImageview == null) {
        break missingId;
      }

      id = R.id.sender_name_textview;
      AppCompatTextView senderNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTextview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.step_textview;
      AppCompatTextView stepTextview = ViewBindings.findChildViewById(rootView, id);
      if (stepTextview == null) {
        break missingId;
      }


      // cta_button and thumb_image are checked last. If several views are absent, one of the
      // earlier IDs is the one reported.
      id = R.id.cta_button;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }
      // The root cast runs only after every lookup succeeded. A missing child is therefore
      // reported before a wrong root type would be.
      return new FragmentPostPickupCancellationBinding((ConstraintLayout) rootView,
          addressTextview, arriveSoonTextview, deliveryGotCanceledTextview,
          deliveryGotCanceledTitleTextview, doNotDeliverTextview, gotItButton, imageView,
          orderNumberTextview, returnInfoView, senderAvatarImageview, senderNameTextview, separator,
          stepTextview, ctaButton, thumbImage);
    }
    // The message ends with the resource name of the first absent view, for example its
    // step_textview entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
