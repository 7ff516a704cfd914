/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.talrador.drive.android.app.menu

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override operator fun invoke(): Fragment = fragment
}
