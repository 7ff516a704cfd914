package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable

/**
 * The attributes of one server-described UI component (its texts, prefills and flags); each
 * component config has its own kind.
 */
interface UiComponentAttributes : Parcelable
