/*
 * Pairs a permission with its result and parcels both as enum names, so the pair can be written to
 * and restored from a Parcel.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.os.Parcel
import android.os.Parcelable

internal data class PermissionState(
  private val permission: Permission,
  val result: PermissionResult,
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(permission.name)
    dest.writeString(result.name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PermissionState> =
      object : Parcelable.Creator<PermissionState> {
        // Reads the fields in the order writeToParcel writes them. A null string or an unknown
        // enum name throws, so renaming a constant breaks parcels written with the old name.
        override fun createFromParcel(parcel: Parcel): PermissionState {
          return PermissionState(
            permission = Permission.valueOf(parcel.readString()!!),
            result = PermissionResult.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<PermissionState?> = arrayOfNulls(size)
      }
  }
}
