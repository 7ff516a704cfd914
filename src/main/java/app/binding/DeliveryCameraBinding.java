/*
 * Binds a large ConstraintLayout-rooted layout that combines a camera preview, header controls,
 * delivery navigation buttons, voucher review controls and an overlay area, giving each a typed
 * final field. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and then delegates to bind, so both entry points share the same checks. bind requires every
 * listed child to exist with a compatible class and throws at the first that fails;
 * selectedDeliveryInfo is the one field that takes the root itself instead of a looked-up child.
 * The binding only holds references and sets up no listeners, camera or fragments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView;

public final class DeliveryCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in selectedDeliveryInfo, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionHelp;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final Barrier actionsBarrier;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final AppCompatButton confirmDeliveryButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView deliveryAddress;

  @NonNull
  public final DeliveryConfirmationPromptsView deliveryConfirmationPrompts;

  @NonNull
  public final LinearLayoutCompat deliveryDetailsContainer;

  @NonNull
  public final LinearLayout deliveryPane;

  @NonNull
  public final AppCompatImageView hdLogo;

  @NonNull
  public final AppCompatImageButton headerCloseButton;

  @NonNull
  public final AppCompatImageButton headerFlashButton;

  @NonNull
  public final Guideline headerGuidelineStart;

  @NonNull
  public final Guideline headerGuidelineVertical;

  @NonNull
  public final Guideline headerGuidelineVertical2;

  @NonNull
  public final AppCompatImageButton headerSwitchCameraButton;

  @NonNull
  public final AppCompatTextView helpButton;

  @NonNull
  public final HorizontalScrollView issuesTray;

  @NonNull
  public final View line1Divider;

  @NonNull
  public final AppCompatTextView multipleDeliveriesHeader;

  @NonNull
  public final AppCompatImageButton nextDeliveryButton;

  @NonNull
  public final TextView nextDeliveryPromptVertical;

  @NonNull
  public final AppCompatTextView overallTotal;

  @NonNull
  public final FrameLayout overlayFragmentContainer;

  @NonNull
  public final LinearLayoutCompat overlayHeading;

  @NonNull
  public final AppCompatImageView overlayHeadingIcon;

  @NonNull
  public final AppCompatTextView overlayHeadingSubtitle;

  @NonNull
  public final AppCompatTextView overlayHeadingTitle;

  @NonNull
  public final AppCompatImageButton previousDeliveryButton;

  @NonNull
  public final AppCompatTextView previousDeliveryPromptTxt;

  @NonNull
  public final LinearLayoutCompat selectedDeliveryDetailsContainer;

  @NonNull
  public final ConstraintLayout selectedDeliveryHeader;

  @NonNull
  public final ConstraintLayout selectedDeliveryInfo;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final AppCompatTextView viewOnMap;

  @NonNull
  public final AppCompatTextView voucherHeader;

  @NonNull
  public final AppCompatImageButton voucherReviewLeftButton;

  @NonNull
  public final AppCompatImageButton voucherReviewRightButton;

  @NonNull
  public final TextView voucherReviewTxt;

  @NonNull
  public final AppCompatTextView voucherTxt;

  /**
   * Only bind calls this, with the 45 views in exactly this parameter order; when a view is added,
   * the field, the parameter, the lookup in bind and the argument list in the return statement
   * must all change together.
   */
  private DeliveryCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionHelp, @NonNull AppCompatImageView actionImage,
      @NonNull Barrier actionsBarrier, @NonNull PreviewView cameraPreview,
      @NonNull AppCompatButton confirmDeliveryButton, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatTextView deliveryAddress,
      @NonNull DeliveryConfirmationPromptsView deliveryConfirmationPrompts,
      @NonNull LinearLayoutCompat deliveryDetailsContainer, @NonNull LinearLayout deliveryPane,
      @NonNull AppCompatImageView hdLogo, @NonNull AppCompatImageButton headerCloseButton,
      @NonNull AppCompatImageButton headerFlashButton, @NonNull Guideline headerGuidelineStart,
      @NonNull Guideline headerGuidelineVertical, @NonNull Guideline headerGuidelineVertical2,
      @NonNull AppCompatImageButton headerSwitchCameraButton, @NonNull AppCompatTextView helpButton,
      @NonNull HorizontalScrollView issuesTray, @NonNull View line1Divider,
      @NonNull AppCompatTextView multipleDeliveriesHeader,
      @NonNull AppCompatImageButton nextDeliveryButton,
      @NonNull TextView nextDeliveryPromptVertical, @NonNull AppCompatTextView overallTotal,
      @NonNull FrameLayout overlayFragmentContainer,
      @NonNull LinearLayoutCompat overlayHeading, @NonNull AppCompatImageView overlayHeadingIcon,
      @NonNull AppCompatTextView overlayHeadingSubtitle,
      @NonNull AppCompatTextView overlayHeadingTitle,
      @NonNull AppCompatImageButton previousDeliveryButton,
      @NonNull AppCompatTextView previousDeliveryPromptTxt,
      @NonNull LinearLayoutCompat selectedDeliveryDetailsContainer,
      @NonNull ConstraintLayout selectedDeliveryHeader,
      @NonNull ConstraintLayout selectedDeliveryInfo, @NonNull View topDivider,
      @NonNull View view, @NonNull View view3, @NonNull View view4,
      @NonNull AppCompatTextView viewOnMap, @NonNull AppCompatTextView voucherHeader,
      @NonNull AppCompatImageButton voucherReviewLeftButton,
      @NonNull AppCompatImageButton voucherReviewRightButton,
      @NonNull TextView voucherReviewTxt, @NonNull AppCompatTextView voucherTxt) {
    this.rootView = rootView;
    this.actionHelp = actionHelp;
    this.actionImage = actionImage;
    this.actionsBarrier = actionsBarrier;
    this.cameraPreview = cameraPreview;
    this.confirmDeliveryButton = confirmDeliveryButton;
    this.backButton = backButton;
    this.deliveryAddress = deliveryAddress;
    this.deliveryConfirmationPrompts = deliveryConfirmationPrompts;
    this.deliveryDetailsContainer = deliveryDetailsContainer;
    this.deliveryPane = deliveryPane;
    this.hdLogo = hdLogo;
    this.headerCloseButton = headerCloseButton;
    this.headerFlashButton = headerFlashButton;
    this.headerGuidelineStart = headerGuidelineStart;
    this.headerGuidelineVertical = headerGuidelineVertical;
    this.headerGuidelineVertical2 = headerGuidelineVertical2;
    this.headerSwitchCameraButton = headerSwitchCameraButton;
    this.helpButton = helpButton;
    this.issuesTray = issuesTray;
    this.line1Divider = line1Divider;
    this.multipleDeliveriesHeader = multipleDeliveriesHeader;
    this.nextDeliveryButton = nextDeliveryButton;
    this.nextDeliveryPromptVertical = nextDeliveryPromptVertical;
    this.overallTotal = overallTotal;
    this.overlayFragmentContainer = overlayFragmentContainer;
    this.overlayHeading = overlayHeading;
    this.overlayHeadingIcon = overlayHeadingIcon;
    this.overlayHeadingSubtitle = overlayHeadingSubtitle;
    this.overlayHeadingTitle = overlayHeadingTitle;
    this.previousDeliveryButton = previousDeliveryButton;
    this.previousDeliveryPromptTxt = previousDeliveryPromptTxt;
    this.selectedDeliveryDetailsContainer = selectedDeliveryDetailsContainer;
    this.selectedDeliveryHeader = selectedDeliveryHeader;
    this.selectedDeliveryInfo = selectedDeliveryInfo;
    this.topDivider = topDivider;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
    this.viewOnMap = viewOnMap;
    this.voucherHeader = voucherHeader;
    this.voucherReviewLeftButton = voucherReviewLeftButton;
    this.voucherReviewRightButton = voucherReviewRightButton;
    this.voucherReviewTxt = voucherReviewTxt;
    this.voucherTxt = voucherTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs to
    // cast to ConstraintLayout; a non-null parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(2131558550, parent, false);
    // When attachToParent is true the root is added to parent here, after inflating, so the caller
    // gets the binding rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the value it was given just before that lookup.
    missingId: {
      id = 2131361963;
      // The generic return type of findChildViewById casts the found view to the local's type on
      // assignment, so a view with this id but an incompatible class throws ClassCastException
      // here.
      AppCompatTextView actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = 2131362058;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131362062;
      // Barrier is a ConstraintLayout helper but still a View with an id, so it is looked up and
      // required like any visible child.
      Barrier actionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionsBarrier == null) {
        break missingId;
      }

      id = 2131362173;
      // Only the PreviewView widget is located here; the binding does not start, bind or configure
      // any camera use case.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = 2131362287;
      AppCompatButton confirmDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDeliveryButton == null) {
        break missingId;
      }

      id = 2131362437;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362485;
      AppCompatTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = 2131362515;
      // The found view must be a DeliveryConfirmationPromptsView or a subclass of it, or the
      // assignment fails with ClassCastException.
      DeliveryConfirmationPromptsView deliveryConfirmationPrompts = ViewBindings.findChildViewById(rootView, id);
      if (deliveryConfirmationPrompts == null) {
        break missingId;
      }

      id = 2131362534;
      LinearLayoutCompat deliveryDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsContainer == null) {
        break missingId;
      }

      id = 2131362764;
      LinearLayout deliveryPane = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPane == null) {
        break missingId;
      }

      id = 2131362767;
      AppCompatImageView hdLogo = ViewBindings.findChildViewById(rootView, id);
      if (hdLogo == null) {
        break missingId;
      }

      id = 2131362807;
      AppCompatImageButton headerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseButton == null) {
        break missingId;
      }

      id = 2131362843;
      AppCompatImageButton headerFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (headerFlashButton == null) {
        break missingId;
      }

      id = 2131362896;
      // The three Guideline lookups that follow use consecutive ids, and each guideline is
      // required even though it only positions other children inside the ConstraintLayout.
      Guideline headerGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (headerGuidelineStart == null) {
        break missingId;
      }

      id = 2131362897;
      Guideline headerGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (headerGuidelineVertical == null) {
        break missingId;
      }

      id = 2131362898;
      Guideline headerGuidelineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuidelineVertical2 == null) {
        break missingId;
      }

      id = 2131362917;
      AppCompatImageButton headerSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (headerSwitchCameraButton == null) {
        break missingId;
      }

      id = 2131362920;
      AppCompatTextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = 2131362945;
      HorizontalScrollView issuesTray = ViewBindings.findChildViewById(rootView, id);
      if (issuesTray == null) {
        break missingId;
      }

      id = 2131363057;
      // Declared as plain View, so any view class with this id passes the type check; only its
      // absence fails the bind.
      View line1Divider = ViewBindings.findChildViewById(rootView, id);
      if (line1Divider == null) {
        break missingId;
      }

      id = 2131363165;
      AppCompatTextView multipleDeliveriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (multipleDeliveriesHeader == null) {
        break missingId;
      }

      id = 2131363198;
      AppCompatImageButton nextDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDeliveryButton == null) {
        break missingId;
      }

      id = 2131363239;
      // Typed as TextView rather than AppCompatTextView, so any TextView subclass with this id is
      // accepted.
      TextView nextDeliveryPromptVertical = ViewBindings.findChildViewById(rootView, id);
      if (nextDeliveryPromptVertical == null) {
        break missingId;
      }

      id = 2131363262;
      AppCompatTextView overallTotal = ViewBindings.findChildViewById(rootView, id);
      if (overallTotal == null) {
        break missingId;
      }

      id = 2131363502;
      // The FrameLayout is only referenced here; nothing in the binding adds fragments or views to
      // it.
      FrameLayout overlayFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayFragmentContainer == null) {
        break missingId;
      }

      id = 2131363559;
      LinearLayoutCompat overlayHeading = ViewBindings.findChildViewById(rootView, id);
      if (overlayHeading == null) {
        break missingId;
      }

      id = 2131363631;
      AppCompatImageView overlayHeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayHeadingIcon == null) {
        break missingId;
      }

      id = 2131363702;
      AppCompatTextView overlayHeadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayHeadingSubtitle == null) {
        break missingId;
      }

      id = 2131363703;
      AppCompatTextView overlayHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayHeadingTitle == null) {
        break missingId;
      }

      id = 2131363721;
      AppCompatImageButton previousDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (previousDeliveryButton == null) {
        break missingId;
      }

      id = 2131363784;
      AppCompatTextView previousDeliveryPromptTxt = ViewBindings.findChildViewById(rootView, id);
      if (previousDeliveryPromptTxt == null) {
        break missingId;
      }

      id = 2131363790;
      LinearLayoutCompat selectedDeliveryDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeliveryDetailsContainer == null) {
        break missingId;
      }

      id = 2131363792;
      ConstraintLayout selectedDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedDeliveryHeader == null) {
        break missingId;
      }

      // The root layout itself is the selected delivery info container
      ConstraintLayout selectedDeliveryInfo = (ConstraintLayout) rootView;

      // selectedDeliveryInfo, assigned just above, skips any lookup, so it can never cause the
      // missing-view error; the lookups resume here with the next required child.
      id = 2131363900;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131363901;
      // view, view3 and view4 are all typed View, so they accept a view of any class; only a
      // missing id stops the bind.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131363902;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = 2131363903;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = 2131363911;
      AppCompatTextView viewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (viewOnMap == null) {
        break missingId;
      }

      id = 2131363912;
      AppCompatTextView voucherHeader = ViewBindings.findChildViewById(rootView, id);
      if (voucherHeader == null) {
        break missingId;
      }

      id = 2131363918;
      AppCompatImageButton voucherReviewLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherReviewLeftButton == null) {
        break missingId;
      }

      id = 2131364044;
      AppCompatImageButton voucherReviewRightButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherReviewRightButton == null) {
        break missingId;
      }

      id = 2131364164;
      // Declared as TextView, unlike the neighbouring AppCompatTextView lookups, so the check here
      // is looser.
      TextView voucherReviewTxt = ViewBindings.findChildViewById(rootView, id);
      if (voucherReviewTxt == null) {
        break missingId;
      }

      id = 2131364299;
      AppCompatTextView voucherTxt = ViewBindings.findChildViewById(rootView, id);
      if (voucherTxt == null) {
        break missingId;
      }

      // The first argument casts the root to ConstraintLayout, so a root of any other type throws
      // ClassCastException even after every child was found.
      return new DeliveryCameraBinding((ConstraintLayout) rootView, actionHelp, actionImage,
          actionsBarrier, cameraPreview, confirmDeliveryButton, backButton, deliveryAddress,
          deliveryConfirmationPrompts, deliveryDetailsContainer, deliveryPane, hdLogo,
          headerCloseButton, headerFlashButton, headerGuidelineStart, headerGuidelineVertical,
          headerGuidelineVertical2, headerSwitchCameraButton, helpButton, issuesTray, line1Divider,
          multipleDeliveriesHeader, nextDeliveryButton, nextDeliveryPromptVertical, overallTotal,
          overlayFragmentContainer, overlayHeading, overlayHeadingIcon, overlayHeadingSubtitle,
          overlayHeadingTitle, previousDeliveryButton, previousDeliveryPromptTxt,
          selectedDeliveryDetailsContainer, selectedDeliveryHeader, selectedDeliveryInfo,
          topDivider, view, view3, view4, viewOnMap, voucherHeader, voucherReviewLeftButton,
          voucherReviewRightButton, voucherReviewTxt, voucherTxt);
    }
    // Reached only through a break; the message uses the resource name of the first missing id,
    // for example the id set just before whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
