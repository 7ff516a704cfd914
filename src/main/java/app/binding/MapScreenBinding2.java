/*
 * Binds the map screen layout, which is rooted at a CoordinatorLayout. It exposes a Google Maps
 * MapView, a pager, many extended and regular floating action buttons, header, info and footer
 * rows, cards, icons and a frame for notifications. inflate creates the tree and calls bind, which
 * resolves each child in a fixed order, throws at the first missing one, and then passes
 * everything to the private constructor. Two fields are not looked up at all: coordinator is the
 * cast root itself, and notificationContainer is the same object as frame. No listeners, map
 * lifecycle calls or adapters are set here; callers do that on the fields after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.ActiveRouteCardView;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;
import com.talrador.drive.android.app.views.PotoCardView;
import com.talrador.drive.android.app.views.WrapContentPager;

public final class MapScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat accessKeyFtueLayout;

  /**
   * accessKeyFtueButton is an AppCompatButton, unlike most buttons here, which are floating action
   * buttons. Its type must match the layout's view, or the assignment after the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton accessKeyFtueButton;

  @NonNull
  public final ExtendedFloatingActionButton searchAreaButton;

  @NonNull
  public final FloatingActionButton recenterButton;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  /**
   * Holds the same FrameLayout instance as frame, because bind assigns it from frame instead of
   * doing a separate lookup. Changes made through either field affect the one view.
   */
  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final AppCompatTextView zoomInMessage;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final FloatingActionButton fabButton;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout uses for this ID.
   */
  @NonNull
  public final View infoOverlay;

  @NonNull
  public final LinearLayoutCompat infoRow;

  @NonNull
  public final AppCompatTextView infoTitle;

  @NonNull
  public final AppCompatTextView infoValue;

  @NonNull
  public final ExtendedFloatingActionButton saveButton;

  @NonNull
  public final FloatingActionButton zoomToMinButton;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final ActiveRouteCardView activeRouteCard;

  /**
   * frame is also exposed as notificationContainer, so code that clears or counts the children of
   * one sees the contents of the other.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final MovableFloatingActionButton movableButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  /**
   * Only a reference to the MapView is kept. Its lifecycle methods and getMapAsync are not called
   * here, so the owning screen must forward lifecycle events to it itself.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final WrapContentPager pager;

  /**
   * The same object as the private rootView, because both are set from the one cast in bind;
   * coordinator gives public access to the root without calling getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final ExtendedFloatingActionButton cancelButton;

  @NonNull
  public final ExtendedFloatingActionButton infoButton;

  @NonNull
  public final PotoCardView potoCard;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView footerTitle;

  @NonNull
  public final AppCompatTextView footerValue;

  @NonNull
  public final ExtendedFloatingActionButton startButton;

  @NonNull
  public final FloatingActionButton zoomInButton;

  @NonNull
  public final FloatingActionButton zoomOutButton;

  @NonNull
  public final ExtendedFloatingActionButton confirmButton;

  @NonNull
  public final ExtendedFloatingActionButton stopButton;

  /**
   * Forty parameters. bind passes coordinator twice, once as rootView and once as coordinator, and
   * passes frame both at its own position and as notificationContainer near the end. Many
   * parameters share a type such as ExtendedFloatingActionButton, so reordering them at either end
   * would still compile.
   */
  private MapScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat headerLayout, @NonNull ActiveRouteCardView activeRouteCard,
      @NonNull FrameLayout frame, @NonNull LinearLayout linearContainer,
      @NonNull MovableFloatingActionButton movableButton, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat infoLayout, @NonNull MapView mapView,
      @NonNull WrapContentPager pager, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull ExtendedFloatingActionButton cancelButton,
      @NonNull ExtendedFloatingActionButton infoButton, @NonNull PotoCardView potoCard,
      @NonNull LinearLayoutCompat footerLayout, @NonNull AppCompatTextView footerTitle,
      @NonNull AppCompatTextView footerValue, @NonNull ExtendedFloatingActionButton startButton,
      @NonNull FloatingActionButton zoomInButton, @NonNull FloatingActionButton zoomOutButton,
      @NonNull ExtendedFloatingActionButton confirmButton, @NonNull ExtendedFloatingActionButton stopButton,
      @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView shareIcon,
      @NonNull FloatingActionButton fabButton,
      @NonNull View infoOverlay,
      @NonNull LinearLayoutCompat infoRow,
      @NonNull AppCompatTextView infoTitle,
      @NonNull AppCompatTextView infoValue,
      @NonNull ExtendedFloatingActionButton saveButton,
      @NonNull FloatingActionButton zoomToMinButton,
      @NonNull LinearLayoutCompat accessKeyFtueLayout,
      @NonNull AppCompatButton accessKeyFtueButton,
      @NonNull ExtendedFloatingActionButton searchAreaButton,
      @NonNull FloatingActionButton recenterButton,
      @NonNull ExtendedFloatingActionButton actionButton,
      @NonNull FrameLayout notificationContainer,
      @NonNull AppCompatTextView zoomInMessage) {
    // Fields are assigned in a different order than they are declared. This has no effect, since
    // each is written once.
    this.accessKeyFtueLayout = accessKeyFtueLayout;
    this.accessKeyFtueButton = accessKeyFtueButton;
    this.searchAreaButton = searchAreaButton;
    this.recenterButton = recenterButton;
    this.actionButton = actionButton;
    this.notificationContainer = notificationContainer;
    this.zoomInMessage = zoomInMessage;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.fabButton = fabButton;
    this.infoOverlay = infoOverlay;
    this.infoRow = infoRow;
    this.infoTitle = infoTitle;
    this.infoValue = infoValue;
    this.saveButton = saveButton;
    this.zoomToMinButton = zoomToMinButton;
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.activeRouteCard = activeRouteCard;
    this.frame = frame;
    this.linearContainer = linearContainer;
    this.movableButton = movableButton;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.mapView = mapView;
    this.pager = pager;
    this.coordinator = coordinator;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.cancelButton = cancelButton;
    this.infoButton = infoButton;
    this.potoCard = potoCard;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerValue = footerValue;
    this.startButton = startButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.confirmButton = confirmButton;
    this.stopButton = stopButton;
  }

  /**
   * Returns the same CoordinatorLayout as the public coordinator field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply. The explicit
    // addView attaches only when requested, and then parent must be non-null.
    View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapScreenBinding2 bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order written, starting with headerLayout. The block is left at the first
    // null, so only one missing view is reported even if several are absent.
    missingId: {
      id = 2131361818;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361908;
      ActiveRouteCardView activeRouteCard = ViewBindings.findChildViewById(rootView, id);
      if (activeRouteCard == null) {
        break missingId;
      }

      id = 2131362056;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362080;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362240;
      MovableFloatingActionButton movableButton = ViewBindings.findChildViewById(rootView, id);
      if (movableButton == null) {
        break missingId;
      }

      id = 2131362506;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362735;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The MapView is required like every other child. If the layout lacks it, the exception
      // names its ID and no later lookup runs.
      id = 2131362838;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131362852;
      WrapContentPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another type throws
      // ClassCastException even if later children are also missing. The cast result becomes both
      // rootView and coordinator.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131363061;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = 2131363062;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = 2131363234;
      ExtendedFloatingActionButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363355;
      ExtendedFloatingActionButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = 2131363616;
      PotoCardView potoCard = ViewBindings.findChildViewById(rootView, id);
      if (potoCard == null) {
        break missingId;
      }

      id = 2131363620;
      LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363621;
      AppCompatTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = 2131363622;
      AppCompatTextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = 2131363700;
      ExtendedFloatingActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // zoomInButton and zoomOutButton are separate lookups from zoomToMinButton further down, and
      // all three are required.
      id = 2131364169;
      FloatingActionButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = 2131364171;
      FloatingActionButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = 2131364313;
      ExtendedFloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131364377;
      ExtendedFloatingActionButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }


      // The lookups from here on use R.id constants and behave the same way. Because a break can
      // come from any of them, id must be assigned before each search for the error message to
      // name the right view.
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.info_overlay;
      View infoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoOverlay == null) {
        break missingId;
      }

      id = R.id.info_row;
      LinearLayoutCompat infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.info_title;
      AppCompatTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_value;
      AppCompatTextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = R.id.save_button;
      ExtendedFloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.zoom_to_min_button;
      FloatingActionButton zoomToMinButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomToMinButton == null) {
        break missingId;
      }

      // accessKeyFtueLayout and accessKeyFtueButton are looked up separately. If both are absent,
      // the message names accessKeyFtueLayout because it is checked first.
      id = R.id.access_key_ftue_layout;
      LinearLayoutCompat accessKeyFtueLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessKeyFtueLayout == null) {
        break missingId;
      }

      id = R.id.access_key_ftue_button;
      AppCompatButton accessKeyFtueButton = ViewBindings.findChildViewById(rootView, id);
      if (accessKeyFtueButton == null) {
        break missingId;
      }

      id = R.id.search_area_button;
      ExtendedFloatingActionButton searchAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaButton == null) {
        break missingId;
      }

      id = R.id.recenter_button;
      FloatingActionButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      ExtendedFloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The in-app banners stack in the same frame the reminder-banner cleanup reads.
      FrameLayout notificationContainer = frame;

      // zoomInMessage is the last lookup, so reaching the return below means all thirty-seven
      // looked-up children were found.
      id = R.id.zoom_in_message;
      AppCompatTextView zoomInMessage = ViewBindings.findChildViewById(rootView, id);
      if (zoomInMessage == null) {
        break missingId;
      }
      // coordinator is passed first as the root and again in the coordinator slot.
      // notificationContainer, which is frame, goes in the second-to-last slot to match the
      // constructor order.
      return new MapScreenBinding2(coordinator, headerLayout, activeRouteCard, frame,
          linearContainer, movableButton, titleText, infoLayout, mapView, pager, coordinator,
          startIcon, endIcon, cancelButton, infoButton, potoCard, footerLayout, footerTitle,
          footerValue, startButton, zoomInButton, zoomOutButton, confirmButton, stopButton, backIcon, shareIcon, fabButton, infoOverlay, infoRow, infoTitle, infoValue, saveButton, zoomToMinButton, accessKeyFtueLayout, accessKeyFtueButton, searchAreaButton, recenterButton, actionButton, notificationContainer, zoomInMessage);
    }
    // Example: if recenterButton is missing, id was last set to R.id.recenter_button, so
    // getResourceName yields that entry's full name and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
