/*
 * View lookup used by hand-written view bindings: the child with the given id under the root, or
 * null when the layout has none (androidx ViewBindings does the search).
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingUtils {

    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
