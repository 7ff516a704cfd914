/*
 * Binds a ConstraintLayout root that holds 24 children, and instances come only from bind applied
 * to a view tree the caller already has. The children are text views for amounts, labels and
 * notes, two MaterialButtons, two LinearLayoutCompat columns, a RelativeLayout, four app-specific
 * views, and the layout helpers Guideline and Barrier. bind looks up every child in a fixed order
 * and hands the results to the private constructor. It throws, naming the first missing id, if any
 * lookup returns null.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.views.ConsolidationDeliveriesView;
import com.talrador.drive.android.app.views.GigCertificationsView;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;
import com.talrador.drive.android.app.views.TipDescriptionView;

public final class DeliveryDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and are set once by the constructor. They are non-null because
   * bind builds the binding only after all 24 lookups succeed.
   */
  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * The app-specific views are typed as their own classes. If a child carries the right id but is
   * a different class, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final ConsolidationDeliveriesView consolidationDeliveriesList;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final LinearLayoutCompat leftColumn;

  @NonNull
  public final LinearLayoutCompat leftInnerColumn;

  @NonNull
  public final GigCertificationsView certificationsContainer;

  @NonNull
  public final AppCompatTextView orderCodeText;

  /**
   * Guideline and Barrier only position other children and draw nothing. They are still views with
   * ids, so they are found and required like any other child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ItemBreakdownInfoView itemsBreakdown;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView storeName;

  @NonNull
  public final AppCompatTextView subtotalLabel;

  @NonNull
  public final Barrier horizontalBarrier;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final TipDescriptionView tipDescription;

  @NonNull
  public final AppCompatTextView totalText;

  /**
   * The constructor has many parameters of the same type, AppCompatTextView. If two of them were
   * swapped here or in the call in bind, the code would still compile but the fields would point
   * at the wrong text views, so the argument order must match this list exactly.
   */
  private DeliveryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amountText,
      @NonNull RelativeLayout relativeLayout, @NonNull MaterialButton callButton,
      @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView headerText,
      @NonNull ConsolidationDeliveriesView consolidationDeliveriesList,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView noteText,
      @NonNull LinearLayoutCompat leftColumn, @NonNull LinearLayoutCompat leftInnerColumn,
      @NonNull GigCertificationsView certificationsContainer,
      @NonNull AppCompatTextView orderCodeText, @NonNull Guideline guideLine,
      @NonNull ItemBreakdownInfoView itemsBreakdown, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView storeName, @NonNull AppCompatTextView subtotalLabel,
      @NonNull Barrier horizontalBarrier, @NonNull AppCompatTextView subtotalText,
      @NonNull AppCompatTextView totalLabel, @NonNull MaterialButton rightButton,
      @NonNull TipDescriptionView tipDescription, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.relativeLayout = relativeLayout;
    this.callButton = callButton;
    this.discountText = discountText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.consolidationDeliveriesList = consolidationDeliveriesList;
    this.labelText = labelText;
    this.noteText = noteText;
    this.leftColumn = leftColumn;
    this.leftInnerColumn = leftInnerColumn;
    this.certificationsContainer = certificationsContainer;
    this.orderCodeText = orderCodeText;
    this.guideLine = guideLine;
    this.itemsBreakdown = itemsBreakdown;
    this.priceText = priceText;
    this.storeName = storeName;
    this.subtotalLabel = subtotalLabel;
    this.horizontalBarrier = horizontalBarrier;
    this.subtotalText = subtotalText;
    this.totalLabel = totalLabel;
    this.rightButton = rightButton;
    this.tipDescription = tipDescription;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same root as the one bind received, so views reached through the fields are
    // always descendants of it.
    return rootView;
  }

  @NonNull
  public static DeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    missingId: {
      // The order of these lookups decides which id gets reported when more than one is missing.
      // For example, if both amountText and totalText are absent, the loop breaks at this first
      // lookup, so the message names amountText's id and totalText is never checked.
      id = 2131361925;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362159;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131362178;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = 2131362416;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131362417;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362418;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362444;
      // findChildViewById is generic, and the cast to ConstraintLayout's child type happens at
      // this assignment. That is where a view of the wrong class would fail.
      ConsolidationDeliveriesView consolidationDeliveriesList = ViewBindings.findChildViewById(rootView, id);
      if (consolidationDeliveriesList == null) {
        break missingId;
      }

      id = 2131362449;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362661;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362757;
      LinearLayoutCompat leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = 2131362771;
      LinearLayoutCompat leftInnerColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftInnerColumn == null) {
        break missingId;
      }

      id = 2131362859;
      GigCertificationsView certificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (certificationsContainer == null) {
        break missingId;
      }

      id = 2131362877;
      AppCompatTextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = 2131362896;
      // A Guideline absent from the tree fails here in the same way a visible view would. It is
      // not treated as optional.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = 2131363038;
      ItemBreakdownInfoView itemsBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (itemsBreakdown == null) {
        break missingId;
      }

      id = 2131363051;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363456;
      AppCompatTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = 2131363583;
      AppCompatTextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = 2131363585;
      // Barrier is a ConstraintLayout helper view, and it too must be present for bind to succeed.
      Barrier horizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarrier == null) {
        break missingId;
      }

      id = 2131363588;
      AppCompatTextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = 2131363594;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = 2131364024;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131364146;
      TipDescriptionView tipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tipDescription == null) {
        break missingId;
      }

      id = 2131364296;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments must follow the
      // constructor's parameter order, which is also the order of the lookups above.
      return new DeliveryDetailsBinding((ConstraintLayout) rootView, amountText, relativeLayout,
          callButton, discountText, footerText, headerText, consolidationDeliveriesList,
          labelText, noteText, leftColumn, leftInnerColumn, certificationsContainer,
          orderCodeText, guideLine, itemsBreakdown, priceText, storeName, subtotalLabel,
          horizontalBarrier, subtotalText, totalLabel, rightButton, tipDescription, totalText);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
