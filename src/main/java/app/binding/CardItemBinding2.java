/*
 * Binds the views of one card layout to typed fields so callers reach them without repeated
 * lookups. inflate builds the layout from its resource id and hands the new root to bind. bind
 * looks up each child by id in a fixed order, casts the root to CardView and passes everything
 * positionally to the private constructor. If a lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so a returned binding has every field
 * non-null. The instance holds only these final references, all pointing into the one view tree
 * returned by getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.AcceptView;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;
import com.talrador.drive.android.app.views.StopTransitionView;

/**
 * Instances come only from inflate or bind, since the constructor is private; the binding keeps no
 * state beyond the view references.
 */
public final class CardItemBinding2 implements ViewBinding {
  /**
   * Set from the same cast as cardView, so getRoot() and the public cardView field return one
   * object.
   */
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final ItemBreakdownInfoView breakdownView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final AppCompatImageView markerImage;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView nameText;

  public final AcceptView acceptView;

  public final AppCompatTextView addressLabel;

  public final ConstraintLayout addressLayout;

  public final AppCompatTextView addressText;

  public final AppCompatTextView amountText;

  public final AppCompatImageView arrowImage;

  public final AppCompatImageView badgeImage;

  public final AppCompatTextView bonusText;

  public final AppCompatTextView countText;

  public final AppCompatTextView creditText;

  public final AppCompatImageView deliveryIcon;

  public final ConstraintLayout deliveryLayout;

  public final AppCompatTextView detailsText;

  public final ConstraintLayout detailsLayout;

  /**
   * A second ComposeView, distinct from composeView; bind takes each one from its own id.
   */
  public final ComposeView itemBadgeView;

  /**
   * Separate from breakdownView: both have the same type but bind resolves them from different
   * ids, so they are two distinct views and data set on one does not reach the other.
   */
  public final ItemBreakdownInfoView itemBreakdownInfoView;

  public final ConstraintLayout payoutLayout;

  public final ConstraintLayout routeLayout;

  public final AppCompatImageView routeImage;

  public final CardView cardView;

  public final StopTransitionView stopTransitionView;

  public final AppCompatTextView priceText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView titleText;

  public final AppCompatImageView vehicleImage;

  /**
   * Views arrive positionally and many neighbouring parameters share a type (for example
   * addressLabel and addressText are both AppCompatTextView). Swapping two arguments in bind still
   * compiles but wires fields to the wrong views, so keep the call in bind in this exact order.
   */
  private CardItemBinding2(final CardView rootView, final AcceptView acceptView,
      final AppCompatTextView addressLabel, final ConstraintLayout addressLayout,
      final AppCompatTextView addressText, final AppCompatTextView amountText,
      final AppCompatImageView arrowImage, final AppCompatImageView badgeImage,
      final AppCompatTextView bonusText, final AppCompatTextView countText,
      final AppCompatTextView creditText, final AppCompatImageView deliveryIcon,
      final ConstraintLayout deliveryLayout, final AppCompatTextView detailsText,
      final ConstraintLayout detailsLayout, final ComposeView itemBadgeView,
      final ItemBreakdownInfoView itemBreakdownInfoView, final ConstraintLayout payoutLayout,
      final ConstraintLayout routeLayout, final AppCompatImageView routeImage,
      final CardView cardView, final StopTransitionView stopTransitionView,
      final AppCompatTextView priceText, final AppCompatTextView timeText,
      final AppCompatTextView titleText, final AppCompatImageView vehicleImage,
      @NonNull LinearLayoutCompat actionsLayout,
      @NonNull ItemBreakdownInfoView breakdownView,
      @NonNull ComposeView composeView,
      @NonNull AppCompatTextView dateText,
      @NonNull LinearLayoutCompat footerLayout,
      @NonNull AppCompatTextView labelText,
      @NonNull ConstraintLayout leftPanel,
      @NonNull AppCompatImageView markerImage,
      @NonNull ConstraintLayout rightPanel,
      @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView nameText) {
    // Each parameter is stored once into the field of the same name, so the order of these
    // assignments has no effect.
    this.actionsLayout = actionsLayout;
    this.breakdownView = breakdownView;
    this.composeView = composeView;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.leftPanel = leftPanel;
    this.markerImage = markerImage;
    this.rightPanel = rightPanel;
    this.noteText = noteText;
    this.nameText = nameText;
    this.rootView = rootView;
    this.acceptView = acceptView;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.amountText = amountText;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.bonusText = bonusText;
    this.countText = countText;
    this.creditText = creditText;
    this.deliveryIcon = deliveryIcon;
    this.deliveryLayout = deliveryLayout;
    this.detailsText = detailsText;
    this.detailsLayout = detailsLayout;
    this.itemBadgeView = itemBadgeView;
    this.itemBreakdownInfoView = itemBreakdownInfoView;
    this.payoutLayout = payoutLayout;
    this.routeLayout = routeLayout;
    this.routeImage = routeImage;
    this.cardView = cardView;
    this.stopTransitionView = stopTransitionView;
    this.priceText = priceText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.vehicleImage = vehicleImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then attaches
   * the root by hand when asked; bind runs on the new root in both cases. With attachToParent true
   * and a null parent, addView throws NullPointerException.
   */
  public static CardItemBinding2 inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131558792, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, not the root itself, and fail fast: the labelled block is
   * left at the first null, and the code after it turns the id held at that moment into the
   * exception message. A root that is not a CardView throws ClassCastException instead, but only
   * after the first nineteen lookups succeed.
   */
  public static CardItemBinding2 bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so a break leaves the failing id in it; for example, if
    // only badgeImage is absent, the six lookups before it pass and the message names the
    // badgeImage resource.
    missingId: {
      id = 2131361813;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but a different class fails here with ClassCastException rather than reaching the null
      // check.
      final AcceptView acceptView = ViewBindings.findChildViewById(rootView, id);
      if (acceptView == null) {
        break missingId;
      }

      id = 2131361920;
      final AppCompatTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = 2131361921;
      final ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = 2131361924;
      final AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131361926;
      final AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362117;
      final AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362249;
      final AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362287;
      final AppCompatTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = 2131362625;
      final AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362629;
      final AppCompatTextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = 2131362707;
      final AppCompatImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = 2131362709;
      final ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = 2131362864;
      final AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = 2131362865;
      final ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131363035;
      final ComposeView itemBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (itemBadgeView == null) {
        break missingId;
      }

      id = 2131363038;
      final ItemBreakdownInfoView itemBreakdownInfoView =
          ViewBindings.findChildViewById(rootView, id);
      if (itemBreakdownInfoView == null) {
        break missingId;
      }

      id = 2131363407;
      final ConstraintLayout payoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (payoutLayout == null) {
        break missingId;
      }

      id = 2131363617;
      final ConstraintLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = 2131363618;
      final AppCompatImageView routeImage = ViewBindings.findChildViewById(rootView, id);
      if (routeImage == null) {
        break missingId;
      }

      // The card is the root itself, so this is a cast, not a lookup; because it sits
      // mid-sequence, a missing view among the earlier lookups is reported before a wrong root
      // type is.
      final CardView cardView = (CardView) rootView;

      id = 2131364012;
      final StopTransitionView stopTransitionView = ViewBindings.findChildViewById(rootView, id);
      if (stopTransitionView == null) {
        break missingId;
      }

      id = 2131364143;
      final AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364259;
      final AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364285;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364372;
      final AppCompatImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }


      // From here ids come from the imported R class rather than literals; each is checked the
      // same way, and a failure is reported through the same getResourceName path.
      id = R.id.actions_layout;
      LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.breakdown_view;
      ItemBreakdownInfoView breakdownView = ViewBindings.findChildViewById(rootView, id);
      if (breakdownView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.marker_image;
      AppCompatImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // rootView is cast again for the root field while cardView carries the earlier cast, so both
      // fields reference one object; the arguments must follow the constructor's parameter order
      // exactly.
      return new CardItemBinding2((CardView) rootView, acceptView, addressLabel, addressLayout,
          addressText, amountText, arrowImage, badgeImage, bonusText, countText, creditText,
          deliveryIcon, deliveryLayout, detailsText, detailsLayout, itemBadgeView,
          itemBreakdownInfoView, payoutLayout, routeLayout, routeImage, cardView,
          stopTransitionView, priceText, timeText, titleText, vehicleImage, actionsLayout, breakdownView, composeView, dateText, footerLayout, labelText, leftPanel, markerImage, rightPanel, noteText, nameText);
    }
    // Reached only by a break, so id names the failed lookup; getResourceName renders it as
    // package:type/entry for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Nothing here is caught, so the exception reaches whoever called bind or inflate and no
    // partially built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
