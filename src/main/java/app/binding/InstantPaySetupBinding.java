/*
 * Gives typed access to the ConstraintLayout instant-pay setup layout: seventeen child views,
 * including text labels, buttons, nested layouts, an InstantPaySetupView and an error view.
 * inflate creates the layout and calls bind, which looks up each child in a fixed sequence. The
 * first missing child ends the sequence with a NullPointerException carrying its resource name.
 * Every field is final and set once by the private constructor from bind's results, so a returned
 * instance holds no null view.
 */
package app.binding;

import com.talrador.drive.android.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.views.InstantPaySetupView;

/**
 * A view binding class that directly maps its layout's views by their IDs.
 */
public final class InstantPaySetupBinding implements ViewBinding {

  /** The root view (ConstraintLayout) of this layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget with this id binds without a class check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * A view under this id of any other class fails bind with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final InstantPaySetupView setupView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Like divider, typed as View, so its lookup can fail only because the view is absent.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView caption;

  /** Private constructor for InstantPaySetupBinding. This is used internally by bind to create a new instance. */
  @NonNull
  public final View instantPayErrorView;

  /**
   * Assigns every field exactly once. The assignment order has no effect, since no field reads
   * another.
   */
  private InstantPaySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MaterialButton actionButton,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView summaryText, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatButton confirmButton,
      @NonNull InstantPaySetupView setupView, @NonNull RelativeLayout footerLayout,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView noteText,
      @NonNull View spacer, @NonNull AppCompatTextView caption, @NonNull View instantPayErrorView) {
    this.instantPayErrorView = instantPayErrorView;
    this.rootView = rootView;
    this.divider = divider;
    this.actionButton = actionButton;
    this.optionsLayout = optionsLayout;
    this.headerText = headerText;
    this.summaryText = summaryText;
    this.detailsLayout = detailsLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.confirmButton = confirmButton;
    this.setupView = setupView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.noteText = noteText;
    this.spacer = spacer;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantPaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent, when given,
    // still shapes the root's layout params, and the optional attach below keeps bind working on
    // that root.
    View root = inflater.inflate(2131558874, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind a root view to an InstantPaySetupBinding. */
  @NonNull
  public static InstantPaySetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the earliest
      // in the sequence, starting with divider.
      id = 2131362104;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362208;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362209;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131362210;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362211;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131362212;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362213;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362629;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362663;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131362861;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363019;
      InstantPaySetupView setupView = ViewBindings.findChildViewById(rootView, id);
      if (setupView == null) {
        break missingId;
      }

      id = 2131363143;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363638;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363639;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131363893;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131364259;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      // This id comes from the R class rather than a literal. It is checked last, after the
      // sixteen other views have been found.
      id = R.id.instant_pay_error_view;
      View instantPayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (instantPayErrorView == null) {
        break missingId;
      }


      // Constructor arguments follow the field order, with instantPayErrorView last. The cast
      // requires the bound view to be a ConstraintLayout.
      return new InstantPaySetupBinding((ConstraintLayout) rootView, divider, actionButton,
          optionsLayout, headerText, summaryText, detailsLayout, labelOne, labelTwo, labelThree,
          confirmButton, setupView, footerLayout, footerText, noteText, spacer, caption, instantPayErrorView);
    }
    // id is whichever lookup broke out of the block. For example, if only caption is absent, id
    // keeps its value from the sixteenth step and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
