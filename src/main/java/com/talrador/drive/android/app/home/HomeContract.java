package com.talrador.drive.android.app.home;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.talrador.drive.android.app.ResultCallback;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorMarker;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.model.BasicLocation;
import com.talrador.drive.android.app.data.model.Block;
import com.talrador.drive.android.app.data.model.Consolidation;
import com.talrador.drive.android.app.data.model.DriverActionData;
import com.talrador.drive.android.app.data.model.GigDetail;
import com.talrador.drive.android.app.data.model.GigTalradorMarker;
import com.talrador.drive.android.app.data.model.ProfileLite;
import com.talrador.drive.android.app.data.model.Stack;
import com.talrador.drive.android.app.data.model.StackTalradorMarker;
import com.talrador.drive.android.app.data.model.StopDetail;
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody;
import com.talrador.drive.android.app.data.remote.model.CancelGigBody;
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.views.StopTransitionView;

import api.SupportChatApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface HomeContract extends ResultCallback {

  GigTalradorMarker createGigMarker(Consolidation consolidation);

  SupportChatApi getSupportChatApi();

  void addDeliveryDetails(List stops, boolean refresh, boolean tackOn);

  void onActivityCreated();

  void updateStop(int stopId, String status, String message);

  TalradorMarker createConsolidationMarker(Consolidation consolidation, LatLng position);

  void updateStopStatus(int stopId, boolean completed, String message);

  void setTrackingEnabled(boolean enabled);

  TalradorRoomRepository getRoomRepository();

  void onActivityResumed();

  void forceLocationUpdate();

  void syncStops(List stops, List gigs);

  void toggleTrackingService();

  void showGigDetail(GigDetail gigDetail);

  void nearDeliveryController(List stops, boolean tackOn);

  /**
   * Methods taking a Continuation follow the Kotlin suspend convention. The result is either
   * returned directly or delivered later through the continuation, so the Object returned may be
   * the suspension marker rather than a result.
   */
  Object fetchStopDetail(int stopId, Continuation continuation);

  void clearApp();

  void confirmPickupController(List stops, DateTime pickedUpAt, boolean tackOn);

  void showConsolidation(Consolidation consolidation);

  void reportIssue(String stopId, String category, String reason, String note, String source);

  int getStopCount(List stops);

  void setSelectedStop(Integer stopIndex);

  void loadDriverRoute(boolean refresh, boolean silent);

  void contactSupport(String subject, String message);

  void selectStop(int stopIndex);

  int getCurrentStopIndex();

  LatLng getCurrentLocation();

  boolean isStopCompleted(int stopId);

  void hideActiveStops();

  void endBlock(Block block, String reason, List stops, CancelOfferBody body);

  void cancelBidWithReason(int gigId, Integer offerId, CancelOfferBody body, boolean reload);

  Object refreshStop(int stopId, Continuation continuation);

  /**
   * online is a boxed Boolean, so null can be passed for it; getDriverRoute$default passes null
   * when mask bit 8 is set.
   */
  void getDriverRoute(boolean forceRefresh, boolean silent, boolean showLoading, Boolean online,
      HomePresenter.DrivingState drivingState);

  void showStopTransition(StopTransitionView.Type type, String stopName);

  void cancelGigWithOffer(GigDetail gigDetail, CancelOfferBody body, boolean reload);

  void tackOnReceived(String notificationType, FcmListenerService.TackOnNotification notification,
      boolean silent);

  void createStackEndMarkers(HashMap stacks, int startIndex);

  void showActiveStops();

  Object loadBlock(Integer blockId, Continuation continuation);

  void onRouteReset();

  void startBlock(Block block, boolean force);

  ProfileLite getProfile();

  void cancelGigs(List gigs, CancelGigBody body);

  void stopWorker();

  void rejectStreetside();

  void getAccessToken();

  void showRoutesSettings();

  void toggleDriverRouteVisibility();

  void findNearbyGigs();

  void setOnline(boolean online);

  void requestLogout();

  void updateStackMarker(StackTalradorMarker marker, int stackIndex);

  void selectStack(StackTalradorMarker marker);

  Object saveRecipientContacted(int stopId, boolean contacted, Continuation continuation);

  void arrivedAtDeliveryController(List stops, boolean tackOn, DateTime arrivedAt);

  void forceStartBlock(Block block, boolean force, List stops, List gigs);

  StackTalradorMarker createStackMarker(Stack stack);

  void showStops(List stops);

  BasicLocation getBlockLocation(Block block);

  void moveStop(ArrayList stops, int fromIndex, int toIndex, StopDetail stopDetail, boolean save);

  Object saveStops(List stops, Continuation continuation);

  Object cancelCollection(List stops, CancelCollectionBody body, Continuation continuation);

  Pair getDriverRouteDetails(boolean includeCompleted);

  Object saveStopNote(int stopId, String note, Continuation continuation);

  DriverPreferences getDriverPreferences();

  void setNavigationActive(boolean active);

  void clearRoute();

  void refreshRoute();

  void markItemsPickedUp(List items);

  void navigateToStop(StopDetail stopDetail);

  void declineGig(GigDetail gigDetail, CancelOfferBody body, boolean reload);

  void cancelGig(GigDetail gigDetail, CancelGigBody body);

  ActiveRouteFragment getActiveRouteFragment();

  void enrouteToPickupController(List stops, boolean tackOn);

  void arrivedAtPickupController(List stops, boolean tackOn, DriverActionData actionData,
      DateTime arrivedAt);

  List filterActiveStops(List stops);

  void stopLocationUpdates();

  void startLocationUpdates();

  Object confirmDelivery(List stops, boolean tackOn, DateTime deliveredAt, boolean attempted,
      List attachments, Continuation continuation);

  void moveCamera(LatLngBounds bounds, boolean animate, int padding);

  void release();

  void nearPickupController(List stops, boolean tackOn);

  /**
   * Static helpers that fill in default arguments; a set bit in mask means the
   * matching argument takes its default value.
   */
  abstract class DefaultImpls {

    /**
     * Bit n of mask matches argument n+1 after contract: 1 = stops, 2 = refresh, 4 = tackOn. Bits
     * for arguments that have no default, like 1 here, are ignored. Example: mask 6 calls
     * addDeliveryDetails(stops, false, false) whatever refresh and tackOn were.
     */
    public static void addDeliveryDetails$default(HomeContract contract, List stops, boolean refresh,
        boolean tackOn, int mask, Object handler) {
      // handler must be null. Any other value throws UnsupportedOperationException before the
      // contract is called; every helper below keeps this rule.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addDeliveryDetails");
      }
      contract.addDeliveryDetails(stops, (mask & 2) != 0 ? false : refresh, (mask & 4) != 0 ? false : tackOn);
    }

    /**
     * arrivedAt has no default, so bit 4 is ignored and arrivedAt is always forwarded as given.
     */
    public static void arrivedAtDeliveryController$default(HomeContract contract, List stops,
        boolean tackOn, DateTime arrivedAt, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: arrivedAtDeliveryController");
      }
      contract.arrivedAtDeliveryController(stops, (mask & 2) != 0 ? false : tackOn, arrivedAt);
    }

    /**
     * mask 6 sends tackOn false and actionData null. arrivedAt (bit 8) is never replaced.
     */
    public static void arrivedAtPickupController$default(HomeContract contract, List stops,
        boolean tackOn, DriverActionData actionData, DateTime arrivedAt, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: arrivedAtPickupController");
      }
      contract.arrivedAtPickupController(stops, (mask & 2) != 0 ? false : tackOn,
          (mask & 4) != 0 ? null : actionData, arrivedAt);
    }

    /**
     * Only reload (bit 8) has a default, and it is true, unlike the false defaults elsewhere. mask
     * 8 reloads even when reload was passed as false.
     */
    public static void cancelBidWithReason$default(HomeContract contract, int gigId, Integer offerId,
        CancelOfferBody body, boolean reload, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelBidWithReason");
      }
      contract.cancelBidWithReason(gigId, offerId, body, (mask & 8) != 0 ? true : reload);
    }

    /**
     * Bits 2, 4, 8 and 0x10 default tackOn, deliveredAt, attempted and attachments; the
     * continuation is always passed through. Example: mask 0x14 keeps tackOn and attempted but
     * sends null deliveredAt and null attachments.
     */
    public static Object confirmDelivery$default(HomeContract contract, List stops, boolean tackOn,
        DateTime deliveredAt, boolean attempted, List attachments, Continuation continuation, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: confirmDelivery");
      }
      return contract.confirmDelivery(stops, (mask & 2) != 0 ? false : tackOn,
          (mask & 4) != 0 ? null : deliveredAt, (mask & 8) != 0 ? false : attempted,
          (mask & 0x10) != 0 ? null : attachments, continuation);
    }

    /**
     * The argument order differs from the other controller helpers: pickedUpAt is bit 2 and tackOn
     * is bit 4.
     */
    public static void confirmPickupController$default(HomeContract contract, List stops,
        DateTime pickedUpAt, boolean tackOn, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: confirmPickupController");
      }
      contract.confirmPickupController(stops, (mask & 2) != 0 ? null : pickedUpAt,
          (mask & 4) != 0 ? false : tackOn);
    }

    /**
     * startIndex falls back to 0 under bit 2; stacks is always forwarded.
     */
    public static void createStackEndMarkers$default(HomeContract contract, HashMap stacks,
        int startIndex, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createStackEndMarkers");
      }
      contract.createStackEndMarkers(stacks, (mask & 2) != 0 ? 0 : startIndex);
    }

    /**
     * block (bit 1) is always forwarded. reason, stops and body each fall back to null
     * independently, so mask 0xE nulls all three.
     */
    public static void endBlock$default(HomeContract contract, Block block, String reason, List stops,
        CancelOfferBody body, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: endBlock");
      }
      contract.endBlock(block, (mask & 2) != 0 ? null : reason, (mask & 4) != 0 ? null : stops,
          (mask & 8) != 0 ? null : body);
    }

    public static void enrouteToPickupController$default(HomeContract contract, List stops,
        boolean tackOn, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enrouteToPickupController");
      }
      contract.enrouteToPickupController(stops, (mask & 2) != 0 ? false : tackOn);
    }

    /**
     * Only force has a default; stops and gigs are forwarded as given even if their bits are set.
     */
    public static void forceStartBlock$default(HomeContract contract, Block block, boolean force,
        List stops, List gigs, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forceStartBlock");
      }
      contract.forceStartBlock(block, (mask & 2) != 0 ? false : force, stops, gigs);
    }

    /**
     * Here the first argument has a default, so bit 1 is used. mask 0x1F ignores every passed
     * value and calls getDriverRoute(false, false, true, null, DrivingState.NONE).
     */
    public static void getDriverRoute$default(HomeContract contract, boolean forceRefresh,
        boolean silent, boolean showLoading, Boolean online, HomePresenter.DrivingState drivingState,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDriverRoute");
      }
      contract.getDriverRoute((mask & 1) != 0 ? false : forceRefresh, (mask & 2) != 0 ? false : silent,
          (mask & 4) != 0 ? true : showLoading, (mask & 8) != 0 ? null : online,
          (mask & 0x10) != 0 ? HomePresenter.DrivingState.NONE : drivingState);
    }

    /**
     * mask 1 forces includeCompleted to false.
     */
    public static Pair getDriverRouteDetails$default(HomeContract contract, boolean includeCompleted,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDriverRouteDetails");
      }
      return contract.getDriverRouteDetails((mask & 1) != 0 ? false : includeCompleted);
    }

    /**
     * refresh defaults to true under bit 1, so mask 3 means refresh = true and silent = false.
     */
    public static void loadDriverRoute$default(HomeContract contract, boolean refresh, boolean silent,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadDriverRoute");
      }
      contract.loadDriverRoute((mask & 1) != 0 ? true : refresh, (mask & 2) != 0 ? false : silent);
    }

    public static void nearDeliveryController$default(HomeContract contract, List stops,
        boolean tackOn, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nearDeliveryController");
      }
      contract.nearDeliveryController(stops, (mask & 2) != 0 ? false : tackOn);
    }

    public static void nearPickupController$default(HomeContract contract, List stops,
        boolean tackOn, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nearPickupController");
      }
      contract.nearPickupController(stops, (mask & 2) != 0 ? false : tackOn);
    }

    /**
     * stopId is always forwarded; bit 2 turns contacted into false, and the continuation is passed
     * through unchanged.
     */
    public static Object saveRecipientContacted$default(HomeContract contract, int stopId,
        boolean contacted, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveRecipientContacted");
      }
      return contract.saveRecipientContacted(stopId, (mask & 2) != 0 ? false : contacted, continuation);
    }

    /**
     * type is required; bit 2 clears stopName to null.
     */
    public static void showStopTransition$default(HomeContract contract, StopTransitionView.Type type,
        String stopName, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showStopTransition");
      }
      contract.showStopTransition(type, (mask & 2) != 0 ? null : stopName);
    }

    public static void startBlock$default(HomeContract contract, Block block, boolean force, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startBlock");
      }
      contract.startBlock(block, (mask & 2) != 0 ? false : force);
    }

    /**
     * silent sits at bit 4 because it is the third argument. notificationType and notification
     * have no default, so bits 1 and 2 are ignored.
     */
    public static void tackOnReceived$default(HomeContract contract, String notificationType,
        FcmListenerService.TackOnNotification notification, boolean silent, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tackOnReceived");
      }
      contract.tackOnReceived(notificationType, notification, (mask & 4) != 0 ? false : silent);
    }
  }
}
