/*
 * Immutable snapshot of the navigation bar flags; it is not a data class, so equals compares by
 * identity.
 */
package com.jalrador.sdk2.inquiry.shared.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class NavigationState(
  val showBackButton: Boolean,
  val showCancelButton: Boolean,
  val showNavBar: Boolean,
  val handleBackPress: Boolean,
  val isNavigationEnabled: Boolean,
) : Parcelable
