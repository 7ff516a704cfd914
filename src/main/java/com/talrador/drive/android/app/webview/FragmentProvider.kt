/*
 * Wraps a fragment as a zero-argument function that returns that same instance.
 */
package com.talrador.drive.android.app.webview

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
