/*
 * Forwards each emitted ETA string to both the route card and the active route fragment, skipping
 * blank values.
 */
package com.talrador.drive.android.app.home

import kotlinx.coroutines.flow.FlowCollector

internal class EtaCollector(private val fragment: HomeFragment) : FlowCollector<String> {
    suspend fun updateEta(eta: String) {
        if (eta.isBlank()) return
        fragment.binding?.activeRouteCard?.setEtaText(eta)
        fragment.activeRouteFragment?.setEta(eta)
    }

    override suspend fun emit(value: String) {
        updateEta(value)
    }
}
