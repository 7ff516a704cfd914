package com.talrador.drive.android.app.home

import kotlinx.coroutines.flow.FlowCollector

internal class EtaCollector(private val fragment: HomeFragment) : FlowCollector<String> {
    suspend fun updateEta(s: String) {
        // Blank values are ignored, so the route card and active route fragment only get non-blank
        // ETAs.
        if (s.isBlank()) return
        val b = fragment.binding
        b?.activeRouteCard?.setEtaText(s)
        fragment.activeRouteFragment?.setEta(s)
    }

    override suspend fun emit(value: String) {
        updateEta(value)
    }
}
