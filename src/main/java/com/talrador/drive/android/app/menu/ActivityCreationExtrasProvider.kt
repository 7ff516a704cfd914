/*
 * Supplies ViewModel creation extras, preferring the caller's producer and falling back to the
 * hosting activity's defaults.
 */
package com.talrador.drive.android.app.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {

    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
