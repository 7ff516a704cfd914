/*
 * Confirms the driver's commitment to a block by its id.
 */
package com.talrador.drive.android.data.remote.request.block

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmCommitmentBody(
	private val blockId: Int,
) : java.io.Serializable
