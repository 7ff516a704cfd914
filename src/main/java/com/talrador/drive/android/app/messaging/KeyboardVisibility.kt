package com.talrador.drive.android.app.messaging

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Reports whether the soft keyboard is shown over a fragment's view: the view's window insets are
 * read each time they change, and [onChange] gets true while the IME inset is visible.
 */
object KeyboardVisibility {
    fun observe(fragment: Fragment, onChange: (Boolean) -> Unit) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            val view = fragment.view ?: return@observe
            if (owner == null) return@observe
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                onChange(insets.isVisible(WindowInsetsCompat.Type.ime()))
                insets
            }
        }
    }
}
