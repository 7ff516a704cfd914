/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.talrador.drive.android.app.views

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
