/*
 * Ends a block early: the block id and the category of the driver's reason.
 */
package com.talrador.drive.android.data.remote.request.block

import kotlinx.serialization.Serializable

@Serializable
data class EndBlockBody(
	private val blockId: Int,
	private val reason: String?,
) : java.io.Serializable
