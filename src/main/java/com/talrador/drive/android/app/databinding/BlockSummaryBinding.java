/*
 * Inflates or wraps the view_block_summary layout and holds typed references to six of its child
 * views. Both inflate overloads end in bind, which looks each child up by id in a fixed order and
 * either builds the binding or throws naming the first id it could not find. A binding built
 * through bind therefore has every public field non-null.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;

/**
 * <p> Binding object for the R.layout.view_block_summary file, written in the form of the generated ones.
 * Used to access View elements on the inflated layout. </p>
 */
public final class BlockSummaryBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView dollarAmountText;

  @NonNull
  public final AppCompatTextView guaranteedTag;

  @NonNull
  public final LinearLayout senderLayout;

  @NonNull
  public final AppCompatTextView senderNameText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Public, so a caller already holding the seven views can build a binding directly, skipping the
   * lookups and null checks that bind performs.
   */
  public BlockSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView dollarAmountText, @NonNull AppCompatTextView guaranteedTag, @NonNull LinearLayout senderLayout, @NonNull AppCompatTextView senderNameText, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.dollarAmountText = dollarAmountText;
    this.guaranteedTag = guaranteedTag;
    this.senderLayout = senderLayout;
    this.senderNameText = senderNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_block_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSummaryBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the view in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id at the view that was missing.
    // For example, if block_duration and dollar_amount_textview are found but guaranteed_tag is
    // not, id is R.id.guaranteed_tag and the last three ids are never searched.
    missingId: {
      id = R.id.block_duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.dollar_amount_textview;
      AppCompatTextView dollarAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmountText == null) {
        break missingId;
      }

      id = R.id.guaranteed_tag;
      AppCompatTextView guaranteedTag = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedTag == null) {
        break missingId;
      }

      id = R.id.sender_linearlayout;
      LinearLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLayout == null) {
        break missingId;
      }

      id = R.id.sender_name_textview;
      AppCompatTextView senderNameText = ViewBindings.findChildViewById(rootView, id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R.id.time_block_textview;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast throws ClassCastException if
      // the passed root is not a ConstraintLayout.
      return new BlockSummaryBinding((ConstraintLayout) rootView, durationText, dollarAmountText, guaranteedTag, senderLayout, senderNameText, timeText);
    }
    // Only the break above reaches this line; getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
