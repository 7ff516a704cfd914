package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An error the server gave for one component of a ui step (kept on the step's state); no member is read yet. */
@Parcelize
internal class ComponentError : Parcelable
