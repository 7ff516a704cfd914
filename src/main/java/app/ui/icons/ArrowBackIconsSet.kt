package app.ui.icons

/**
 * The icon set that [ArrowBack] belongs to (auto-mirrored, outlined).
 */
object ArrowBackIcons
