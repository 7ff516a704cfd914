/*
 * Holds typed references to the card layout's root ConstraintLayout and four of its descendants,
 * so callers reach them without repeated id lookups. inflate creates the view tree and hands it to
 * bind. bind finds each child by id and builds the holder through the private constructor, or
 * throws NullPointerException naming the first id it could not find. Every reference is final and
 * set once, so a holder reflects the tree it was bound to, and a new tree needs a new bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  private CardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout headerLayout, @NonNull final TextView titleText,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // for the root without receiving it. Attaching happens below only on request, so a true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull final View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // id always holds the id being tried, so a break leaves it on the lookup that failed. For
    // example, if header_layout is found but card_title_text is not, the message names
    // card_title_text.
    missingId: {
      id = R.id.header_layout;
      final LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all four children were found.
      return new CardBinding((ConstraintLayout) rootView, headerLayout, titleText, contentLayout, subtitleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
