/*
 * Bundles all support paths with a separate list of views, both read-only and serializable.
 */
package com.talrador.drive.android.app.support.model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class SupportPathList(
    val paths: List<SupportPath>,
    val views: List<SupportView>
) : Serializable
