/*
 * Defines what the home screen must provide to the presenter that drives it. Getters hand out the
 * host Context, the route fragment and single panels. The void commands draw or clear map markers,
 * move the camera, switch location tracking, and show or hide panels, banners, dialogs and route
 * progress. Incoming push messages arrive through one method that takes a continuation. The nested
 * helper class lets a caller leave out trailing arguments: each helper reads a bitmask, puts a
 * fixed default in place of every flagged argument, and forwards the call to the matching method
 * on the view it is given.
 */
package com.talrador.drive.android.app.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.talrador.drive.android.app.WaitDialogHost;
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse;
import com.talrador.drive.android.app.data.model.Block;
import com.talrador.drive.android.app.data.model.Consolidation;
import com.talrador.drive.android.app.data.model.DriverRoute;
import com.talrador.drive.android.app.data.model.StackTalradorMarker;
import com.talrador.drive.android.app.data.model.StopDetail;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.views.StopTransitionView;
import com.talrador.drive.android.app.views.SupportTransitionView;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface HomeView extends WaitDialogHost {

  View getBottomSheet();

  Context getHostContext();

  ActiveRouteFragment getRouteFragment();

  View getEtaView();

  View getLocateButton();

  View getMapView();

  View getMenuView();

  View getStopListView();

  /**
   * justRecipient becomes false when startEtaTracking$default gets bit 0x2; stopDetail has no
   * default and is always passed as given.
   */
  void startEtaTracking(StopDetail stopDetail, boolean justRecipient);

  void centerOnRoute();

  void clearGigSearch();

  void clearMap();

  void disableMyLocation();

  /**
   * Takes a raw HashMap, so key and value types are not checked at compile time; the same holds
   * for showStackMarkers and updateStackMarkers.
   */
  void drawStackEndMarkers(HashMap markers);

  void enableMyLocation();

  void dismissDialogs();

  void hideLoading();

  void hideMenuPanel();

  void hideRouteOverview();

  void hideOfflineBanner();

  void hideLocateButton();

  /**
   * Through the default helper, animate falls back to true and onlyLocate falls back to false.
   */
  void locateMe(boolean animate, boolean onlyLocate);

  void logout(@Nullable String origin);

  void pickupAttempted(boolean done);

  void resetCamera();

  void resetMap(boolean reset);

  void searchNearbyGigs(boolean showPanel, boolean hideSuggestions, int amount);

  void setCameraZoom(int zoom, boolean animate);

  void setMapPadding(@Px int padding);

  void setMyLocationEnabled(boolean enabled, boolean normalEmpty);

  /**
   * The helper for this method can default all five arguments: the three objects to null, arrived
   * to false and requestStartBlock to true. An implementation reached through it can therefore
   * receive a null stop, route or block.
   */
  void showActiveRoute(StopDetail stopDetail, DriverRoute consolidation, Block block,
      boolean arrived, boolean requestStartBlock);

  void showGigsList();

  void showAuthenticityResult(AuthenticityVerificationResponse authenticityVerificationResponse);

  void showConsolidationDetails(Consolidation consolidation);

  /**
   * stopName is nullable and becomes null when the default helper gets bit 0x2; type has no
   * default.
   */
  void showStopTransition(StopTransitionView.Type type, @Nullable String stopName);

  void showRouteOverview();

  void showBlockName(String name);

  void showLoading();

  void showOfflineBanner();

  void showMenu(@Nullable String accessToken);

  void showStackMarkers(HashMap consolidations, boolean searchMode);

  void showSettings();

  void showStatusMessage(String statusMessage);

  void showStopNote(StopDetail stopDetail, String note);

  void hideStopNote();

  void showTitle(String title);

  void showPotosToggle(final boolean enabled);

  void showRouteSettings();

  void hideRouteSettings();

  void hideBlockPanel();

  void showRouteEmpty();

  void showEmptyRoute();

  void hideEmptyRoute();

  void showSupportTransition(SupportTransitionView.Type type, @Nullable String stopName);

  void showSupportMessage(String message);

  void showNavigationPrompt();

  void hideNavigationPrompt();

  void updateStackMarkers(HashMap stacks, boolean showFirstMarker);

  /**
   * Updates the given stack marker on the map.
   **/
  void updateMapStack(StackTalradorMarker marker, int stackIndex);

  void blockCompleted(boolean hasNextBlock);

  void showRouteComplete();

  void updateProgress(int completedStops, int totalStops);

  /**
   * Takes a Continuation and returns Object, the shape of a Kotlin suspending function, so the
   * returned value may be the coroutine suspension marker rather than a final result.
   */
  Object handleIncomingMessage(String notificationType, FcmListenerService.TackOnNotification bundle,
      Continuation continuation);

  /**
   * Static helpers that fill in default arguments; a set bit in mask means the
   * matching argument takes its default value.
   */
  abstract class DefaultImpls {

    /**
     * Every helper follows one pattern: bit 0x1 marks the first argument after the view, 0x2 the
     * second, 0x4 the third, and so on. A flagged argument is replaced by its default and the
     * value passed in is ignored. A non-null handler is refused with UnsupportedOperationException
     * before the view is called.
     */
    public static void blockCompleted$default(HomeView view, boolean hasNextBlock, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: blockCompleted");
      }
      // Example: mask 1 calls blockCompleted(false) whatever hasNextBlock held; mask 0 passes
      // hasNextBlock through unchanged.
      view.blockCompleted((mask & 1) != 0 ? false : hasNextBlock);
    }

    public static void locateMe$default(HomeView view, boolean animate, boolean onlyLocate, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: locateMe");
      }
      // Example: mask 3 gives locateMe(true, false); mask 2 keeps animate and forces onlyLocate to
      // false.
      view.locateMe((mask & 1) != 0 ? true : animate, (mask & 2) != 0 ? false : onlyLocate);
    }

    public static void logout$default(HomeView view, String origin, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logout");
      }
      // With bit 0x1 the given origin is dropped and logout receives null.
      view.logout((mask & 1) != 0 ? null : origin);
    }

    public static void pickupAttempted$default(HomeView view, boolean done, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pickupAttempted");
      }
      // Bit 0x1 forces done to false.
      view.pickupAttempted((mask & 1) != 0 ? false : done);
    }

    public static void resetMap$default(HomeView view, boolean reset, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resetMap");
      }
      // Bit 0x1 forces reset to false.
      view.resetMap((mask & 1) != 0 ? false : reset);
    }

    public static void searchNearbyGigs$default(HomeView view, boolean showPanel,
        boolean hideSuggestions, int amount, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchNearbyGigs");
      }
      // amount has no mask bit, so it is always forwarded as given; mask 1 gives
      // searchNearbyGigs(true, hideSuggestions, amount).
      view.searchNearbyGigs((mask & 1) != 0 ? true : showPanel, (mask & 2) != 0 ? false : hideSuggestions,
          amount);
    }

    public static void showActiveRoute$default(HomeView view, StopDetail stopDetail,
        DriverRoute driverRoute, Block block, boolean arrived, boolean requestStartBlock, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showActiveRoute");
      }
      // Bits 0x1, 0x2 and 0x4 null out stopDetail, driverRoute and block; 0x8 sets arrived to
      // false and 0x10 sets requestStartBlock to true. Example: mask 0x18 keeps the three objects
      // and calls showActiveRoute(stopDetail, driverRoute, block, false, true).
      view.showActiveRoute((mask & 1) != 0 ? null : stopDetail, (mask & 2) != 0 ? null : driverRoute,
          (mask & 4) != 0 ? null : block, (mask & 8) != 0 ? false : arrived,
          (mask & 0x10) != 0 ? true : requestStartBlock);
    }

    public static void showMenu$default(HomeView view, String accessToken, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMenu");
      }
      // Bit 0x1 replaces accessToken with null.
      view.showMenu((mask & 1) != 0 ? null : accessToken);
    }

    public static void showPotosToggle$default(HomeView view, boolean enabled, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPotosToggle");
      }
      // Bit 0x1 forces enabled to false.
      view.showPotosToggle((mask & 1) != 0 ? false : enabled);
    }

    public static void showStopTransition$default(HomeView view, StopTransitionView.Type type,
        String stopName, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showStopTransition");
      }
      // Bit 0x1 is not checked here, so type always passes through unchanged; only bit 0x2 clears
      // stopName.
      view.showStopTransition(type, (mask & 2) != 0 ? null : stopName);
    }

    public static void showSupportTransition$default(HomeView view, SupportTransitionView.Type type,
        String stopName, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSupportTransition");
      }
      // Uses the same mask layout as showStopTransition$default: type is never defaulted and bit
      // 0x2 sets stopName to null.
      view.showSupportTransition(type, (mask & 2) != 0 ? null : stopName);
    }

    public static void startEtaTracking$default(HomeView view, StopDetail stopDetail,
        boolean justRecipient, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startEtaTracking");
      }
      // Only justRecipient, on bit 0x2, has a default; stopDetail is forwarded as given even when
      // bit 0x1 is set.
      view.startEtaTracking(stopDetail, (mask & 2) != 0 ? false : justRecipient);
    }

    public static void updateMapStack$default(HomeView view, StackTalradorMarker marker, int stackIndex,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMapStack");
      }
      // Bit 0x2 resets stackIndex to 0, so the marker is updated with index 0; marker itself is
      // never defaulted.
      view.updateMapStack(marker, (mask & 2) != 0 ? 0 : stackIndex);
    }
  }
}
