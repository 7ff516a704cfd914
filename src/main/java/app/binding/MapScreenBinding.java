/*
 * Collects typed references to the map screen layout: a map view, a scroll view with its text,
 * footer and bottom areas, two Compose hosts, twenty Lottie animation views, two dividers, and two
 * nested holders for included sub-layouts. inflate builds the tree and delegates to bind. bind
 * walks 42 ids in a fixed order, stops at the first absent one and throws with its resource name.
 * For the two included sub-layouts, bind first finds their root by id and then hands that view to
 * the nested holder's own bind, so their children are reached through overlay and banner. The root
 * FrameLayout is exposed twice, through getRoot and as frame, and every reference is fixed once
 * constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.talrador.drive.android.R;
import com.talrador.drive.android.app.databinding.ViewGigSummaryBinding;
import com.talrador.drive.android.app.views.StopTransitionView;

public final class MapScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The first id checked, so a layout lacking this view is reported as animation whatever other
   * views are also missing.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same object as the root. bind casts the root once and passes that reference for both.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StopTransitionView transitionView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView footerImage;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The holder only stores this MapView. The host must still forward its lifecycle events to it
   * for the map to render.
   */
  @NonNull
  public final MapView mapView;

  /**
   * A nested holder rather than a view. Its root is the view with the overlay id, and the children
   * inside it are reached through the nested holder's own fields.
   */
  @NonNull
  public final DeliveryDetailsBinding overlay;

  /**
   * Built the same way as overlay: the view with the banner id is found first and then bound by
   * its own holder class.
   */
  @NonNull
  public final ViewGigSummaryBinding banner;

  /**
   * Both Compose hosts are only located here. They show nothing until the caller sets Compose
   * content on them.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView composeView2;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final LottieAnimationView animation3;

  @NonNull
  public final LottieAnimationView animation4;

  @NonNull
  public final LottieAnimationView animation5;

  /**
   * A separate ConstraintLayout under its own overlay_layout id. It is unrelated to the overlay
   * holder above, apart from its name.
   */
  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final LottieAnimationView animation6;

  @NonNull
  public final LottieAnimationView animation7;

  @NonNull
  public final LottieAnimationView animation8;

  @NonNull
  public final LottieAnimationView animation9;

  @NonNull
  public final LottieAnimationView animation10;

  @NonNull
  public final LottieAnimationView animation11;

  @NonNull
  public final LottieAnimationView animation12;

  @NonNull
  public final LottieAnimationView animation13;

  @NonNull
  public final LottieAnimationView animation14;

  @NonNull
  public final LottieAnimationView animation15;

  @NonNull
  public final LottieAnimationView animation16;

  @NonNull
  public final LottieAnimationView animation17;

  @NonNull
  public final LottieAnimationView animation18;

  @NonNull
  public final LottieAnimationView animation19;

  @NonNull
  public final LottieAnimationView animation20;

  /**
   * Typed as plain View, so any view class with this id is accepted, and the same goes for
   * divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatTextView bottomLabelText;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The root
   * and frame parameters receive the same object.
   */
  private MapScreenBinding(@NonNull final FrameLayout rootView,
      @NonNull final LottieAnimationView animation, @NonNull final AppCompatImageView image,
      @NonNull final FrameLayout frame, @NonNull final LinearLayout linearLayout,
      @NonNull final NestedScrollView scrollView, @NonNull final StopTransitionView transitionView,
      @NonNull final AppCompatTextView titleText,
      @NonNull final AppCompatTextView subtitleText, @NonNull final LinearLayout footerLayout,
      @NonNull final AppCompatImageView footerImage, @NonNull final AppCompatTextView footerText,
      @NonNull final MapView mapView, @NonNull final DeliveryDetailsBinding overlay,
      @NonNull final ViewGigSummaryBinding banner, @NonNull final ComposeView composeView,
      @NonNull final ComposeView composeView2,
      @NonNull final AppCompatTextView captionText,
      @NonNull final LottieAnimationView animation2,
      @NonNull final LottieAnimationView animation3,
      @NonNull final LottieAnimationView animation4,
      @NonNull final LottieAnimationView animation5,
      @NonNull final ConstraintLayout overlayLayout,
      @NonNull final LottieAnimationView animation6,
      @NonNull final LottieAnimationView animation7,
      @NonNull final LottieAnimationView animation8,
      @NonNull final LottieAnimationView animation9,
      @NonNull final LottieAnimationView animation10,
      @NonNull final LottieAnimationView animation11,
      @NonNull final LottieAnimationView animation12,
      @NonNull final LottieAnimationView animation13,
      @NonNull final LottieAnimationView animation14,
      @NonNull final LottieAnimationView animation15,
      @NonNull final LottieAnimationView animation16,
      @NonNull final LottieAnimationView animation17,
      @NonNull final LottieAnimationView animation18,
      @NonNull final LottieAnimationView animation19,
      @NonNull final LottieAnimationView animation20, @NonNull final View divider,
      @NonNull final View divider2, @NonNull final LinearLayout bottomLayout,
      @NonNull final AppCompatTextView bottomText,
      @NonNull final ConstraintLayout bottomContainer,
      @NonNull final AppCompatTextView bottomLabelText) {
    this.rootView = rootView;
    this.animation = animation;
    this.image = image;
    this.frame = frame;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.transitionView = transitionView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.mapView = mapView;
    this.overlay = overlay;
    this.banner = banner;
    this.composeView = composeView;
    this.composeView2 = composeView2;
    this.captionText = captionText;
    this.animation2 = animation2;
    this.animation3 = animation3;
    this.animation4 = animation4;
    this.animation5 = animation5;
    this.overlayLayout = overlayLayout;
    this.animation6 = animation6;
    this.animation7 = animation7;
    this.animation8 = animation8;
    this.animation9 = animation9;
    this.animation10 = animation10;
    this.animation11 = animation11;
    this.animation12 = animation12;
    this.animation13 = animation13;
    this.animation14 = animation14;
    this.animation15 = animation15;
    this.animation16 = animation16;
    this.animation17 = animation17;
    this.animation18 = animation18;
    this.animation19 = animation19;
    this.animation20 = animation20;
    this.divider = divider;
    this.divider2 = divider2;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.bottomContainer = bottomContainer;
    this.bottomLabelText = bottomLabelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. A true attachToParent
    // then calls addView, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a freshly inflated layout missing any of the 42 ids fails at once,
    // before the caller ever holds a partial binding.
    return bind(root);
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull final View rootView) {
    // Looks up each required child in order; the first missing one is reported by resource name.
    int id;
    // Lookups run top to bottom in the order below. If animation_7 and divider2 are both absent,
    // id still holds animation_7 when the break fires, so only animation_7 is named.
    missingId: {
      id = R.id.animation;
      final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.map_image;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view is exposed both as the root and as the frame field.
      final FrameLayout frame = (FrameLayout) rootView;

      // By this point the FrameLayout cast of the root has already run. A root of another type
      // therefore fails with ClassCastException after animation and map_image are found but before
      // any later id is checked.
      id = R.id.linear_layout;
      final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.transition_view;
      // Each lookup's result is cast to its declared type on assignment. A view here with the
      // right id but another class raises ClassCastException rather than the missing-view error.
      final StopTransitionView transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      id = R.id.map_title_text;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.map_subtitle_text;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_image;
      final AppCompatImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_text;
      final AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.map_view;
      final MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Typed as plain View because only its existence is checked here. Its children are resolved
      // by the nested bind call that follows.
      final View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind, for instance when a child inside the overlay is
      // missing, is not handled here. It propagates to the caller instead of going through the
      // missing-id report at the end of this method.
      final DeliveryDetailsBinding overlayBinding = DeliveryDetailsBinding.bind(overlay);

      id = R.id.banner;
      final View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Same two-step pattern as the overlay: find the included root by id, then let the nested
      // holder resolve its children. If banner is missing, the nested bind is never called.
      final ViewGigSummaryBinding bannerBinding = ViewGigSummaryBinding.bind(banner);

      id = R.id.compose_view;
      final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.compose_view2;
      final ComposeView composeView2 = ViewBindings.findChildViewById(rootView, id);
      if (composeView2 == null) {
        break missingId;
      }

      id = R.id.caption_text;
      final AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.animation_2;
      // The Lottie views are checked in numeric order, except that overlay_layout is checked
      // between animation_5 and animation_6. This follows the constructor's parameter order.
      final LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
      if (animation2 == null) {
        break missingId;
      }

      id = R.id.animation_3;
      final LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
      if (animation3 == null) {
        break missingId;
      }

      id = R.id.animation_4;
      final LottieAnimationView animation4 = ViewBindings.findChildViewById(rootView, id);
      if (animation4 == null) {
        break missingId;
      }

      id = R.id.animation_5;
      final LottieAnimationView animation5 = ViewBindings.findChildViewById(rootView, id);
      if (animation5 == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      final ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.animation_6;
      final LottieAnimationView animation6 = ViewBindings.findChildViewById(rootView, id);
      if (animation6 == null) {
        break missingId;
      }

      id = R.id.animation_7;
      final LottieAnimationView animation7 = ViewBindings.findChildViewById(rootView, id);
      if (animation7 == null) {
        break missingId;
      }

      id = R.id.animation_8;
      final LottieAnimationView animation8 = ViewBindings.findChildViewById(rootView, id);
      if (animation8 == null) {
        break missingId;
      }

      id = R.id.animation_9;
      final LottieAnimationView animation9 = ViewBindings.findChildViewById(rootView, id);
      if (animation9 == null) {
        break missingId;
      }

      id = R.id.animation_10;
      final LottieAnimationView animation10 = ViewBindings.findChildViewById(rootView, id);
      if (animation10 == null) {
        break missingId;
      }

      id = R.id.animation_11;
      final LottieAnimationView animation11 = ViewBindings.findChildViewById(rootView, id);
      if (animation11 == null) {
        break missingId;
      }

      id = R.id.animation_12;
      final LottieAnimationView animation12 = ViewBindings.findChildViewById(rootView, id);
      if (animation12 == null) {
        break missingId;
      }

      id = R.id.animation_13;
      final LottieAnimationView animation13 = ViewBindings.findChildViewById(rootView, id);
      if (animation13 == null) {
        break missingId;
      }

      id = R.id.animation_14;
      final LottieAnimationView animation14 = ViewBindings.findChildViewById(rootView, id);
      if (animation14 == null) {
        break missingId;
      }

      id = R.id.animation_15;
      final LottieAnimationView animation15 = ViewBindings.findChildViewById(rootView, id);
      if (animation15 == null) {
        break missingId;
      }

      id = R.id.animation_16;
      final LottieAnimationView animation16 = ViewBindings.findChildViewById(rootView, id);
      if (animation16 == null) {
        break missingId;
      }

      id = R.id.animation_17;
      final LottieAnimationView animation17 = ViewBindings.findChildViewById(rootView, id);
      if (animation17 == null) {
        break missingId;
      }

      id = R.id.animation_18;
      final LottieAnimationView animation18 = ViewBindings.findChildViewById(rootView, id);
      if (animation18 == null) {
        break missingId;
      }

      id = R.id.animation_19;
      final LottieAnimationView animation19 = ViewBindings.findChildViewById(rootView, id);
      if (animation19 == null) {
        break missingId;
      }

      id = R.id.animation_20;
      final LottieAnimationView animation20 = ViewBindings.findChildViewById(rootView, id);
      if (animation20 == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and divider2 are looked up as plain View, so their lookups check no class beyond
      // View.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      final View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // The bottom group is checked last, so a gap there is reported only when every earlier view,
      // including both nested sub-layouts, was bound successfully.
      final LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      final AppCompatTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      final ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_label_text;
      final AppCompatTextView bottomLabelText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelText == null) {
        break missingId;
      }

      // frame is passed twice, once as the root and once for the frame field, so getRoot() and
      // frame return the same object. The argument order must match the constructor's parameters
      // exactly. Many arguments share a type, and a swap would still compile while wiring the
      // wrong views.
      return new MapScreenBinding(frame, animation, image, frame, linearLayout, scrollView, transitionView, titleText, subtitleText, footerLayout, footerImage, footerText, mapView, overlayBinding, bannerBinding, composeView, composeView2, captionText, animation2, animation3, animation4, animation5, overlayLayout, animation6, animation7, animation8, animation9, animation10, animation11, animation12, animation13, animation14, animation15, animation16, animation17, animation18, animation19, animation20, divider, divider2, bottomLayout, bottomText, bottomContainer, bottomLabelText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
