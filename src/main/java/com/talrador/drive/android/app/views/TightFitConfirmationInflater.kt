/*
 * Inflates the tight-fit confirmation bottom sheet and wraps its root and its required compose
 * view in a binding object.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetTightFitConfirmationBinding
import androidx.viewbinding.ViewBindings

internal object TightFitConfirmationInflater {
    @JvmStatic
    fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): BottomsheetTightFitConfirmationBinding {
        // Inflated without attaching so that root is the layout itself; it is added to viewGroup
        // afterwards only when asked, and viewGroup must then be non-null.
        val root = layoutInflater.inflate(R.layout.bottomsheet_tight_fit_confirmation, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(root)
        }
        return bind(root)
    }

    @JvmStatic
    fun bind(view: View): BottomsheetTightFitConfirmationBinding {
        val id = R.id.compose_view
        // A missing compose_view fails at once with its resource name.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        // The view passed in must be the layout's ConstraintLayout root, or the cast throws.
        return BottomsheetTightFitConfirmationBinding(view as ConstraintLayout, composeView)
    }

}
