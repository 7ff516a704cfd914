/*
 * Carries a block id plus latitude and longitude; reason and hocStart are nullable and stay null
 * unless supplied.
 */
package com.talrador.drive.android.data.remote.request.block

import kotlinx.serialization.Serializable

@Serializable
data class StartBlockBody(
	private val blockId: Int,
	private val latitude: Double,
	private val longitude: Double,
	private val reason: String? = null,
	private val hocStart: Boolean? = null,
) : java.io.Serializable
