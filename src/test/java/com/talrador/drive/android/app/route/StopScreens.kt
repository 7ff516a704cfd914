package com.talrador.drive.android.app.route

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DeliveryNotes
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.views.ActiveActionView
import com.talrador.drive.android.app.views.ActiveRouteView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation

/** The screens a stop opens (sheets over the stop sheet, in any fragment manager of the home screen). */
object StopScreens {

    /** Accepts the map's navigation terms, starts the route and waits for the navigator's ETA on its card. */
    fun startWithEta(route: RouteRun) {
        var terms: AlertDialog? = null
        route.run.await("the navigation terms") {
            terms = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
            terms != null
        }
        terms!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val card = route.startRoute()
        val notice = card.context.getString(R.string.eta_notice)
        route.run.await("the ETA on the card") { route.run.texts(card).any { it.startsWith(notice) } }
    }

    /**
     * The gig was picked up and the driver has reached its delivery address (its events say so, as
     * the driver's earlier run posted them; [arrived] false: is on the way to it); the app opens again (HomeActivity,
     * as the launcher starts it) and the driver opens the delivery stop from the card. Gives the stop sheet.
     */
    fun openDelivery(route: RouteRun, arrived: Boolean = true): ActiveRouteView {
        route.backend.addGigEvents(route.gigId, *pickedUp, *if (arrived) arrayOf("talrador_at_delivery") else arrayOf())
        return reopenStop(route)
    }

    /** The app opens again (the last home screen closed, as the phone destroys it) and the driver opens the card's stop. */
    fun reopenStop(route: RouteRun): ActiveRouteView {
        val old = route.run.home
        old.finish()
        ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(old); callActivityOnDestroy(old) }
        route.run.home = Robolectric.buildActivity(HomeActivity::class.java, old.intent).setup().get()
        val row = route.card().findViewById<TextView>(R.id.first_row_text)!!
        route.run.await("the stop on the card") { row.isShown && row.text.isNotEmpty() }
        row.performClick()
        var sheet: ActiveRouteView? = null
        route.run.await("the stop sheet") {
            sheet = (route.run.home.supportFragmentManager.findFragmentByTag("ActiveRouteFragment") as? ActiveRouteFragment)?.activeRouteView
            sheet?.binding?.supportButton?.hasOnClickListeners() == true && route.dataTexts(sheet).any { it.isNotEmpty() }
        }
        return sheet!!
    }

    /** The events of a gig picked up and on its way to its delivery. */
    val pickedUp = arrayOf("talrador_on_way_to_pickup", "talrador_at_pickup", "pickup_confirmed", "talrador_on_way_to_delivery")

    /**
     * Opens the step of the stop [sheet] whose row shows the title [title] (a string resource), once it shows and
     * can be tapped: a render of the sheet adds a step's row before it wires the row's tap (in between it reads the
     * stop's record on another thread), so a tap that comes first does nothing.
     */
    fun openStep(route: RouteRun, sheet: ActiveRouteView, title: Int) {
        var step: ActiveActionView? = null
        route.run.await("the step \"${sheet.context.getString(title)}\"") {
            step = route.run.views(sheet, ActiveActionView::class.java).firstOrNull {
                it.isShown && sheet.context.getString(title) in route.run.texts(it) && it.binding.actionStatusIcon.hasOnClickListeners()
            }
            step != null
        }
        step!!.binding.actionStatusIcon.performClick()
    }

    /** Waits until the step row of the stop [sheet] that shows [label] (a string resource) and [text] shows its step done. */
    fun awaitDone(route: RouteRun, sheet: ActiveRouteView, label: Int, text: String = sheet.context.getString(label)) {
        route.run.await("the step \"${sheet.context.getString(label)}\" done") {
            route.run.views(sheet, ActiveActionView::class.java).any { row ->
                route.run.texts(row).containsAll(listOf(sheet.context.getString(label), text)) && row.actionState == ActiveActionView.ActionState.COMPLETE
            }
        }
    }

    /** Opens the delivery step (the first step of the delivery stop [sheet]) once it can be tapped (see [openStep]). */
    fun openDeliveryStep(route: RouteRun, sheet: ActiveRouteView) {
        var delivery: ActiveActionView? = null
        route.run.await("the delivery step") {
            delivery = route.run.views(sheet.binding.actionsContainer, ActiveActionView::class.java).firstOrNull { it.isShown }
            delivery?.binding?.actionStatusIcon?.hasOnClickListeners() == true
        }
        delivery!!.binding.actionStatusIcon.performClick()
    }

    /** The screen shown under [tag] once its view is made. */
    fun await(route: RouteRun, tag: String): Fragment {
        var found: Fragment? = null
        route.run.await(tag) { found = find(route.run.home.supportFragmentManager, tag); found?.view != null }
        return found!!
    }

    /** The delivery notes the app stored for the gig (the handoff spot or the handoff), once it stored them. */
    fun awaitDeliveryNotes(route: RouteRun, what: String): DeliveryNotes {
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        var notes: DeliveryNotes? = null
        route.run.await(what) {
            notes = runBlocking { home.talradorRoomRepository.getDeliveryNotes(route.gigId) }
            notes != null
        }
        return notes!!
    }

    private fun find(manager: FragmentManager, tag: String): Fragment? = manager.findFragmentByTag(tag)
        ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

    /** Taps the row or button of [screen] that shows [text], once it shows. */
    fun tap(route: RouteRun, screen: Fragment, text: String) {
        var target: View? = null
        route.run.await("\"$text\" on ${screen.tag}") {
            target = route.run.views(screen.view, TextView::class.java).firstOrNull { it.text.toString() == text && it.isShown }
                ?.let { clickable(it) }
            target != null
        }
        target!!.performClick()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else (view.parent as? View)?.let { clickable(it) }
}
