package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable

/**
 * The style of a select box of a UI step (a select input's `InputSelectComponentStyle`); no member
 * is read yet.
 */
interface InputSelectBoxComponentStyle : Parcelable
