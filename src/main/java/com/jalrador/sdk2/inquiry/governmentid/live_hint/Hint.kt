package com.jalrador.sdk2.inquiry.governmentid.live_hint

import android.os.Parcelable

/**
 * A live hint shown over the government-id camera while the user frames the id.
 */
sealed interface Hint : Parcelable
