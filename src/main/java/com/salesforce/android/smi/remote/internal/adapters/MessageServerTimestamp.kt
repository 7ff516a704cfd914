package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks that message timestamps should be parsed using [MessageTimestampsAdapter]
 */
@JsonQualifier
annotation class MessageServerTimestamp
