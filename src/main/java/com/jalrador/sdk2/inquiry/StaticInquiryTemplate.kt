package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A template the inquiry is created from without the server's template lookup; it travels on the
 * inquiry's state while the inquiry is created. No member is read yet.
 */
@Parcelize
class StaticInquiryTemplate : Parcelable
