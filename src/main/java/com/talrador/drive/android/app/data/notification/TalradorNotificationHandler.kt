/*
 * Maps notification event names to actions on the home screen. Taps arrive as a Bundle of extras
 * and foreground receipts as an RxEvent, and in both paths the event string picks which calls go
 * to HomeFragment or its presenter. Both paths act through the one fragment reference given at
 * construction. When an offer is accepted in the foreground, the handler first prunes the selected
 * marker or the stacked card pager, then reloads the assigned consolidations.
 */
package com.talrador.drive.android.app.data.notification

import android.os.Bundle
import android.util.Log
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.GigTalradorMarker
import com.talrador.drive.android.app.data.model.StackTalradorMarker
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.webview.WebViewFragment

/**
 * Every handler method calls into the held HomeFragment or its presenter.
 */
class TalradorNotificationHandler(
    val homeFragment: HomeFragment,
    val routeStore: RouteStore
) {

    /**
     * When extras is null, eventName is null and no branch matches, so the tap does nothing. The
     * event is read as Any?, so only String values equal to the literals below can match.
     */
    fun handleNotificationTapped(extras: Bundle?) {
        val eventName = extras?.get("event")
        when {
            eventName == "offer_accepted" ||
                    eventName== "start_reminder" ||
                    eventName == "start_warning" ||
                    eventName == "return_initiated" -> {
                // Clears the selection and resets the map before the reload, so the reloaded
                // consolidations are drawn on a fresh view.
                homeFragment.setSelectedMarker(null)
                homeFragment.clearSelectedMarker()
                homeFragment.resetMapView()
                // A missing consolidation extra falls back to id 0.
                homeFragment.presenter.getAssignedConsolidationsWithPrimary(extras?.get("consolidation") as Int? ?: 0)
                homeFragment.searchNearbyGigs(proximityId = 0)
            }
            // Passes the whole bundle on, so proximity data stays in the extras rather than being
            // parsed here.
            eventName == "proximity_alert" -> homeFragment.restoreFromBundle(extras)
            // Rejection only deselects and searches again, and leaves the map view as it is.
            eventName == "offer_rejected" || eventName == "offer_rejected_or_removed" -> {
                homeFragment.setSelectedMarker(null)
                homeFragment.searchNearbyGigs(proximityId = 0)
            }
            eventName == "tip_received" -> homeFragment.openWebPage(WebViewFragment.Page.GIG, null)
            eventName == "driver_route_updated" || eventName == "blocks_update" -> homeFragment.resetMapView()
            eventName == "chat_message_received" -> homeFragment.onViewReady()
            eventName == "chat_message" -> homeFragment.openMessaging()
            eventName == "reminder_driver_newly_certified" -> homeFragment.openWebPage(WebViewFragment.Page.FIND_ZONES, null)
            eventName == "reminder_block_starts_soon" ||
                    eventName == "reminder_driver_promoted_from_waitlist" ||
                    eventName == "admin_action_driver_assigned" -> homeFragment.openWebPage(WebViewFragment.Page.MY_SCHEDULE, null)
            eventName == "reminder_block_end" ||
                    eventName == "reminder_block_unfilled_before_start" ||
                    eventName == "reminder_block_unfilled_after_start" ||
                    eventName == "admin_action_cancel_assigned_block" ||
                    eventName == "admin_action_block_bulk_release" ||
                    eventName == "admin_action_block_small_release" ->
                homeFragment.openWebPage(WebViewFragment.Page.FIND_BLOCKS, null)
            // Each string extra may be null, because getString returns null for absent keys. The
            // values go to the presenter unparsed.
            eventName == "price_optimized_route_request" -> {
                val consId: Int = extras?.get("consolidation") as Int? ?: 0
                val expiration: String? = extras?.getString("expiration")
                val additionalPayout: String? = extras?.getString("additional_payout")
                val additionalTime: String? = extras?.getString("additional_time_min")
                val additionalDistance: String? = extras?.getString("additional_distance_km")
                val routeId: String? = extras?.getString("route_id")
                Log.d("poto_test", "price_optimized tapped")
                // Passes silent = false explicitly, while the foreground handler leaves that
                // parameter at its default. The consolidation id goes in twice: as a string key
                // and inside the notification object.
                homeFragment.presenter.tackOnReceived(
                    consId.toString(),
                    FcmListenerService.TackOnNotification(
                        additionalPayout, additionalTime, additionalDistance, expiration, routeId, consId
                    ),
                    silent = false
                )
            }
        }
    }

    // Handles a notification received while the app is in the foreground
    fun handleNotificationReceivedInForeground(notificationEvent: RxEvent.EventNotificationReceived) {
        // Each branch catches Exception and only logs it, and offer_accepted catches inside its
        // own method, so no such exception leaves this call. Any event not listed here, including
        // tap-only ones such as chat_message, falls to the nearby-gig search.
        when (notificationEvent.event) {
            "offer_accepted" -> offerAcceptedNotificationReceived(notificationEvent.consolidationId)

            "blocks_update" -> try {
                // If resetView throws, the dialog dismissal is skipped, because both calls share
                // one try.
                homeFragment.presenter.resetView()
                homeFragment.dismissOrderVerifyDialog()
            } catch (e: Exception) {
                Log.e("Notifications", e.localizedMessage ?: "notification error")
            }

            "driver_route_updated" ->try {
                homeFragment.presenter.loadDriverRoute()
                homeFragment.dismissOrderVerifyDialog()
            } catch (e: Exception) {
                Log.e("Notifications", e.localizedMessage ?: "route error")
            }

            "driver_profile_updated" -> try {
                homeFragment.presenter.onRouteReset()
                homeFragment.dismissOrderVerifyDialog()
            } catch (e: Exception) {
                Log.e("Notifications", e.localizedMessage ?: "profile notification error")
            }

            "return_initiated" -> try {
                homeFragment.presenter.getAssignedConsolidationsWithPrimary(notificationEvent.consolidationId)
            } catch (e: Exception) {
                Log.e("Notifications", e.localizedMessage ?: "notification error")
            }

            "price_optimized_route_request" -> try {
                // Uses the tack-on data already carried by the event instead of rebuilding it from
                // extras.
                homeFragment.presenter.tackOnReceived(notificationEvent.consolidationId.toString(), notificationEvent.tackOnNotification)
            } catch (e: Exception) {
                Log.e("Notifications", e.localizedMessage ?: "notification error")
            }

            else -> try {
                homeFragment.searchNearbyGigs(proximityId = 0)
            } catch (e: Exception) {
                Log.e("Notifications", e.localizedMessage ?: "notification error")
            }
        }
    }

    /**
     * Example: id 42 with a stacked marker whose pager holds 42 at index 3 removes card 3 and then
     * reloads for 42. With a single gig marker for another consolidation, only the reload runs.
     */
    fun offerAcceptedNotificationReceived(consolidationId: Int) {
        try {
            if (homeFragment.getTalradorMarker() is GigTalradorMarker) {
                // The cast relies on getTalradorMarker returning the same marker as the type check
                // above, since the value is not stored.
                if ((homeFragment.getTalradorMarker() as GigTalradorMarker).consolidation?.id == consolidationId) {
                    homeFragment.setSelectedMarker(null)
                    homeFragment.resetMap()
                }
            } else if (homeFragment.getTalradorMarker() is StackTalradorMarker) {
                val foundPosition: Int = homeFragment.gigCardPagerAdapter.indexOfId(consolidationId)
                // A negative index skips removal, so the pager is only changed when the id is
                // present.
                if (foundPosition >= 0) {
                    homeFragment.gigCardPagerAdapter.removeItem(foundPosition)
                }
            }
            // Runs whatever marker type was selected, so assigned consolidations refresh even when
            // nothing was pruned.
            homeFragment.presenter.getAssignedConsolidationsWithPrimary(consolidationId)
        } catch (e: Exception) {
            Log.e("Notifications", e.localizedMessage ?: "notification error")
        }
    }
}
