/*
 * What the block-complete feedback sheet shows, as BlockCompleteFeedbackViewModel and its actions
 * read and copy it: the positive (up) and negative (down) options of the block_completed type, the
 * ids the driver picked, which of the two sections is open (the positive one when expanded, the
 * negative one when showing events; at most one at a time) and the comment typed.
 */
package unnamed

import com.talrador.drive.android.data.remote.response.feedback.FeedbackOption

data class FeedbackUiState(
    val upIdList: List<FeedbackOption>,
    val downIdList: List<FeedbackOption>,
    val selectedOptionIds: Set<Int>,
    val isExpanded: Boolean,
    val showEvents: Boolean,
    val detailedComment: String,
) {
    /** The feedback is positive while the positive section (the up options) is open. */
    val isPositive: Boolean get() = isExpanded
}
