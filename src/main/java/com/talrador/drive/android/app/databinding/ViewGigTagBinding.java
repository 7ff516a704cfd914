/*
 * Gives typed access to the chip views of the view_gig_tag layout, whose root is a ChipGroup.
 * Either inflate overload creates the layout and passes its root to bind. Callers that already
 * hold an inflated view call bind directly. bind finds each of the sixteen chips by id and hands
 * them to the private constructor. The object holds only these final view references, and all of
 * them are resolved before construction, so a binding never exists with a chip missing.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talrador.drive.android.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every public chip field is
 * final and assigned once there.
 */
public final class ViewGigTagBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final Chip caPaymentChip;

  @NonNull
  public final Chip enclosedGigChip;

  @NonNull
  public final Chip extraTipChip;

  @NonNull
  public final Chip hugeGigChip;

  @NonNull
  public final Chip largeGigChip;

  @NonNull
  public final Chip mediumGigChip;

  @NonNull
  public final Chip multiplePickupsChip;

  @NonNull
  public final Chip over21Chip;

  @NonNull
  public final Chip reimburseChip;

  @NonNull
  public final Chip returnPossibleChip;

  @NonNull
  public final Chip returnRequiredChip;

  @NonNull
  public final Chip seattleGigChip;

  @NonNull
  public final Chip smallGigChip;

  @NonNull
  public final Chip tipPossibleChip;

  @NonNull
  public final Chip trailerRequiredChip;

  @NonNull
  public final Chip xLargeGigChip;

  /**
   * Stores the views exactly as bind resolved them. It does no checks of its own, so the non-null
   * guarantee rests on bind.
   */
  private ViewGigTagBinding(@NonNull ChipGroup rootView, @NonNull Chip caPaymentChip,
      @NonNull Chip enclosedGigChip, @NonNull Chip extraTipChip, @NonNull Chip hugeGigChip,
      @NonNull Chip largeGigChip, @NonNull Chip mediumGigChip, @NonNull Chip multiplePickupsChip,
      @NonNull Chip over21Chip, @NonNull Chip reimburseChip, @NonNull Chip returnPossibleChip,
      @NonNull Chip returnRequiredChip, @NonNull Chip seattleGigChip, @NonNull Chip smallGigChip,
      @NonNull Chip tipPossibleChip, @NonNull Chip trailerRequiredChip,
      @NonNull Chip xLargeGigChip) {
    this.rootView = rootView;
    this.caPaymentChip = caPaymentChip;
    this.enclosedGigChip = enclosedGigChip;
    this.extraTipChip = extraTipChip;
    this.hugeGigChip = hugeGigChip;
    this.largeGigChip = largeGigChip;
    this.mediumGigChip = mediumGigChip;
    this.multiplePickupsChip = multiplePickupsChip;
    this.over21Chip = over21Chip;
    this.reimburseChip = reimburseChip;
    this.returnPossibleChip = returnPossibleChip;
    this.returnRequiredChip = returnRequiredChip;
    this.seattleGigChip = seattleGigChip;
    this.smallGigChip = smallGigChip;
    this.tipPossibleChip = tipPossibleChip;
    this.trailerRequiredChip = trailerRequiredChip;
    this.xLargeGigChip = xLargeGigChip;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGigTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes on the root that need a
    // parent are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root separately afterwards, so the
    // result is always built on the layout root. The parent still supplies layout parameters even
    // when it is not attached.
    View root = inflater.inflate(R.layout.view_gig_tag, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigTagBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup the code below the block
    // knows which view was missing.
    int id;
    // Each lookup breaks out of this labelled block on its first null, and only a complete set of
    // sixteen chips reaches the return inside it. For example, if every chip exists except
    // over_21_chip, the first seven lookups pass. id is then left as R.id.over_21_chip, and the
    // exception names that id.
    missingId: {
      id = R.id.ca_payment_chip;
      Chip caPaymentChip = ViewBindings.findChildViewById(rootView, id);
      if (caPaymentChip == null) {
        break missingId;
      }

      id = R.id.enclosed_gig_chip;
      Chip enclosedGigChip = ViewBindings.findChildViewById(rootView, id);
      if (enclosedGigChip == null) {
        break missingId;
      }

      id = R.id.extra_tip_chip;
      Chip extraTipChip = ViewBindings.findChildViewById(rootView, id);
      if (extraTipChip == null) {
        break missingId;
      }

      id = R.id.huge_gig_chip;
      Chip hugeGigChip = ViewBindings.findChildViewById(rootView, id);
      if (hugeGigChip == null) {
        break missingId;
      }

      id = R.id.large_gig_chip;
      Chip largeGigChip = ViewBindings.findChildViewById(rootView, id);
      if (largeGigChip == null) {
        break missingId;
      }

      id = R.id.medium_gig_chip;
      Chip mediumGigChip = ViewBindings.findChildViewById(rootView, id);
      if (mediumGigChip == null) {
        break missingId;
      }

      id = R.id.multiple_pickups_chip;
      Chip multiplePickupsChip = ViewBindings.findChildViewById(rootView, id);
      if (multiplePickupsChip == null) {
        break missingId;
      }

      id = R.id.over_21_chip;
      Chip over21Chip = ViewBindings.findChildViewById(rootView, id);
      if (over21Chip == null) {
        break missingId;
      }

      id = R.id.reimburse_chip;
      Chip reimburseChip = ViewBindings.findChildViewById(rootView, id);
      if (reimburseChip == null) {
        break missingId;
      }

      id = R.id.return_possible_chip;
      Chip returnPossibleChip = ViewBindings.findChildViewById(rootView, id);
      if (returnPossibleChip == null) {
        break missingId;
      }

      id = R.id.return_required_chip;
      Chip returnRequiredChip = ViewBindings.findChildViewById(rootView, id);
      if (returnRequiredChip == null) {
        break missingId;
      }

      id = R.id.seattle_gig_chip;
      Chip seattleGigChip = ViewBindings.findChildViewById(rootView, id);
      if (seattleGigChip == null) {
        break missingId;
      }

      id = R.id.small_gig_chip;
      Chip smallGigChip = ViewBindings.findChildViewById(rootView, id);
      if (smallGigChip == null) {
        break missingId;
      }

      id = R.id.tip_possible_chip;
      Chip tipPossibleChip = ViewBindings.findChildViewById(rootView, id);
      if (tipPossibleChip == null) {
        break missingId;
      }

      id = R.id.trailer_required_chip;
      Chip trailerRequiredChip = ViewBindings.findChildViewById(rootView, id);
      if (trailerRequiredChip == null) {
        break missingId;
      }

      id = R.id.x_large_gig_chip;
      Chip xLargeGigChip = ViewBindings.findChildViewById(rootView, id);
      if (xLargeGigChip == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a ChipGroup throws
      // ClassCastException here, but only after all sixteen lookups have succeeded.
      return new ViewGigTagBinding((ChipGroup) rootView, caPaymentChip, enclosedGigChip,
          extraTipChip, hugeGigChip, largeGigChip, mediumGigChip, multiplePickupsChip,
          over21Chip, reimburseChip, returnPossibleChip, returnRequiredChip, seattleGigChip,
          smallGigChip, tipPossibleChip, trailerRequiredChip, xLargeGigChip);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name, in
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time as a NullPointerException, instead of leaving a null
    // field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
