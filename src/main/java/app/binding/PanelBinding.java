/*
 * Binds a ConstraintLayout-rooted panel of fifteen child views to typed public fields: eight text
 * views, two images, a button and four LinearLayoutCompat rows. inflate builds the layout
 * unattached, adds it to parent on request, and passes the root to bind; bind can also wrap a root
 * inflated elsewhere. bind looks up every id in the written order and calls the constructor only
 * when all are present, so each field of a returned object is non-null. The first missing id ends
 * the lookup with a NullPointerException naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat bottomRow;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final LinearLayoutCompat topRow;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat detailRowOne;

  @NonNull
  public final LinearLayoutCompat detailRowTwo;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueTwo;

  /**
   * The parameter order (labelOne, labelThree, labelTwo; valueOne, valueThree, valueTwo) differs
   * from the lookup order, and eight AppCompatTextView and four LinearLayoutCompat parameters
   * share types, so a mis-ordered argument compiles and binds the wrong view.
   */
  private PanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull LinearLayoutCompat bottomRow, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelTwo, @NonNull LinearLayoutCompat topRow,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat detailRowOne,
      @NonNull LinearLayoutCompat detailRowTwo, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView valueOne,
      @NonNull AppCompatTextView valueThree, @NonNull AppCompatTextView valueTwo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomRow = bottomRow;
    this.iconImage = iconImage;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.topRow = topRow;
    this.titleText = titleText;
    this.detailRowOne = detailRowOne;
    this.detailRowTwo = detailRowTwo;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the panel's own root; attaching is left to addView, so
    // the view bind receives is always the inflated one.
    View root = inflater.inflate(2131558473, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that returned null;
    // the return inside the block is the only normal exit.
    missingId: {
      id = 2131363359;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363557;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363850;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363852;
      LinearLayoutCompat bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = 2131363853;
      LinearLayoutCompat topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      // Labels and values alternate in lookup order; if valueOne and labelThree are both absent,
      // valueOne's id is reported because it is checked first.
      id = 2131363854;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363855;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131363856;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363857;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131363858;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363859;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131363860;
      LinearLayoutCompat detailRowOne = ViewBindings.findChildViewById(rootView, id);
      if (detailRowOne == null) {
        break missingId;
      }

      id = 2131363861;
      LinearLayoutCompat detailRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailRowTwo == null) {
        break missingId;
      }

      id = 2131363862;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363863;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above. The ConstraintLayout
      // cast runs only after all fifteen lookups succeed and throws ClassCastException for a root
      // of another type.
      return new PanelBinding((ConstraintLayout) rootView, actionButton, bottomRow, iconImage,
          labelOne, labelThree, labelTwo, topRow, titleText, detailRowOne, detailRowTwo, badgeImage,
          footerText, valueOne, valueThree, valueTwo);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
