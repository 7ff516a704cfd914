/*
 * Models a status payload decoded with kotlinx.serialization and reduces it to one yes/no health
 * check. Every field has a default, so absent keys decode to empty values instead of failing.
 */
package com.talrador.drive.android.app.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemStatusResponse(
    val status: Status = Status(),
    val components: List<Component> = emptyList()
) {
    @Serializable
    data class Status(
        val description: String = "",
        val indicator: String = ""
    )

    @Serializable
    data class Component(
        val status: String = "",
        val name: String = ""
    )

    // Both the first "Core Platform" and the first "Main API" component must report "operational".
    fun isSystemOperational(): Boolean = components.firstOrNull { it.name == CORE_PLATFORM_NAME }?.status == STATUS_OPERATIONAL &&
       components.firstOrNull { it.name == MAIN_API_NAME }?.status == STATUS_OPERATIONAL

    /**
     * Comparisons are exact and case-sensitive; an empty components list or a missing named
     * component gives null, so the check returns false.
     */
    companion object {
        private const val CORE_PLATFORM_NAME = "Core Platform"
        private const val MAIN_API_NAME = "Main API"
        private const val STATUS_OPERATIONAL = "operational"
    }
}
