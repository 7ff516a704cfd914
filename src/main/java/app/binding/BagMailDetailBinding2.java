/*
 * Holds typed references to the nineteen child views of a detail layout whose root is a
 * ConstraintLayout, so callers reach them through public fields instead of repeated lookups.
 * inflate builds the layout from its resource id and hands the root to bind. bind finds every
 * child by id in a fixed order and only then calls the private constructor. If any lookup comes
 * back null, bind throws instead of returning a partly filled object, and getRoot returns the same
 * root view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.BagMailInnovationsView;
import com.talrador.drive.android.app.views.LabelInformationView;

public final class BagMailDetailBinding2 implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the very view passed to bind, not the result
   * of a lookup.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayoutCompat headerBar;

  @NonNull public final BagMailInnovationsView mailView;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final LinearLayoutCompat detailsBar;

  @NonNull public final AppCompatImageButton shareButton;

  @NonNull public final AppCompatImageButton copyButton;

  @NonNull public final AppCompatImageView statusIcon;

  @NonNull public final LinearLayoutCompat actionBar;

  @NonNull public final LinearLayout infoLayout;

  @NonNull public final AppCompatImageView logoImage;

  @NonNull public final AppCompatTextView dateText;

  @NonNull public final AppCompatTextView timeText;

  @NonNull public final AppCompatTextView referenceText;

  @NonNull public final AppCompatTextView weightText;

  @NonNull public final AppCompatTextView priceText;

  @NonNull public final LabelInformationView labelView;

  @NonNull public final AppCompatTextView noteText;

  @NonNull public final AppCompatTextView trackingText;

  @NonNull public final AppCompatTextView statusText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field is
   * non-null for the binding's whole lifetime.
   */
  private BagMailDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerBar, @NonNull BagMailInnovationsView mailView,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat detailsBar,
      @NonNull AppCompatImageButton shareButton, @NonNull AppCompatImageButton copyButton,
      @NonNull AppCompatImageView statusIcon, @NonNull LinearLayoutCompat actionBar,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView referenceText, @NonNull AppCompatTextView weightText,
      @NonNull AppCompatTextView priceText, @NonNull LabelInformationView labelView,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView trackingText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.mailView = mailView;
    this.titleText = titleText;
    this.detailsBar = detailsBar;
    this.shareButton = shareButton;
    this.copyButton = copyButton;
    this.statusIcon = statusIcon;
    this.actionBar = actionBar;
    this.infoLayout = infoLayout;
    this.logoImage = logoImage;
    this.dateText = dateText;
    this.timeText = timeText;
    this.referenceText = referenceText;
    this.weightText = weightText;
    this.priceText = priceText;
    this.labelView = labelView;
    this.noteText = noteText;
    this.trackingText = trackingText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagMailDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build the root's
    // layout parameters from it. With attachToRoot false, inflate returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(2131558881, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagMailDetailBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The block can
    // only end normally through its return, so reaching the code after it always means a view was
    // missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several views are absent
      // only the first in this sequence is named in the exception.
      id = 2131362044;
      // findChildViewById searches below the root, not the root itself, and yields null when
      // nothing matches.
      LinearLayoutCompat headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = 2131362046;
      // The lookup is generic, so a view that has this id but is not a BagMailInnovationsView
      // fails with ClassCastException at this assignment rather than taking the missing-view path.
      BagMailInnovationsView mailView = ViewBindings.findChildViewById(rootView, id);
      if (mailView == null) {
        break missingId;
      }

      id = 2131362048;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362142;
      LinearLayoutCompat detailsBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsBar == null) {
        break missingId;
      }

      id = 2131362168;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131362251;
      AppCompatImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = 2131362263;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131362264;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131362551;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362918;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131363060;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363533;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363535;
      AppCompatTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = 2131363581;
      AppCompatTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = 2131363587;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364005;
      LabelInformationView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131364030;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364163;
      AppCompatTextView trackingText = ViewBindings.findChildViewById(rootView, id);
      if (trackingText == null) {
        break missingId;
      }

      id = 2131364206;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all the child lookups have already passed.
      return new BagMailDetailBinding2((ConstraintLayout) rootView, headerBar, mailView, titleText,
          detailsBar, shareButton, copyButton, statusIcon, actionBar, infoLayout, logoImage,
          dateText, timeText, referenceText, weightText, priceText, labelView, noteText,
          trackingText, statusText);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry form for the
    // message, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on bind: no caller ever receives null or a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
