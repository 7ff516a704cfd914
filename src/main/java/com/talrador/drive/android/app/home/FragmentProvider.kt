/*
 * Wraps a fixed fragment as a provider that returns the same instance each time.
 */
package com.talrador.drive.android.app.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
