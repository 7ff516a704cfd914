/*
 * Converts government ID DTOs from the server into the SDK's IdConfig and related models, filling
 * in defaults for anything the server omits. Id.toIdConfig indexes the capture page configs by
 * side and calls toIdSideConfig for each required side. toIdSideConfig combines the auto-capture,
 * manual-capture and overlay mappings, each with a fallback that depends on the side, ID class or
 * country code. The same side mapping is reused for auto classification, with fixed Front, Unknown
 * and empty-country arguments. The file also maps camera extraction results to
 * GovernmentIdDetails.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.camera.AutoCaptureRule
import com.jalrador.sdk2.camera.AutoCaptureRuleSet
import com.jalrador.sdk2.camera.ExtractedTexts
import com.jalrador.sdk2.camera.IdFieldResult
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationConfig
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id

/**
 * These rule sets are used only when the server gives no auto-capture config or no rule sets. Back
 * and BarcodePdf417 both use the PDF417 rule. PassportSignature gets an AutoCaptureConfig built
 * from its constructor defaults.
 */
private fun defaultAutoCaptureConfig(side: IdConfig.Side): IdConfig.AutoCaptureConfig {
    return when (side) {
        IdConfig.Side.Front -> IdConfig.AutoCaptureConfig(
            ruleSet = AutoCaptureRuleSet(
                listOf(AutoCaptureRule.FrontRule()),
            ),
        )

        IdConfig.Side.Back -> IdConfig.AutoCaptureConfig(
            ruleSet = AutoCaptureRuleSet(
                listOf(AutoCaptureRule.BarcodePdf417Rule()),
            ),
        )

        IdConfig.Side.BarcodePdf417 -> IdConfig.AutoCaptureConfig(
            ruleSet = AutoCaptureRuleSet(
                listOf(AutoCaptureRule.BarcodePdf417Rule()),
            ),
        )

        IdConfig.Side.FrontOrBack -> IdConfig.AutoCaptureConfig(
            ruleSet = AutoCaptureRuleSet(
                listOf(AutoCaptureRule.FrontOrBackRule()),
            ),
        )

        IdConfig.Side.PassportSignature -> IdConfig.AutoCaptureConfig()
    }
}

/**
 * With no server manual-capture config, manual capture is always enabled, using the delay passed
 * by the caller.
 */
private fun defaultManualCaptureConfig(manualCaptureDelayMs: Long): IdConfig.ManualCaptureConfig {
    return IdConfig.ManualCaptureConfig(
        enabled = true,
        manualCaptureDelayMs = manualCaptureDelayMs,
    )
}

/**
 * The order of the checks matters because side checks come before class checks. A BarcodePdf417
 * side gets Barcode even for a passport, and a US driver licence back gets Barcode before the
 * DriverLicense branch can give GenericFront. For example, DriverLicense, Back and "CA" gives
 * GenericFront. The country code must equal "US" exactly, including case.
 */
private fun defaultOverlay(
    idClass: IdClass,
    side: IdConfig.Side,
    backendCountryCode: String,
): Screen.Overlay {
    return if (side == IdConfig.Side.BarcodePdf417) {
        Screen.Overlay.Barcode
    } else if (side == IdConfig.Side.PassportSignature) {
        Screen.Overlay.Rectangle
    } else if (idClass == IdClass.DriverLicense && side == IdConfig.Side.Back && backendCountryCode == "US") {
        Screen.Overlay.Barcode
    } else if (idClass == IdClass.Passport) {
        Screen.Overlay.Passport
    } else if (idClass == IdClass.Visa) {
        Screen.Overlay.Passport
    } else if (idClass == IdClass.DriverLicense) {
        Screen.Overlay.GenericFront
    } else if (idClass == IdClass.StateID) {
        Screen.Overlay.GenericFront
    } else if (idClass == IdClass.ResidencyPermit) {
        Screen.Overlay.GenericFront
    } else {
        Screen.Overlay.Rectangle
    }
}

/**
 * A rule set is complete when no required rule has an unknown type and at least one rule has a known type.
 */
private fun isRuleSetComplete(ruleSet: CapturePageConfig.RuleSet): Boolean {
    // A null rule list counts as incomplete, and so does an empty one, because no rule sets the
    // parsed flag. For example, a required rule with a null type plus an optional ID_FRONT rule
    // gives false. An optional null-type rule plus an ID_FRONT rule gives true.
    val rules = ruleSet.rules ?: return false
    var isComplete = true
    var isAtLeastOneRuleParsed = false
    for (rule in rules) {
        // A null isRequired is treated as not required, so an unknown type only disqualifies the
        // set when the rule is explicitly required.
        if (rule.isRequired == true && rule.type == null) {
            isComplete = false
        }
        if (rule.type != null) {
            isAtLeastOneRuleParsed = true
        }
    }
    return isComplete && isAtLeastOneRuleParsed
}

/**
 * A null isRequired becomes false on every mapped rule. A rule with a null type yields null, and
 * the rule-set mapping below drops it.
 */
private fun CapturePageConfig.Rule.toAutoCaptureRule(): AutoCaptureRule? {
    return when (type) {
        CapturePageConfig.RuleType.ID_FRONT -> AutoCaptureRule.FrontRule(isRequired = isRequired == true)
        CapturePageConfig.RuleType.ID_FRONT_OR_BACK -> AutoCaptureRule.FrontOrBackRule(
            isRequired = isRequired == true,
        )

        CapturePageConfig.RuleType.PASSPORT_MRZ -> AutoCaptureRule.MrzRule(isRequired = isRequired == true)
        CapturePageConfig.RuleType.BARCODE_PDF417 -> AutoCaptureRule.BarcodePdf417Rule(isRequired = isRequired == true)
        CapturePageConfig.RuleType.TEXT_EXTRACTION -> AutoCaptureRule.TextExtractionRule(isRequired = isRequired == true)
        null -> null
    }
}

/**
 * Rules whose type did not parse are dropped by mapNotNull, and a null rule list becomes an empty
 * one.
 */
private fun CapturePageConfig.RuleSet.toAutoCaptureRuleSet(): AutoCaptureRuleSet {
    return AutoCaptureRuleSet(
        rules = rules?.mapNotNull { it.toAutoCaptureRule() }.orEmpty(),
    )
}

/**
 * There are three outcomes. Null rule sets return null, so the caller falls back to the side
 * default. An empty list, or a list with no complete set, gives an AutoCaptureConfig built from
 * constructor defaults instead of the side default. Otherwise the first complete set in list order
 * is used, and later complete sets are ignored.
 */
fun CapturePageConfig.AutoCaptureConfig.toIdAutoCaptureConfig(): IdConfig.AutoCaptureConfig? {
    val ruleSets = ruleSets ?: return null
    if (ruleSets.isEmpty()) {
        return IdConfig.AutoCaptureConfig()
    }
    val completeRuleSet = ruleSets.firstOrNull { isRuleSetComplete(it) }
        ?: return IdConfig.AutoCaptureConfig()
    return IdConfig.AutoCaptureConfig(ruleSet = completeRuleSet.toAutoCaptureRuleSet())
}

/**
 * Each field falls back on its own: a null isEnabled means enabled, and a null delayMs takes the
 * caller's delay.
 */
fun CapturePageConfig.ManualCaptureConfig.toIdManualCaptureConfig(
    manualCaptureDelayMs: Long,
): IdConfig.ManualCaptureConfig {
    return IdConfig.ManualCaptureConfig(
        enabled = isEnabled ?: true,
        manualCaptureDelayMs = delayMs ?: manualCaptureDelayMs,
    )
}

/**
 * A custom overlay value from the server takes precedence over the fallback icon. ID_BACK maps to
 * Barcode, and both EMPTY and a missing fallback map to Rectangle.
 */
private fun CapturePageConfig.OverlayConfig.toOverlay(): Screen.Overlay {
    overlay?.let { return Screen.Overlay.Custom(it) }
    return when (overlayFallback) {
        CapturePageConfig.OverlayLocalIcon.BARCODE -> Screen.Overlay.Barcode
        CapturePageConfig.OverlayLocalIcon.PASSPORT -> Screen.Overlay.Passport
        CapturePageConfig.OverlayLocalIcon.ID_FRONT -> Screen.Overlay.GenericFront
        CapturePageConfig.OverlayLocalIcon.ID_BACK -> Screen.Overlay.Barcode
        CapturePageConfig.OverlayLocalIcon.CORNERS_ONLY -> Screen.Overlay.CornersOnly
        CapturePageConfig.OverlayLocalIcon.EMPTY,
        null,
        -> Screen.Overlay.Rectangle
    }
}

/**
 * A null receiver is allowed, and every part of the side config then comes from the defaults for
 * side, class and country.
 */
fun CapturePageConfig?.toIdSideConfig(
    side: IdConfig.Side,
    type: IdClass,
    countryCode: String,
    manualCaptureDelayMs: Long,
): IdConfig.IdSideConfig? {
    // Side defaults apply only when the server's auto-capture config or its rule sets are null;
    // see toIdAutoCaptureConfig for the empty and incomplete cases.
    val autoCaptureConfig = this?.autoCaptureConfig?.toIdAutoCaptureConfig() ?: defaultAutoCaptureConfig(side)
    val manualCaptureConfig = this?.manualCaptureConfig?.toIdManualCaptureConfig(manualCaptureDelayMs)
        ?: defaultManualCaptureConfig(manualCaptureDelayMs)

    // There's nothing to capture for this side
    if (autoCaptureConfig.ruleSet.rules.isEmpty() && !manualCaptureConfig.enabled) {
        return null
    }

    // The overlay is derived from the side, class and country only when the server sends no
    // overlay config.
    val overlay = this?.overlay?.toOverlay()
        ?: defaultOverlay(type, side, countryCode)

    return IdConfig.IdSideConfig(
        sideKey = side.key,
        side = side,
        overlay = overlay,
        autoCaptureConfig = autoCaptureConfig,
        manualCaptureConfig = manualCaptureConfig,
    )
}

/**
 * Auto classification always maps its capture page as a Front side of class Unknown with an empty
 * country code. Traced through defaultOverlay, those arguments give Rectangle when no overlay is
 * configured. A null receiver passes null for every field to AutoClassificationConfig.create.
 */
internal fun NextStep.GovernmentId.AutoClassificationConfig?.toAutoClassificationConfig(
    manualCaptureDelayMs: Long,
): AutoClassificationConfig {
    return AutoClassificationConfig.create(
        enabled = this?.isEnabled,
        extractTextFromImage = this?.extractTextFromImage,
        idSideConfig = this?.capturePageConfig?.toIdSideConfig(
            IdConfig.Side.Front,
            IdClass.Unknown,
            "",
            manualCaptureDelayMs,
        ),
    )
}

fun IdFieldResult.toGovernmentIdDetails(): GovernmentIdDetails {
    return when (this) {
        is IdFieldResult.Mrz -> {
            // For MRZ results, the first and second values fill the front and back fields in that
            // order.
            GovernmentIdDetails(frontValue = firstValue, backValue = secondValue)
        }

        is IdFieldResult.Pdf417 -> {
            // When a PDF417 result has no details, both fields are null.
            GovernmentIdDetails(frontValue = details?.frontValue, backValue = details?.backValue)
        }
    }
}

fun ExtractedTexts.toGovernmentIdDetails(): GovernmentIdDetails {
    return GovernmentIdDetails(frontValue = firstValue, backValue = secondValue)
}

/**
 * A missing icon falls back to Card.
 */
private fun Id.IdLocalIcon?.toIdIcon(): IdIcon {
    return when (this) {
        Id.IdLocalIcon.CARD -> IdIcon.Card
        Id.IdLocalIcon.FLAG -> IdIcon.Flag
        Id.IdLocalIcon.HOUSE -> IdIcon.House
        Id.IdLocalIcon.WORLD -> IdIcon.World
        null -> IdIcon.Card
    }
}

/**
 * Returns null, so the whole ID is skipped, in three cases. The class is Unknown and the ID is not
 * dynamic; a required side key is not recognised; or any required side resolves to nothing to
 * capture.
 */
fun Id.toIdConfig(
    countryCode: String,
    manualCaptureDelayMs: Long,
): IdConfig? {
    val idClass = IdClass.fromValue(clazz)
    if (idClass == IdClass.Unknown && isDynamicGovId.not()) {
        return null
    }
    // Configs without a side are skipped. If two configs share a side key, the later one
    // overwrites the earlier.
    val capturePageConfigsBySide = buildMap<String, CapturePageConfig> {
        capturePageConfigs?.forEach {
            val side = it.side ?: return@forEach
            put(side, it)
        }
    }
    // The return null inside this map lambda is a non-local return, so it exits toIdConfig itself
    // rather than skipping one side.
    val sides = requiresSides.map { sideKey ->
        val side = IdConfig.Side.fromKey(sideKey) ?: return null
        val capturePageConfig = capturePageConfigsBySide[sideKey]
        capturePageConfig.toIdSideConfig(
            side,
            idClass,
            countryCode,
            manualCaptureDelayMs,
        ) ?: return null
    }
    return IdConfig(
        clazz = clazz,
        icon = if (isDynamicGovId) {
            icon?.iconFallback.toIdIcon()
        } else {
            idClass.toIcon()
        },
        sides = sides,
        parts = sides.map { sideConfig ->
            IdPart.SideIdPart(sideConfig.sideKey)
        },
        idClass = idClass,
    )
}
