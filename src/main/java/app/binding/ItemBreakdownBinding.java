/*
 * Binds typed references to a ConstraintLayout-rooted layout that combines a breakdown info view,
 * a lock warning view, a photo, an action button and three text views. inflate inflates it without
 * attaching and forwards the root to bind. bind looks up each child by ID in order and throws at
 * the first absent one with that ID's name, so every field of a returned binding refers to a real
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.views.DriverLockWarningView;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;

/**
 * Every field is final and is assigned only in the private constructor, which bind calls after
 * full validation.
 */
public final class ItemBreakdownBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemBreakdownInfoView breakdownView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Declared as the base TextView, so any TextView subclass placed under this ID passes the
   * lookup.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * One of the app's custom views; the binding only stores the reference and calls nothing on it.
   */
  @NonNull
  public final DriverLockWarningView lockWarningView;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final TextView thirdText;

  /**
   * Only bind reaches this, with arguments already checked for null.
   */
  private ItemBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBreakdownInfoView breakdownView, @NonNull MaterialButton actionButton,
      @NonNull TextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull DriverLockWarningView lockWarningView, @NonNull AppCompatImageView photo,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.breakdownView = breakdownView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.lockWarningView = lockWarningView;
    this.photo = photo;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false, then optionally adds the root to parent by hand.
   */
  @NonNull
  public static ItemBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, which bind expects to be a
    // ConstraintLayout.
    View root = inflater.inflate(2131558599, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's root; the final return casts it to ConstraintLayout.
   */
  @NonNull
  public static ItemBreakdownBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failure message can name it.
    int id;
    // A break skips the return and falls through to the throw below the block.
    missingId: {
      id = 2131361970;
      // Returns null when no view under the root has this ID; a mismatched class fails the
      // assignment cast instead.
      TextView firstText = ViewBindings.findChildViewById(rootView, 2131361970);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362287;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, 2131362287);
      if (secondText == null) {
        break missingId;
      }

      id = 2131362601;
      TextView thirdText = ViewBindings.findChildViewById(rootView, 2131362601);
      if (thirdText == null) {
        break missingId;
      }

      // The custom breakdown view is found by ID like the other children; no method on it is
      // called here.
      id = 2131363038;
      ItemBreakdownInfoView breakdownView = ViewBindings.findChildViewById(rootView, 2131363038);
      if (breakdownView == null) {
        break missingId;
      }

      id = 2131363082;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, 2131363082);
      if (photo == null) {
        break missingId;
      }

      id = 2131364024;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, 2131364024);
      if (actionButton == null) {
        break missingId;
      }

      // The last required lookup, so an absent lock warning view is reported only after the other
      // six have been found.
      id = 2131364297;
      DriverLockWarningView lockWarningView = ViewBindings.findChildViewById(rootView, 2131364297);
      if (lockWarningView == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new ItemBreakdownBinding((ConstraintLayout) rootView, breakdownView, actionButton,
          firstText, secondText, lockWarningView, photo, thirdText);
    }
    // After a break, id holds the first missing ID; for example, a missing photo leaves id at the
    // photo's ID, whose resource name the message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
