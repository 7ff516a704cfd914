package geo

/**
 * Bearing helpers for map markers.
 */
object BearingMath {
    /**
     * Whole-degree angle of a bearing in 0..359, so -30 gives 330 and 370 gives 10.
     */
    fun angle(bearing: Float): Int {
        return ((bearing % 360f + 360f) % 360f).toInt()
    }
}
