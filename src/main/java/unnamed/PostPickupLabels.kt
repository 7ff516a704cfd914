/*
 * Text helpers of the post-pickup return sheet.
 */
package unnamed

/**
 * A delivery label as shown: trimmed, with each run of white space made one space.
 */
fun String.normalizeLabel(): String = trim().replace(Regex("\\s+"), " ")

/**
 * The sender's pickup wait time (whole minutes, as [com.talrador.drive.android.data.model.GigDetail.settingsSecondaryValue]
 * gives it) as text; an empty value stays empty.
 */
fun formatSecondaryValue(value: String): String = if (value.isEmpty()) value else "$value min"
