package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The deployment's attachment settings: whether the end user may send files to the agent.
 */
@Parcelize
data class AttachmentConfiguration(val endUserToAgent: Boolean = false) : Parcelable
