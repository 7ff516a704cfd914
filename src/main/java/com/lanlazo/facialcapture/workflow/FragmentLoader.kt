/*
 * Switches the screen fragment shown in a container and layers overlay fragments on top of it.
 * Overlays are marked by an "OVERLAY_" tag prefix, and that prefix is the only way removeOverlays
 * finds them. showScreen clears every overlay in its own commit before it replaces the container
 * content.
 */
package com.lanlazo.facialcapture.workflow

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FragmentLoader {
    @JvmStatic
    @JvmOverloads
    fun showScreen(
        @IdRes containerId: Int,
        fragmentManager: FragmentManager,
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        // Clears the overlays first so none of them stays above the new screen.
        removeOverlays(fragmentManager)

        fragmentManager.beginTransaction().also { transaction ->
            val fragmentTag = fragment::class.java.simpleName

            // The class simple name is both the back-stack entry name and the fragment tag, so two
            // screens of one class share a tag.
            if (addToBackStack) transaction.addToBackStack(fragmentTag)
            transaction.replace(containerId, fragment, fragmentTag)
            transaction.commit()
        }
    }

    @JvmStatic
    fun removeOverlays(fragmentManager: FragmentManager)
    {
        // Fragments with a null tag count as non-overlays and stay in place.
        fragmentManager.beginTransaction().also{ transaction ->
            fragmentManager.fragments
                .filter{ it.tag?.startsWith("OVERLAY_")?: false}
                .forEach{ transaction.remove(it) }

            transaction.commit()
        }
    }

    @JvmStatic
    fun showOverlay(
        @IdRes containerId: Int,
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        fragmentManager.beginTransaction().also { transaction ->
            val fragmentTag = "OVERLAY_" + fragment::class.java.simpleName

            // Adding instead of replacing keeps the current screen underneath the overlay.
            transaction.add(containerId, fragment, fragmentTag)
            transaction.commit()
        }
    }
}
