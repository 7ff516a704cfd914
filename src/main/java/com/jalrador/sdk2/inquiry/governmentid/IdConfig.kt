package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.camera.AutoCaptureRuleSet
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import kotlinx.parcelize.Parcelize

/**
 * One kind of government ID the step accepts, as the client captures it: its server class key
 * ([clazz]), its icon, the sides to capture in order, each with its capture settings, and the parts
 * they are submitted as.
 */
@Parcelize
data class IdConfig(
  val clazz: String,
  val icon: IdIcon,
  val sides: List<IdSideConfig>,
  val parts: List<IdPart>,
  val idClass: IdClass,
) : Parcelable {

  /** The ID type's name the server knows it by. */
  val idTypeName: String get() = clazz

  fun sideConfig(side: Side): IdSideConfig = sides.first { it.side == side }

  /** A side of an ID to capture, by the key the server names it with. */
  enum class Side(val key: String) {
    Front("front"),
    Back("back"),
    FrontOrBack("front_or_back"),
    BarcodePdf417("barcode_pdf417"),
    PassportSignature("passport_signature");

    companion object {
      fun fromKey(key: String): Side? = entries.firstOrNull { it.key == key }
    }
  }

  /** How one side is captured: the overlay shown, the rules that take it by themselves, the capture button. */
  @Parcelize
  data class IdSideConfig(
    val sideKey: String,
    val side: Side,
    val overlay: Screen.Overlay,
    val autoCaptureConfig: AutoCaptureConfig,
    val manualCaptureConfig: ManualCaptureConfig,
  ) : Parcelable

  @Parcelize
  data class AutoCaptureConfig(val ruleSet: AutoCaptureRuleSet = AutoCaptureRuleSet()) : Parcelable

  /** The capture button: shown when [enabled], [manualCaptureDelayMs] after the side's capture starts. */
  @Parcelize
  data class ManualCaptureConfig(val enabled: Boolean, val manualCaptureDelayMs: Long) : Parcelable
}

/** A part of an ID the step is submitted with: one captured side, by its key. */
sealed class IdPart : Parcelable {
  @Parcelize
  data class SideIdPart(val sideKey: String) : IdPart() {
    constructor(side: IdConfig.Side) : this(side.key)
  }
}

/** The icon an ID type is listed with. */
enum class IdIcon { Card, Flag, House, World }

/** What the capture screen of a side shows. */
object Screen {
  /** The guide drawn over the camera's picture: a local shape, or the server's image ([Custom]). */
  sealed class Overlay : Parcelable {
    @Parcelize object Barcode : Overlay()
    @Parcelize object Passport : Overlay()
    @Parcelize object GenericFront : Overlay()
    @Parcelize object Rectangle : Overlay()
    @Parcelize object CornersOnly : Overlay()
    @Parcelize data class Custom(val image: String) : Overlay()
  }

  object CameraScreen {
    /** The capture button of a side: shown and enabled, shown but disabled, or not shown. */
    enum class ManualCapture { Enabled, Disabled, Hidden }
  }
}
