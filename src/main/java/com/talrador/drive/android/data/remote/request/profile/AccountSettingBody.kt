/*
 * Pairs one setting name with its string value for serialization.
 */
package com.talrador.drive.android.data.remote.request.profile

import kotlinx.serialization.Serializable

@Serializable
data class AccountSettingBody(
    val setting: String,
    val value: String
) : java.io.Serializable
