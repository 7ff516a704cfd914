/*
 * Holds typed references to the views of the card layout so callers can reach them without
 * repeated lookups. The static inflate builds the view tree from the layout resource and hands its
 * root to bind, which resolves each required child by ID and passes them all to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Every reference is
 * final and set once, so an instance describes exactly one inflated tree, and a missing child
 * makes bind throw instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bannerImageView;

  @NonNull
  public final AppCompatImageView captionedImageView;

  @NonNull
  public final AppCompatImageView textImageHelper;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it and getRoot
   * return the same CardView object.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final CardView innerCard;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatImageView thumbImage, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView priceText, @NonNull CardView itemCard,
      @NonNull AppCompatTextView infoText, @NonNull LinearLayoutCompat footerLayout,
      @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatImageView bannerImageView,
      @NonNull AppCompatImageView captionedImageView,
      @NonNull AppCompatImageView textImageHelper,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.bannerImageView = bannerImageView;
    this.captionedImageView = captionedImageView;
    this.textImageHelper = textImageHelper;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.itemCard = itemCard;
    this.innerCard = itemCard;
    this.infoText = infoText;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout parameters for the
    // root, while attaching is done separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_audits_has_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so when a lookup fails the code after the labeled block knows
    // which one to report.
    int id;
    missingId: {
      id = R.id.badgeImage;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match, so a duplicated ID resolves to the earliest child that holds
      // it. If the root is not a ViewGroup it yields null, and this first lookup fails.
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is taken as the card rather than looked up. The cast throws ClassCastException
      // when the inflated root is not a CardView, but because it comes after four lookups, a
      // missing badge, thumb, name or price view is reported first.
      CardView itemCard = (CardView) rootView;

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }


      id = R.id.bannerImageView;
      AppCompatImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.captionedImageView;
      AppCompatImageView captionedImageView = ViewBindings.findChildViewById(rootView, id);
      if (captionedImageView == null) {
        break missingId;
      }

      id = R.id.textImageHelper;
      AppCompatImageView textImageHelper = ViewBindings.findChildViewById(rootView, id);
      if (textImageHelper == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // All fourteen lookups succeeded, so every argument is non-null. The root is cast again here
      // for the rootView parameter.
      return new CardItemBinding((CardView) rootView, badgeImage, thumbImage, nameText,
          priceText, itemCard, infoText, footerLayout, arrowImage, bannerImageView, captionedImageView, textImageHelper, subtitleText, titleText);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // priceText is missing, the message ends with the full resource name getResourceName returns
    // for that ID. Lookups stop at the first miss, so only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
