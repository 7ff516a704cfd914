/*
 * Models each step of a selfie capture flow as an immutable subclass of one sealed parent that
 * Android can write into a Parcel and rebuild later. Every subclass carries an optional backState,
 * itself a SelfieState that is parceled recursively, so one instance can hold a chain of earlier
 * steps. Each writeToParcel emits fields in a fixed order, and the matching CREATOR reads them
 * back in exactly that order. Enums travel as their names, booleans as 1/0 ints, lists as a count
 * followed by elements, and nullable errors as a 0/1 presence flag. Capture-phase steps share
 * pose, auto-capture and flash fields through PoseCaptureState or SelfieCaptureState. The mutable
 * handled flag on the parent is never written to a parcel.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.CameraProperties.FacingMode
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo
import com.jalrador.sdk2.camera.selfie.SelfieError

/**
 * Sealed, so a when over a SelfieState can name every subclass below without an else branch;
 * adding a subclass makes such exhaustive whens stop compiling until they handle it.
 */
internal sealed class SelfieState : Parcelable {

  /**
   * Step to return to; null ends the chain. Every writer passes it to writeParcelable, so
   * parceling walks the whole chain and each link is rebuilt through its own CREATOR.
   */
  abstract val backState: SelfieState?
  abstract val cameraFacingMode: FacingMode
  /**
   * Images captured so far. Steps before capture override it with an empty list, and
   * CaptureTransition forwards it from its nextState.
   */
  abstract val selfies: List<Selfie>

  /**
   * Set from outside these classes. No writeToParcel writes it, so a rebuilt state always starts
   * at false. It also sits outside every primary constructor, so a data-class copy() resets it to
   * false and it takes no part in generated equals or hashCode.
   */
  var handled: Boolean = false

  /**
   * Plain class with hand-written equals, hashCode and toString over its four constructor values;
   * both permission flags default to false when omitted.
   */
  class RestartCamera(
      val hasRequestedCameraPermissions: Boolean = false,
      val hasRequestedAudioPermissions: Boolean = false,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode
  ) : SelfieState() {

    /**
     * Writes the two permission flags as 1 or 0, then backState, then the facing mode's name; the
     * CREATOR reads the same four slots in the same order, so any reordering here must be mirrored
     * there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(if (hasRequestedCameraPermissions) 1 else 0)
      out.writeInt(if (hasRequestedAudioPermissions) 1 else 0)
      // A null backState is written as a null marker, and readParcelable returns null for it.
      out.writeParcelable(backState, flags)
      // Stored by enum name, so renaming a FacingMode constant makes FacingMode.valueOf throw when
      // reading a parcel written before the rename.
      out.writeString(cameraFacingMode.name)
    }

    override val selfies: List<Selfie> = listOf()

    /**
     * 0 tells the framework that no file descriptors are among the written contents.
     */
    override fun describeContents() = 0

    /**
     * Value equality over all four constructor values; the backState comparison delegates to that
     * link's own equals, so chains match only as far as each link's equals says they do.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RestartCamera) return false

      if (hasRequestedCameraPermissions != other.hasRequestedCameraPermissions) return false
      if (hasRequestedAudioPermissions != other.hasRequestedAudioPermissions) return false
      if (backState != other.backState) return false
      if (cameraFacingMode != other.cameraFacingMode) return false

      return true
    }

    /**
     * 31-multiplier fold in the same field order as equals, so equal instances hash equal. With
     * both flags false, Boolean.hashCode gives 1237 each: 31*1237+1237 = 39584, then 31*39584 =
     * 1227104 plus 0 for a null backState, and that result times 31 plus the facing mode's hash.
     */
    override fun hashCode(): Int {
      var result = hasRequestedCameraPermissions.hashCode()
      result = 31 * result + hasRequestedAudioPermissions.hashCode()
      result = 31 * result + (backState?.hashCode() ?: 0)
      result = 31 * result + cameraFacingMode.hashCode()
      return result
    }

    /**
     * The nested backState is printed through its own toString, so the output includes the whole
     * chain.
     */
    override fun toString(): String {
      return "RestartCamera(" +
          "hasRequestedCameraPermissions=$hasRequestedCameraPermissions, " +
          "hasRequestedAudioPermissions=$hasRequestedAudioPermissions, " +
          "backState=$backState, " +
          "cameraFacingMode=$cameraFacingMode" +
          ")"
    }

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<RestartCamera> = object : Creator<RestartCamera> {
        // Reads in the order writeToParcel wrote; any nonzero int reads as true.
        override fun createFromParcel(parcel: Parcel): RestartCamera {
          return RestartCamera(
              hasRequestedCameraPermissions = parcel.readInt() != 0,
              hasRequestedAudioPermissions = parcel.readInt() != 0,
              backState = parcel.readParcelable(RestartCamera::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!)
          )
        }

        // Typed array of nulls that the framework fills when it reads arrays of this type.
        override fun newArray(size: Int) = arrayOfNulls<RestartCamera?>(size)
      }
    }
  }

  /**
   * Has no equals override, so two instances compare by identity; the facing mode defaults to
   * User.
   */
  class ShowInstructions(
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode = FacingMode.User
  ) : SelfieState() {

    /**
     * Writes only backState and the facing name; the CREATOR reads back the same two slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
    }

    override val selfies: List<Selfie> = listOf()

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<ShowInstructions> = object : Creator<ShowInstructions> {
        override fun createFromParcel(parcel: Parcel): ShowInstructions {
          return ShowInstructions(
              backState = parcel.readParcelable(ShowInstructions::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShowInstructions?>(size)
      }
    }
  }

  /**
   * Capture holds one of these, defaulting to Disabled, and parcels it by name, so the constant
   * names are part of the stored form.
   */
  enum class FlashState {
    Disabled,
    Enabled,
    FlashOn,
    ReadyToCapture,
  }

  /**
   * Data class, so equals, hashCode, copy and toString come from its nine constructor values. The
   * override marks show that PoseCaptureState declares posesNeeded, poseConfigs,
   * autoCaptureSupported and isFlashEnabled.
   */
  data class WaitForWebRtcSetup(
      val webRtcJwt: String?,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val posesNeeded: List<Selfie.Pose>,
      override val poseConfigs: PoseConfigs,
      override val autoCaptureSupported: Boolean,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
  ) : SelfieState(), PoseCaptureState {

    /**
     * Slot order: jwt, camera properties, start timestamp, backState, pose count and names,
     * poseConfigs, auto-capture, facing, flash. webRtcJwt may be null, since writeString accepts
     * null and readString returns it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(webRtcJwt)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      // Poses go as a count followed by that many names; two poses, for example, write 2 and then
      // two strings, and the reader builds a list of that size by calling valueOf once per
      // element.
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      // PoseConfigs writes its fields inline instead of through writeParcelable, so no class
      // marker precedes them and the reader must call PoseConfigs.CREATOR directly rather than
      // readParcelable.
      poseConfigs.writeToParcel(out, flags)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override val selfies: List<Selfie> = listOf()

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<WaitForWebRtcSetup> = object : Creator<WaitForWebRtcSetup> {
        // Mirrors writeToParcel slot for slot; cameraProperties is required, so a null slot there
        // throws at the !!.
        override fun createFromParcel(parcel: Parcel): WaitForWebRtcSetup {
          return WaitForWebRtcSetup(
              webRtcJwt = parcel.readString(),
              cameraProperties = parcel.readParcelable(WaitForWebRtcSetup::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(WaitForWebRtcSetup::class.java.classLoader),
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    // Called once per counted pose, in order; the resulting List is wrapped in an
                    // ArrayList.
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              autoCaptureSupported = parcel.readInt() != 0,
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<WaitForWebRtcSetup?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Defaults: no permissions requested, auto-capture on, flash off. Its layout matches
   * WaitForWebRtcSetup without the jwt, camera properties and timestamp, and with the two
   * permission flags added at the front.
   */
  data class WaitForCameraFeed(
      val hasRequestedCameraPermissions: Boolean = false,
      val hasRequestedAudioPermissions: Boolean = false,
      override val backState: SelfieState?,
      override val posesNeeded: List<Selfie.Pose>,
      override val poseConfigs: PoseConfigs,
      override val autoCaptureSupported: Boolean = true,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean = false,
  ) : SelfieState(), PoseCaptureState {

    /**
     * The two permission flags come first, then the same backState, pose, config, auto-capture,
     * facing and flash sequence the reader expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(if (hasRequestedCameraPermissions) 1 else 0)
      out.writeInt(if (hasRequestedAudioPermissions) 1 else 0)
      out.writeParcelable(backState, flags)
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      poseConfigs.writeToParcel(out, flags)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override val selfies: List<Selfie> = listOf()

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<WaitForCameraFeed> = object : Creator<WaitForCameraFeed> {
        // Reads the flags, then backState, then the counted poses and the inline PoseConfigs, in
        // the order they were written.
        override fun createFromParcel(parcel: Parcel): WaitForCameraFeed {
          return WaitForCameraFeed(
              hasRequestedCameraPermissions = parcel.readInt() != 0,
              hasRequestedAudioPermissions = parcel.readInt() != 0,
              backState = parcel.readParcelable(WaitForCameraFeed::class.java.classLoader),
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              autoCaptureSupported = parcel.readInt() != 0,
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<WaitForCameraFeed?>(size)
      }
    }
  }

  /**
   * First pose-capture step here that carries real selfies. Its constructor order differs from its
   * parcel order, which starts with the selfies and the poses.
   */
  data class ShowPoseHint(
      override val selfies: List<Selfie>,
      override val posesNeeded: List<Selfie.Pose>,
      override val autoCaptureSupported: Boolean,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val poseConfigs: PoseConfigs,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
  ) : SelfieState(), PoseCaptureState {

    /**
     * Each selfie goes through writeParcelable after a count, so each one carries its own class
     * marker and is rebuilt through its own Creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(out, flags)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<ShowPoseHint> = object : Creator<ShowPoseHint> {
        // Reads selfies, poses, auto-capture, camera properties, timestamp, backState, configs,
        // facing and flash in writer order; named arguments let this order differ from the
        // constructor's.
        override fun createFromParcel(parcel: Parcel): ShowPoseHint {
          return ShowPoseHint(
              selfies = ArrayList(
                  List(parcel.readInt()) {
                    // !! turns readParcelable's nullable result into the non-null element type the
                    // list requires.
                    parcel.readParcelable(ShowPoseHint::class.java.classLoader)!!
                  }
              ),
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              autoCaptureSupported = parcel.readInt() != 0,
              cameraProperties = parcel.readParcelable(ShowPoseHint::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(ShowPoseHint::class.java.classLoader),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShowPoseHint?>(size)
      }
    }
  }

  /**
   * Defaults describe a face that is not yet centered: centered is false and selfieError is
   * FaceNotCentered. As a SelfieCaptureState it adds startCaptureTimestamp, startSelfieTimestamp
   * and cameraProperties to the pose fields.
   */
  data class StartCapture(
      val centered: Boolean = false,
      val selfieError: SelfieError? = SelfieError.FaceNotCentered,
      val poseScore: Float,
      val brightnessInfo: SelfieBrightnessInfo?,
      override val posesNeeded: List<Selfie.Pose>,
      override val startCaptureTimestamp: Long,
      override val autoCaptureSupported: Boolean = true,
      override val startSelfieTimestamp: Long,
      override val cameraProperties: CameraProperties,
      override val backState: SelfieState?,
      override val poseConfigs: PoseConfigs,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
  ) : SelfieState(), SelfieCaptureState {

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(if (centered) 1 else 0)
      // Nullable enum with a presence flag: 0 alone stands for null, 1 is followed by the name.
      // The reader checks the flag before reading a string, so both branches must stay in step or
      // every later slot shifts.
      if (selfieError == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeString(selfieError.name)
      }
      // Written as a raw float and read back with readFloat, with no range check either way.
      out.writeFloat(poseScore)
      // brightnessInfo may be null and comes back as null through readParcelable.
      out.writeParcelable(brightnessInfo, flags)
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      out.writeLong(startCaptureTimestamp)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(cameraProperties, flags)
      out.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(out, flags)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    override val selfies: List<Selfie> = listOf()

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<StartCapture> = object : Creator<StartCapture> {
        // Reads each slot in the order writeToParcel produced it; cameraProperties is the only
        // parcelable slot read with !!.
        override fun createFromParcel(parcel: Parcel): StartCapture {
          return StartCapture(
              centered = parcel.readInt() != 0,
              selfieError = if (parcel.readInt() == 0) null else SelfieError.valueOf(parcel.readString()!!),
              poseScore = parcel.readFloat(),
              brightnessInfo = parcel.readParcelable(StartCapture::class.java.classLoader),
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              startCaptureTimestamp = parcel.readLong(),
              autoCaptureSupported = parcel.readInt() != 0,
              startSelfieTimestamp = parcel.readLong(),
              cameraProperties = parcel.readParcelable(StartCapture::class.java.classLoader)!!,
              backState = parcel.readParcelable(StartCapture::class.java.classLoader),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<StartCapture?>(size)
      }
    }
  }

  /**
   * Holds capture timestamps and camera properties but implements only PoseCaptureState, so those
   * are its own properties rather than overrides; selfieError defaults to null here.
   */
  data class CountdownToCapture(
      val countDown: Int,
      val selfieError: SelfieError? = null,
      val startCaptureTimestamp: Long,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      val poseScore: Float,
      val brightnessInfo: SelfieBrightnessInfo?,
      override val posesNeeded: List<Selfie.Pose>,
      override val backState: SelfieState?,
      override val poseConfigs: PoseConfigs,
      override val autoCaptureSupported: Boolean,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
  ) : SelfieState(), PoseCaptureState {

    /**
     * countDown leads the parcel, followed by the selfieError presence flag and its optional name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(countDown)
      if (selfieError == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeString(selfieError.name)
      }
      out.writeLong(startCaptureTimestamp)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeFloat(poseScore)
      out.writeParcelable(brightnessInfo, flags)
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      out.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(out, flags)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    override val selfies: List<Selfie> = listOf()

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<CountdownToCapture> = object : Creator<CountdownToCapture> {
        // Same layout as the writer; the poses are read through repeat instead of List(n), which
        // produces the same list.
        override fun createFromParcel(parcel: Parcel): CountdownToCapture {
          return CountdownToCapture(
              countDown = parcel.readInt(),
              selfieError = if (parcel.readInt() == 0) null else SelfieError.valueOf(parcel.readString()!!),
              startCaptureTimestamp = parcel.readLong(),
              cameraProperties = parcel.readParcelable(CountdownToCapture::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              poseScore = parcel.readFloat(),
              brightnessInfo = parcel.readParcelable(CountdownToCapture::class.java.classLoader),
              posesNeeded = ArrayList<Selfie.Pose>().apply {
                // The count is read once, then one name per pass, appended in the order it was
                // written.
                repeat(parcel.readInt()) {
                  add(Selfie.Pose.valueOf(parcel.readString()!!))
                }
              },
              backState = parcel.readParcelable(CountdownToCapture::class.java.classLoader),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              autoCaptureSupported = parcel.readInt() != 0,
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<CountdownToCapture?>(size)
      }
    }
  }

  /**
   * Plain class that wraps the state coming next together with the pose just finished; isFlashOn
   * is a separate boolean rather than a FlashState.
   */
  class CaptureTransition(
      val nextState: SelfieState,
      val completedPose: Selfie.Pose,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode,
      val isFlashOn: Boolean
  ) : SelfieState() {

    override fun writeToParcel(out: Parcel, flags: Int) {
      // nextState is a full SelfieState parceled recursively, so it carries its own backState
      // chain next to this one's.
      out.writeParcelable(nextState, flags)
      out.writeString(completedPose.name)
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashOn) 1 else 0)
    }

    /**
     * Computed on every access from nextState, so it reports the selfies of whatever step follows
     * and stores none itself.
     */
    override val selfies: List<Selfie>
      get() = nextState.selfies

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<CaptureTransition> = object : Creator<CaptureTransition> {
        // Arguments are positional, so the read order must match both the write order and the
        // constructor order: nextState, completedPose, backState, facing, flash. A null nextState
        // throws at the !!.
        override fun createFromParcel(parcel: Parcel): CaptureTransition {
          return CaptureTransition(
              parcel.readParcelable(CaptureTransition::class.java.classLoader)!!,
              Selfie.Pose.valueOf(parcel.readString()!!),
              parcel.readParcelable(CaptureTransition::class.java.classLoader),
              FacingMode.valueOf(parcel.readString()!!),
              parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<CaptureTransition?>(size)
      }
    }
  }

  /**
   * Capture step that carries selfies and a FlashState; selfies defaults to an empty list and
   * flashState to Disabled.
   */
  data class Capture(
      val selfieError: SelfieError? = null,
      val poseScore: Float,
      val brightnessInfo: SelfieBrightnessInfo?,
      override val selfies: List<Selfie> = listOf<Selfie>(),
      override val posesNeeded: List<Selfie.Pose>,
      override val startCaptureTimestamp: Long,
      override val autoCaptureSupported: Boolean = true,
      override val startSelfieTimestamp: Long,
      override val cameraProperties: CameraProperties,
      override val backState: SelfieState?,
      override val poseConfigs: PoseConfigs,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
      val flashState: FlashState = FlashState.Disabled,
  ) : SelfieState(), SelfieCaptureState {

    /**
     * Writes the error flag and name, score, brightness, counted selfies, counted poses, both
     * timestamps around auto-capture, camera properties, backState, configs, facing and flash,
     * then flashState last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      if (selfieError == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeString(selfieError.name)
      }
      out.writeFloat(poseScore)
      out.writeParcelable(brightnessInfo, flags)
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      out.writeLong(startCaptureTimestamp)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(cameraProperties, flags)
      out.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(out, flags)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
      // Read back with FlashState.valueOf after the flash boolean, so a name that matches no
      // constant throws IllegalArgumentException.
      out.writeString(flashState.name)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<Capture> = object : Creator<Capture> {
        // Reads every slot in writer order; the trailing comma after flashState is allowed by
        // Kotlin and changes nothing.
        override fun createFromParcel(parcel: Parcel): Capture {
          return Capture(
              selfieError = if (parcel.readInt() == 0) null else SelfieError.valueOf(parcel.readString()!!),
              poseScore = parcel.readFloat(),
              brightnessInfo = parcel.readParcelable(Capture::class.java.classLoader),
              selfies = ArrayList(
                  List(parcel.readInt()) {
                    parcel.readParcelable(Capture::class.java.classLoader)!!
                  }
              ),
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              startCaptureTimestamp = parcel.readLong(),
              autoCaptureSupported = parcel.readInt() != 0,
              startSelfieTimestamp = parcel.readLong(),
              cameraProperties = parcel.readParcelable(Capture::class.java.classLoader)!!,
              backState = parcel.readParcelable(Capture::class.java.classLoader),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0,
              flashState = FlashState.valueOf(parcel.readString()!!),
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<Capture?>(size)
      }
    }
  }

  /**
   * Holds both the full selfies list and selfiesToReview, each parceled as its own counted list;
   * webRtcObjectId may be null.
   */
  class ReviewCaptures(
      override val selfies: List<Selfie>,
      val selfiesToReview: List<Selfie>,
      val webRtcObjectId: String?,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode,
  ) : SelfieState() {

    /**
     * Two counted selfie lists back to back, then the nullable object id, camera properties,
     * timestamp, backState and facing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeInt(selfiesToReview.size)
      selfiesToReview.forEach { out.writeParcelable(it, flags) }
      out.writeString(webRtcObjectId)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<ReviewCaptures> = object : Creator<ReviewCaptures> {
        override fun createFromParcel(parcel: Parcel): ReviewCaptures {
          return ReviewCaptures(
              selfies = ArrayList<Selfie>().apply {
                repeat(parcel.readInt()) {
                  add(parcel.readParcelable(ReviewCaptures::class.java.classLoader)!!)
                }
              },
              selfiesToReview = ArrayList<Selfie>().apply {
                repeat(parcel.readInt()) {
                  add(parcel.readParcelable(ReviewCaptures::class.java.classLoader)!!)
                }
              },
              webRtcObjectId = parcel.readString(),
              cameraProperties = parcel.readParcelable(ReviewCaptures::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(ReviewCaptures::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ReviewCaptures?>(size)
      }
    }
  }

  /**
   * Unlike ReviewCaptures and Submit, webRtcObjectId is non-null here, and the reader enforces
   * this with !!.
   */
  class WebRtcFinished(
      override val selfies: List<Selfie>,
      val webRtcObjectId: String,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode,
  ) : SelfieState() {

    /**
     * Counted selfies, object id, camera properties, timestamp, backState and facing, matching the
     * reader below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeString(webRtcObjectId)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<WebRtcFinished> = object : Creator<WebRtcFinished> {
        // A null object-id slot throws at the !! instead of producing an instance.
        override fun createFromParcel(parcel: Parcel): WebRtcFinished {
          return WebRtcFinished(
              selfies = ArrayList<Selfie>().apply {
                repeat(parcel.readInt()) {
                  add(parcel.readParcelable(WebRtcFinished::class.java.classLoader)!!)
                }
              },
              webRtcObjectId = parcel.readString()!!,
              cameraProperties = parcel.readParcelable(WebRtcFinished::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(WebRtcFinished::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<WebRtcFinished?>(size)
      }
    }
  }

  /**
   * Countdown step typed as SelfieCaptureState; selfieError defaults to null and auto-capture to
   * true.
   */
  data class CountdownToManualCapture(
      val countDown: Int,
      val selfieError: SelfieError? = null,
      override val cameraProperties: CameraProperties,
      override val posesNeeded: List<Selfie.Pose>,
      override val startCaptureTimestamp: Long,
      override val autoCaptureSupported: Boolean = true,
      override val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val poseConfigs: PoseConfigs,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
  ) : SelfieState(), SelfieCaptureState {

    /**
     * countDown and the error flag come first, then camera properties before the counted poses,
     * unlike CountdownToCapture, whose layout differs.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(countDown)
      if (selfieError == null) {
        out.writeInt(0)
      } else {
        out.writeInt(1)
        out.writeString(selfieError.name)
      }
      out.writeParcelable(cameraProperties, flags)
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      out.writeLong(startCaptureTimestamp)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(out, flags)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    override val selfies: List<Selfie> = listOf()

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<CountdownToManualCapture> = object : Creator<CountdownToManualCapture> {
        // Mirrors the writer order; cameraProperties is read third here, right after the error
        // slot.
        override fun createFromParcel(parcel: Parcel): CountdownToManualCapture {
          return CountdownToManualCapture(
              countDown = parcel.readInt(),
              selfieError = if (parcel.readInt() == 0) null else SelfieError.valueOf(parcel.readString()!!),
              cameraProperties = parcel.readParcelable(CountdownToManualCapture::class.java.classLoader)!!,
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              startCaptureTimestamp = parcel.readLong(),
              autoCaptureSupported = parcel.readInt() != 0,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(CountdownToManualCapture::class.java.classLoader),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<CountdownToManualCapture?>(size)
      }
    }
  }

  /**
   * Carries selfies with a minimum duration and two completion flags, both false by default; as a
   * data class, copy() can change one flag while keeping the rest.
   */
  data class FinalizeLocalVideoCapture(
      override val selfies: List<Selfie>,
      val minDurationMs: Long,
      val isDelayComplete: Boolean = false,
      val isFinalizeComplete: Boolean = false,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode,
  ) : SelfieState() {

    /**
     * Counted selfies, duration, both flags as 1/0, camera properties, timestamp, backState and
     * facing, in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeLong(minDurationMs)
      out.writeInt(if (isDelayComplete) 1 else 0)
      out.writeInt(if (isFinalizeComplete) 1 else 0)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<FinalizeLocalVideoCapture> = object : Creator<FinalizeLocalVideoCapture> {
        // Reads the same nine slots; the flags come back true for any nonzero int.
        override fun createFromParcel(parcel: Parcel): FinalizeLocalVideoCapture {
          return FinalizeLocalVideoCapture(
              selfies = ArrayList(
                  List(parcel.readInt()) {
                    parcel.readParcelable(FinalizeLocalVideoCapture::class.java.classLoader)!!
                  }
              ),
              minDurationMs = parcel.readLong(),
              isDelayComplete = parcel.readInt() != 0,
              isFinalizeComplete = parcel.readInt() != 0,
              cameraProperties = parcel.readParcelable(FinalizeLocalVideoCapture::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(FinalizeLocalVideoCapture::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<FinalizeLocalVideoCapture?>(size)
      }
    }
  }

  /**
   * Smallest selfie-carrying layout: counted selfies, camera properties, timestamp, backState and
   * facing.
   */
  class FinalizeWebRtc(
      override val selfies: List<Selfie>,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode,
  ) : SelfieState() {

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<FinalizeWebRtc> = object : Creator<FinalizeWebRtc> {
        // Rebuilds the counted selfies first, then the four remaining slots in writer order.
        override fun createFromParcel(parcel: Parcel): FinalizeWebRtc {
          return FinalizeWebRtc(
              selfies = ArrayList(
                  List(parcel.readInt()) {
                    parcel.readParcelable(FinalizeWebRtc::class.java.classLoader)!!
                  }
              ),
              cameraProperties = parcel.readParcelable(FinalizeWebRtc::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(FinalizeWebRtc::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<FinalizeWebRtc?>(size)
      }
    }
  }

  /**
   * Same slots as ReviewCaptures without selfiesToReview; webRtcObjectId may be null.
   */
  class Submit(
      override val selfies: List<Selfie>,
      val webRtcObjectId: String?,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      override val backState: SelfieState?,
      override val cameraFacingMode: FacingMode
  ) : SelfieState() {

    /**
     * The nullable object id sits between the selfies and the camera properties, and the reader
     * takes it with a plain readString.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(selfies.size)
      selfies.forEach { out.writeParcelable(it, flags) }
      out.writeString(webRtcObjectId)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeParcelable(backState, flags)
      out.writeString(cameraFacingMode.name)
    }

    override fun describeContents() = 0

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<Submit> = object : Creator<Submit> {
        // Reads the slots in writer order; only cameraProperties and the facing name are required
        // to be non-null.
        override fun createFromParcel(parcel: Parcel): Submit {
          return Submit(
              selfies = ArrayList(
                  List(parcel.readInt()) {
                    parcel.readParcelable(Submit::class.java.classLoader)!!
                  }
              ),
              webRtcObjectId = parcel.readString(),
              cameraProperties = parcel.readParcelable(Submit::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              backState = parcel.readParcelable(Submit::class.java.classLoader),
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<Submit?>(size)
      }
    }
  }

  /**
   * Pose-capture step with timestamps, score and brightness but no error or centered flag;
   * implements PoseCaptureState, so startCaptureTimestamp and cameraProperties are its own
   * properties.
   */
  data class StartCaptureFaceDetected(
      val startCaptureTimestamp: Long,
      val cameraProperties: CameraProperties,
      val startSelfieTimestamp: Long,
      val poseScore: Float,
      val brightnessInfo: SelfieBrightnessInfo?,
      override val posesNeeded: List<Selfie.Pose>,
      override val backState: SelfieState?,
      override val poseConfigs: PoseConfigs,
      override val autoCaptureSupported: Boolean,
      override val cameraFacingMode: FacingMode,
      override val isFlashEnabled: Boolean,
  ) : SelfieState(), PoseCaptureState {

    /**
     * Timestamps and camera properties lead, then score, brightness, counted poses, backState,
     * inline configs, auto-capture, facing and flash.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeLong(startCaptureTimestamp)
      out.writeParcelable(cameraProperties, flags)
      out.writeLong(startSelfieTimestamp)
      out.writeFloat(poseScore)
      out.writeParcelable(brightnessInfo, flags)
      out.writeInt(posesNeeded.size)
      posesNeeded.forEach { out.writeString(it.name) }
      out.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(out, flags)
      out.writeInt(if (autoCaptureSupported) 1 else 0)
      out.writeString(cameraFacingMode.name)
      out.writeInt(if (isFlashEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    override val selfies: List<Selfie> = listOf()

    companion object {
      @Suppress("unused") @JvmField
      val CREATOR: Creator<StartCaptureFaceDetected> = object : Creator<StartCaptureFaceDetected> {
        // Reads the eleven values in writer order; a null camera-properties slot throws at the !!.
        override fun createFromParcel(parcel: Parcel): StartCaptureFaceDetected {
          return StartCaptureFaceDetected(
              startCaptureTimestamp = parcel.readLong(),
              cameraProperties = parcel.readParcelable(StartCaptureFaceDetected::class.java.classLoader)!!,
              startSelfieTimestamp = parcel.readLong(),
              poseScore = parcel.readFloat(),
              brightnessInfo = parcel.readParcelable(StartCaptureFaceDetected::class.java.classLoader),
              posesNeeded = ArrayList(
                  List(parcel.readInt()) {
                    Selfie.Pose.valueOf(parcel.readString()!!)
                  }
              ),
              backState = parcel.readParcelable(StartCaptureFaceDetected::class.java.classLoader),
              poseConfigs = PoseConfigs.CREATOR.createFromParcel(parcel),
              autoCaptureSupported = parcel.readInt() != 0,
              cameraFacingMode = FacingMode.valueOf(parcel.readString()!!),
              isFlashEnabled = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<StartCaptureFaceDetected?>(size)
      }
    }
  }
}
