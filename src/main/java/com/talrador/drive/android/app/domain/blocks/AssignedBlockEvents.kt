package com.talrador.drive.android.app.domain.blocks

import com.talrador.drive.android.app.data.model.Block

/** The assigned blocks were fetched. */
object BlocksFetched

/** [block] is the driver's current block, shown on the home screen. */
data class BlockSelected(val block: Block)

/** [secondsLeft] until the block starts, or until a started ([isCritical]) block ends. */
data class BlockCountdown(val secondsLeft: Int, val isCritical: Boolean)

/** [block] starts within a day and its commitment is not confirmed yet. */
data class BlockEnding(val block: Block)
