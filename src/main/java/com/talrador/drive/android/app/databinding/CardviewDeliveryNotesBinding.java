/*
 * Binds a notes card layout whose root is a ConstraintLayout, exposing an add button, a container,
 * a helper text view, a title and a plus-minus image view. inflate creates the root and passes it
 * to bind. bind looks up five child ids in turn, reuses the root as one more field, and throws
 * naming the first id that is absent.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

public final class CardviewDeliveryNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNotesButton;

  /**
   * Holds the root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cardviewDeliveryNotesLayout;

  @NonNull
  public final LinearLayout deliveryNotesContainer;

  @NonNull
  public final AppCompatTextView deliveryNotesHelperTextview;

  @NonNull
  public final AppCompatTextView notesCardTitle;

  @NonNull
  public final AppCompatImageView notesPlusMinusImageview;

  private CardviewDeliveryNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNotesButton,
      @NonNull ConstraintLayout cardviewDeliveryNotesLayout,
      @NonNull LinearLayout deliveryNotesContainer,
      @NonNull AppCompatTextView deliveryNotesHelperTextview,
      @NonNull AppCompatTextView notesCardTitle,
      @NonNull AppCompatImageView notesPlusMinusImageview) {
    this.rootView = rootView;
    this.addNotesButton = addNotesButton;
    this.cardviewDeliveryNotesLayout = cardviewDeliveryNotesLayout;
    this.deliveryNotesContainer = deliveryNotesContainer;
    this.deliveryNotesHelperTextview = deliveryNotesHelperTextview;
    this.notesCardTitle = notesCardTitle;
    this.notesPlusMinusImageview = notesPlusMinusImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDeliveryNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attachment; when attachToParent is true, addView
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_delivery_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDeliveryNotesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id then names that view for the
    // exception, and no further ids are searched.
    missingId: {
      id = R.id.add_notes_button;
      AppCompatButton addNotesButton = ViewBindings.findChildViewById(rootView, id);
      if (addNotesButton == null) {
        break missingId;
      }

      // Assigned by cast after the add-button lookup, so a missing add_notes_button is reported
      // before a root that is not a ConstraintLayout could fail this cast with ClassCastException.
      ConstraintLayout cardviewDeliveryNotesLayout = (ConstraintLayout) rootView;

      id = R.id.delivery_notes_container;
      LinearLayout deliveryNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesContainer == null) {
        break missingId;
      }

      id = R.id.delivery_notes_helper_textview;
      AppCompatTextView deliveryNotesHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesHelperTextview == null) {
        break missingId;
      }

      id = R.id.notes_card_title;
      AppCompatTextView notesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesCardTitle == null) {
        break missingId;
      }

      id = R.id.notes_plus_minus_imageview;
      AppCompatImageView notesPlusMinusImageview = ViewBindings.findChildViewById(rootView, id);
      if (notesPlusMinusImageview == null) {
        break missingId;
      }

      // Both the first constructor argument and cardviewDeliveryNotesLayout are rootView, so the
      // instance stores the root twice.
      return new CardviewDeliveryNotesBinding((ConstraintLayout) rootView, addNotesButton,
          cardviewDeliveryNotesLayout, deliveryNotesContainer, deliveryNotesHelperTextview,
          notesCardTitle, notesPlusMinusImageview);
    }
    // A layout lacking only notes_plus_minus_imageview passes the first four lookups and yields a
    // message with the full resource name of R.id.notes_plus_minus_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
