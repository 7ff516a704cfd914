/*
 * Map from selfie pose to its PoseConfig, parcelled as an entry count followed by each pose's enum
 * name and then that pose's PoseConfig fields. The creator rebuilds the map by reading the same
 * sequence. getConfig falls back to PoseConfig.Default for a pose with no entry.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

internal data class PoseConfigs(
  val poseConfigs: Map<Selfie.Pose, PoseConfig>,
) : Parcelable {
  class PoseConfigsCreator : Creator<PoseConfigs> {
    override fun createFromParcel(parcel: Parcel): PoseConfigs {
      val poseConfigs = mutableMapOf<Selfie.Pose, PoseConfig>()
      repeat(parcel.readInt()) {
        // valueOf throws if the stored name matches no Pose constant, and a null string throws on
        // the non-null assertion.
        poseConfigs[Selfie.Pose.valueOf(parcel.readString()!!)] = PoseConfig.CREATOR.createFromParcel(parcel)
      }
      return PoseConfigs(
        poseConfigs = poseConfigs,
      )
    }

    override fun newArray(size: Int): Array<PoseConfigs?> = arrayOfNulls(size)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(poseConfigs.size)
    poseConfigs.forEach {
      dest.writeString(it.key.name)
      it.value.writeToParcel(dest, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Creator<PoseConfigs> = PoseConfigsCreator()
  }

  fun getConfig(pose: Selfie.Pose): PoseConfig = poseConfigs[pose] ?: PoseConfig.Default
}
