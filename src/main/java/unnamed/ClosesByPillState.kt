/*
 * What the closes-by pill of the route card shows: its text and the colour resources of the text
 * and of the pill's background (0 before a stop has set them).
 */
package unnamed

data class ClosesByPillState(
    val text: String = "",
    val textColor: Int = 0,
    val backgroundColor: Int = 0
)
