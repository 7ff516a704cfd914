/*
 * Binds a card layout with a RelativeLayout root that holds a container, a title, a plus-minus
 * image view and three text views. inflate produces the root and hands it to bind. bind takes the
 * root itself as one field, looks up the other six ids beneath it, and throws on the first that is
 * absent, so a returned instance has every field set.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class CardviewCollectIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cardviewCollectSignatureLayout;

  @NonNull
  public final LinearLayout collectIdContainer;

  @NonNull
  public final AppCompatTextView idCardTitle;

  @NonNull
  public final AppCompatImageView idPlusMinusImageview;

  @NonNull
  public final AppCompatTextView issueWithIdTextview;

  @NonNull
  public final AppCompatTextView noOneIsHereTextview;

  @NonNull
  public final AppCompatTextView scanIdTextview;

  private CardviewCollectIdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardviewCollectSignatureLayout,
      @NonNull LinearLayout collectIdContainer, @NonNull AppCompatTextView idCardTitle,
      @NonNull AppCompatImageView idPlusMinusImageview,
      @NonNull AppCompatTextView issueWithIdTextview,
      @NonNull AppCompatTextView noOneIsHereTextview, @NonNull AppCompatTextView scanIdTextview) {
    this.rootView = rootView;
    this.cardviewCollectSignatureLayout = cardviewCollectSignatureLayout;
    this.collectIdContainer = collectIdContainer;
    this.idCardTitle = idCardTitle;
    this.idPlusMinusImageview = idPlusMinusImageview;
    this.issueWithIdTextview = issueWithIdTextview;
    this.noOneIsHereTextview = noOneIsHereTextview;
    this.scanIdTextview = scanIdTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCollectIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCollectIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_collect_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCollectIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it can never be missing and no id is
      // checked for it; a root that is not a RelativeLayout fails here with ClassCastException
      // before any lookup runs.
      RelativeLayout cardviewCollectSignatureLayout = (RelativeLayout) rootView;

      // Lookups run in declaration order, and the first null breaks out to the throw, leaving id
      // at the id that failed.
      id = R.id.collect_id_container;
      LinearLayout collectIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectIdContainer == null) {
        break missingId;
      }

      id = R.id.id_card_title;
      AppCompatTextView idCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCardTitle == null) {
        break missingId;
      }

      id = R.id.id_plus_minus_imageview;
      AppCompatImageView idPlusMinusImageview = ViewBindings.findChildViewById(rootView, id);
      if (idPlusMinusImageview == null) {
        break missingId;
      }

      id = R.id.issue_with_id_textview;
      AppCompatTextView issueWithIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (issueWithIdTextview == null) {
        break missingId;
      }

      id = R.id.no_one_is_here_textview;
      AppCompatTextView noOneIsHereTextview = ViewBindings.findChildViewById(rootView, id);
      if (noOneIsHereTextview == null) {
        break missingId;
      }

      id = R.id.scan_id_textview;
      AppCompatTextView scanIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (scanIdTextview == null) {
        break missingId;
      }

      return new CardviewCollectIdBinding((RelativeLayout) rootView, cardviewCollectSignatureLayout,
          collectIdContainer, idCardTitle, idPlusMinusImageview, issueWithIdTextview,
          noOneIsHereTextview, scanIdTextview);
    }
    // If scan_id_textview is the only view absent, the five earlier lookups succeed and the
    // message carries the full resource name of R.id.scan_id_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
