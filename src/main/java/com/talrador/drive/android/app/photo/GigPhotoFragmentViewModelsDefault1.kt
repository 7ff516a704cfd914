/*
 * Each call returns the fragment this producer was constructed with.
 */
package com.talrador.drive.android.app.photo

import androidx.fragment.app.Fragment

class GigPhotoFragmentViewModelsDefault1(
    private val thisViewModels: Fragment,
) : (() -> Fragment) {
    override fun invoke(): Fragment = thisViewModels
}
