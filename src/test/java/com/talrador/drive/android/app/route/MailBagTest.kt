package com.talrador.drive.android.app.route

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.views.BagMailInnovationsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * At the delivery of a gig that travels in a mail bag (listed with the route's bags), the delivery
 * step shows the bag; tapping it opens the bag's sheet with the bag's label (its last four characters),
 * which a tap on its message closes.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class MailBagTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun theDeliveryStepShowsTheBagAndItsSheetTheBagsLabel() {
        route.start(at = 39.78 to -89.65)
        route.backend.putInBag(route.gigId, "MI-BAG-4821")
        val sheet = StopScreens.openDelivery(route)
        var bags: RecyclerView? = null
        route.run.await("the bags of the delivery step") {
            bags = route.run.views(sheet, RecyclerView::class.java).firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
            bags != null
        }
        // The generated layouts give the step's rows no size: the bag list is laid out at its own size.
        bags!!.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        bags!!.layout(0, 0, 600, bags!!.measuredHeight)
        route.run.views(bags, BagMailInnovationsView::class.java).single().performClick()
        val bagSheet = StopScreens.await(route, "MailInnovationsBottomSheetFragment")
        assertEquals("4821", bagSheet.view!!.findViewById<TextView>(R.id.label_text).text.toString())
        bagSheet.view!!.findViewById<View>(R.id.message_2).performClick()
        route.run.await("the bag sheet closed") {
            route.run.home.supportFragmentManager.findFragmentByTag("MailInnovationsBottomSheetFragment") == null
        }
    }
}
