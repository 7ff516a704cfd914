/*
 * Models the government-id capture flow as a sealed set of parcelable states, each subclass being
 * one step with its own extra data. Every state shares the progress fields: the ordered parts to
 * capture, the index into them, the part in progress, the ids gathered for upload, an optional
 * country code and a nullable backState that links to another state. The helper methods never
 * mutate a state; they return copies with one field changed. deleteFrameFiles removes frame images
 * from disk, and states that also hold an id under review extend it to cover that id.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.live_hint.Hint
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments
import com.jalrador.sdk2.inquiry.governmentid.video_capture.WebRtcState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Only primary-constructor properties of the Parcelize subclasses go into the parcel, so flagged
 * is not restored from a parcel, and any copy starts again with flagged false because copy runs
 * the constructor.
 */
internal sealed class GovernmentIdState : Parcelable {
  abstract val uploadingIds: List<GovernmentId>
  abstract val currentPart: IdPart
  abstract val parts: List<IdPart>
  abstract val partIndex: Int
  /**
   * Being a full state, a non-null backState is parcelled along with its owner, so a chain of back
   * states is written out in full.
   */
  abstract val backState: GovernmentIdState?
  abstract val countryCode: String?
  var flagged: Boolean = false

  // Only states that can display an error take it; all others are returned unchanged.
  fun withError(error: String): GovernmentIdState {
    // The smart cast lets each data class copy keep every other field, e.g. a ReviewCapturedImage
    // with partIndex 1 comes back with partIndex 1 and the new error, but with flagged reset to
    // false.
    return when (this) {
      is ReviewCapturedImage -> copy(error = error)
      is ReviewSelectedImage -> copy(error = error)
      is ChooseCaptureMethod -> copy(error = error)
      is ShowInstructions -> copy(error = error)
      else -> this
    }
  }

  // Deletes the frame files of every id that is being uploaded.
  open fun deleteFrameFiles() {
    // A failed or missing delete just returns false and is ignored; the ids and their paths stay
    // in the list afterwards.
    uploadingIds.forEach { id ->
      id.frames.forEach { frame ->
        File(frame.absoluteFilePath).delete()
      }
    }
  }

  /**
   * Holds the same fields as AutoClassificationManualSelect plus errorType, with defaults for the
   * front side part and no uploaded ids.
   */
  @Parcelize
  data class AutoClassificationError(
    override val currentPart: IdPart.SideIdPart = IdPart.SideIdPart(IdConfig.Side.Front),
    override val uploadingIds: List<GovernmentId> = emptyList(),
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val captureFrames: List<Frame>,
    val cameraProperties: CameraProperties,
    val idConfigsForCountry: List<IdConfigForCountry>,
    val selectedCountryCode: String? = null,
    val selectedIdClass: String? = null,
    val errorType: AutoClassificationErrorType,
  ) : GovernmentIdState()

  /**
   * All fields are required here, and currentPart is narrowed to a side part.
   */
  @Parcelize
  data class AutoClassificationManualSelect(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val captureFrames: List<Frame>,
    val cameraProperties: CameraProperties,
    val idConfigsForCountry: List<IdConfigForCountry>,
    val selectedCountryCode: String?,
    val selectedIdClass: String?,
  ) : GovernmentIdState()

  /**
   * choosingDocumentToUpload starts false; error is the slot that withError fills.
   */
  @Parcelize
  data class ChooseCaptureMethod(
    override val currentPart: IdPart.SideIdPart = IdPart.SideIdPart(IdConfig.Side.Front),
    override val uploadingIds: List<GovernmentId> = emptyList(),
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val countryCode: String?,
    val captureConfig: CaptureConfig,
    val choosingDocumentToUpload: Boolean = false,
    override val backState: GovernmentIdState?,
    val error: String? = null,
  ) : GovernmentIdState()

  /**
   * idForReview is typed as an image id here, narrower than in the review states.
   */
  @Parcelize
  data class CountdownToCapture(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    val captureConfig: CaptureConfig,
    val idForReview: GovernmentId.GovernmentIdImage,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val hint: Hint?,
  ) : GovernmentIdState() {

    // The id in idForReview may not be in uploadingIds, so its frames are deleted as well;
    // deleting a file twice only makes the second delete return false.
    override fun deleteFrameFiles() {
      super.deleteFrameFiles()
      idForReview.frames.forEach { frame -> File(frame.absoluteFilePath).delete() }
    }
  }

  /**
   * minDurationMs defaults to 3000 milliseconds and isDelayComplete to false; backState and
   * request arguments default to null.
   */
  @Parcelize
  data class FinalizeLocalVideoCapture(
    val id: IdConfig,
    override val uploadingIds: List<GovernmentId>,
    override val currentPart: IdPart,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState? = null,
    override val countryCode: String?,
    val governmentIdRequestArguments: GovernmentIdRequestArguments? = null,
    val minDurationMs: Long = 3000L,
    val isDelayComplete: Boolean = false,
  ) : GovernmentIdState()

  /**
   * A plain class, not a data class: it has no copy, and equality is by identity, so two instances
   * with equal fields are not equal.
   */
  @Parcelize
  class FinalizeWebRtc(
    override val currentPart: IdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val id: IdConfig,
    val cameraProperties: CameraProperties,
  ) : GovernmentIdState()

  /**
   * The error and submittingForAutoClassification defaults let callers build the state from
   * capture data alone.
   */
  @Parcelize
  data class ReviewCapturedImage(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val captureConfig: CaptureConfig,
    override val idForReview: GovernmentId,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val cameraProperties: CameraProperties,
    val error: String? = null,
    val submittingForAutoClassification: Boolean = false,
    override val countryCode: String?,
  ) : ReviewImageState() {

    /**
     * Same reasoning as in CountdownToCapture: the reviewed id's frames are removed in addition to
     * the uploading ones.
     */
    override fun deleteFrameFiles() {
      super.deleteFrameFiles()
      idForReview.frames.forEach { frame -> File(frame.absoluteFilePath).delete() }
    }

    /**
     * Returns a copy, so the original state is left unchanged for any holder still referencing it.
     */
    override fun withSubmittingForAutoClassification(submittingForAutoClassification: Boolean): ReviewImageState {
      return copy(submittingForAutoClassification = submittingForAutoClassification)
    }
  }

  /**
   * Narrows currentPart to a side part and lifts the shared review fields so code can handle
   * captured and selected images through one type.
   */
  sealed class ReviewImageState : GovernmentIdState() {
    abstract val cameraProperties: CameraProperties
    abstract val captureConfig: CaptureConfig
    abstract override val currentPart: IdPart.SideIdPart
    abstract val idForReview: GovernmentId

    /**
     * Each subclass implements this with its own copy, as the abstract base has no copy of its
     * own.
     */
    abstract fun withSubmittingForAutoClassification(submittingForAutoClassification: Boolean): ReviewImageState
  }

  /**
   * cameraProperties defaults to a fresh CameraProperties(), and fileName may be null.
   */
  @Parcelize
  data class ReviewSelectedImage(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val captureConfig: CaptureConfig,
    override val idForReview: GovernmentId,
    val fileName: String?,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val cameraProperties: CameraProperties = CameraProperties(),
    val error: String? = null,
    val submittingForAutoClassification: Boolean = false,
    override val countryCode: String?,
  ) : ReviewImageState() {

    override fun deleteFrameFiles() {
      super.deleteFrameFiles()
      idForReview.frames.forEach { frame -> File(frame.absoluteFilePath).delete() }
    }

    override fun withSubmittingForAutoClassification(submittingForAutoClassification: Boolean): ReviewImageState {
      return copy(submittingForAutoClassification = submittingForAutoClassification)
    }
  }

  @Parcelize
  data class ShowInstructions(
    override val currentPart: IdPart = IdPart.SideIdPart(IdConfig.Side.Front),
    override val uploadingIds: List<GovernmentId> = emptyList(),
    override val parts: List<IdPart> = emptyList(),
    override val backState: GovernmentIdState? = null,
    override val partIndex: Int = -1,
    override val countryCode: String?,
    val selectedId: IdConfig? = null,
    val error: String? = null,
  ) : GovernmentIdState()

  /**
   * webRtcObjectId has no default, so every caller must pass it, even as null.
   */
  @Parcelize
  data class Submit(
    val id: IdConfig,
    override val uploadingIds: List<GovernmentId>,
    override val currentPart: IdPart = IdPart.SideIdPart(IdConfig.Side.Front),
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState? = null,
    override val countryCode: String?,
    val governmentIdRequestArguments: GovernmentIdRequestArguments? = null,
    val webRtcObjectId: String?,
    val cameraProperties: CameraProperties,
  ) : GovernmentIdState()

  /**
   * error here is a Throwable, not a String, and withError leaves this state unchanged, so the
   * field is only set through the constructor or copy.
   */
  @Parcelize
  data class WaitForAutocapture(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    val captureConfig: CaptureConfig,
    val manualCapture: Screen.CameraScreen.ManualCapture,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val webRtcState: WebRtcState?,
    val webRtcJwt: String?,
    val error: Throwable? = null,
    override val checkCameraPermissions: Boolean = true,
    override val checkAudioPermissions: Boolean = true,
    override val countryCode: String?,
    val hint: Hint? = null,
    // Not written to the parcel; a restored state gets the empty default.
    @IgnoredOnParcel
    val webRtcConnectionEstablished: () -> Unit = {},
  ) : GovernmentIdState(), AudioPermissionsState, CameraPermissionsState {

    // copy carries every other field along, including the webRtcConnectionEstablished callback,
    // which stays in memory even though it is not parcelled.
    override fun withCheckAudioPermissions(newValue: Boolean): GovernmentIdState {
      return copy(checkAudioPermissions = newValue)
    }

    // Mirrors withCheckAudioPermissions for the camera flag; both flags start true.
    override fun withCheckCameraPermissions(newValue: Boolean): GovernmentIdState {
      return copy(checkCameraPermissions = newValue)
    }
  }
}
