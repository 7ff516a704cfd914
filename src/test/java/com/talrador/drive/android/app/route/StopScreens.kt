package com.talrador.drive.android.app.route

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The screens a stop opens (sheets over the stop sheet, in any fragment manager of the home screen). */
object StopScreens {

    /** The screen shown under [tag] once its view is made. */
    fun await(route: RouteRun, tag: String): Fragment {
        var found: Fragment? = null
        route.run.await(tag) { found = find(route.run.home.supportFragmentManager, tag); found?.view != null }
        return found!!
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
