/*
 * Binds a details panel whose root is a LinearLayout to nineteen required children: mostly
 * AppCompatTextViews, plus three LinearLayouts, a ConstraintLayout and one plain View. inflate
 * builds the tree from layout 2131558900, optionally attaches it, and hands the root to bind. bind
 * looks up each child by a literal id, casting each result to its declared type. It then either
 * constructs the binding with all nineteen or throws, naming the first id it could not find. The
 * constructor only copies references, so every field points into the tree bind was given.
 */
package app.binding;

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

public final class DetailsPanelBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  /**
   * Plain View, so any view class found under id 2131362613 is accepted without a narrower cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView captionOne;

  @NonNull
  public final AppCompatTextView captionTwo;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * A ConstraintLayout below the LinearLayout root; it is found by id like the others and is a
   * separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout footerConstraint;

  @NonNull
  public final AppCompatTextView footerOne;

  @NonNull
  public final AppCompatTextView footerTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final AppCompatTextView statOne;

  @NonNull
  public final AppCompatTextView statTwo;

  @NonNull
  public final AppCompatTextView statThree;

  @NonNull
  public final AppCompatTextView statFour;

  /**
   * Parameters are positional and mostly share AppCompatTextView, so bind's call must list views
   * in exactly this order; a swapped pair still compiles and puts a view in the wrong field.
   */
  private DetailsPanelBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree, @NonNull LinearLayout layoutOne,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView valueThree, @NonNull View divider,
      @NonNull AppCompatTextView captionOne, @NonNull AppCompatTextView captionTwo,
      @NonNull LinearLayout layoutTwo, @NonNull ConstraintLayout footerConstraint,
      @NonNull AppCompatTextView footerOne, @NonNull AppCompatTextView footerTwo,
      @NonNull LinearLayout layoutThree, @NonNull AppCompatTextView statOne,
      @NonNull AppCompatTextView statTwo, @NonNull AppCompatTextView statThree,
      @NonNull AppCompatTextView statFour) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.layoutOne = layoutOne;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.divider = divider;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.layoutTwo = layoutTwo;
    this.footerConstraint = footerConstraint;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
    this.layoutThree = layoutThree;
    this.statOne = statOne;
    this.statTwo = statTwo;
    this.statThree = statThree;
    this.statFour = statFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, narrowed from View to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DetailsPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent; a null parent is
    // allowed when attachToParent is false.
    View root = inflater.inflate(2131558900, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind throws, the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup, because findChildViewById searches only its children and their
   * subtrees and returns null for any other view. In that case the first lookup fails and the
   * exception names id 2131362065.
   */
  @NonNull
  public static DetailsPanelBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Ids are tried in increasing numeric order; when several views are missing, only the first
      // in this order is reported.
      id = 2131362065;
      // The result is cast to the local's declared type, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view exception.
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362067;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362489;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131362490;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362491;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131362492;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131362493;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131362613;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362893;
      AppCompatTextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = 2131362894;
      AppCompatTextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = 2131363247;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131363541;
      ConstraintLayout footerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (footerConstraint == null) {
        break missingId;
      }

      id = 2131363752;
      AppCompatTextView footerOne = ViewBindings.findChildViewById(rootView, id);
      if (footerOne == null) {
        break missingId;
      }

      id = 2131363889;
      AppCompatTextView footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }

      id = 2131363890;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131363891;
      AppCompatTextView statOne = ViewBindings.findChildViewById(rootView, id);
      if (statOne == null) {
        break missingId;
      }

      id = 2131363892;
      AppCompatTextView statTwo = ViewBindings.findChildViewById(rootView, id);
      if (statTwo == null) {
        break missingId;
      }

      id = 2131364198;
      AppCompatTextView statThree = ViewBindings.findChildViewById(rootView, id);
      if (statThree == null) {
        break missingId;
      }

      id = 2131364199;
      AppCompatTextView statFour = ViewBindings.findChildViewById(rootView, id);
      if (statFour == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups are non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DetailsPanelBinding2((LinearLayout) rootView, labelOne, labelTwo, labelThree,
          layoutOne, valueOne, valueTwo, valueThree, divider, captionOne, captionTwo, layoutTwo,
          footerConstraint, footerOne, footerTwo, layoutThree, statOne, statTwo, statThree,
          statFour);
    }
    // For example, if labelOne and labelTwo are found but labelThree is not, id is 2131362489 here
    // and getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying that name; if getResourceName cannot
    // resolve the id, it throws Resources.NotFoundException before this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
