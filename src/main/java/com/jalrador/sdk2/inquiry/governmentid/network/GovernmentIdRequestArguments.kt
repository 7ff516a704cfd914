package com.jalrador.sdk2.inquiry.governmentid.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The arguments a government-id submit is sent with, kept by the state that submits them. No file
 * reads a member of it.
 */
@Parcelize
class GovernmentIdRequestArguments : Parcelable
