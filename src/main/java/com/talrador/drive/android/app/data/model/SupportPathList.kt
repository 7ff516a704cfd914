/*
 * Groups a list of support paths with a separate flat list of views.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SupportPathList(
    var paths: List<SupportPath>,
    var views: List<SupportView>
): java.io.Serializable
