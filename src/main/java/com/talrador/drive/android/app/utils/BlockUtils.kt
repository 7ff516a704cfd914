/*
 * Filters, picks and sorts lists of Block by start and end time, and checks the cached driver data
 * for the committed-capacity certificate; findCurrentBlock returns the first match in list order,
 * so a list sorted with sortBlocksByStartTime yields the earliest.
 */
package com.talrador.drive.android.app.utils

import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DriverCert

object BlockUtils {
    fun getFinishedBlocks(blocks: List<Block>): ArrayList<Block> {
        val returnBlocks = ArrayList<Block>()
        for (block in blocks) {
            // Keeps blocks whose remaining time is below 1, so zero or negative.
            if (block.getTimeToEndBlock() < 1) {
                returnBlocks.add(block)
            }
        }
        return returnBlocks
    }

    fun findCurrentBlock(blocks: List<Block>): Block? {
        for (block in blocks) {
            // Matches a block that has started or starts within the next hour: start 14:30 and now
            // 13:45 gives 13:30, which is before now.
            if (block.getStartTime().minusHours(1).isBeforeNow) return block
        }
        return null
    }

    fun hasCommittedCapacity(profileStore: DriverDataCache): Boolean {
        return profileStore.hasCert(DriverCert.Type.COMMITTED_CAPACITY)
    }

    fun hasStartedBlock(blocks: List<Block>?): Boolean {
        if (blocks != null) {
            for (b in blocks) {
                if (b.hasStarted()) return true
            }
        }
        return false
    }

    class BlockStartTimeComparator : Comparator<Block?> {
        override fun compare(o1: Block?, o2: Block?): Int {
            // A null element throws through the !! operators.
            return o1!!.getStartTime().millis.compareTo(o2!!.getStartTime().millis)
        }
    }

    fun sortBlocksByStartTime(blocks: List<Block>?): List<Block>? {
        // Empty input also returns null, not an empty list.
        if (blocks == null || blocks.isEmpty()) return null
        return blocks.sortedWith(BlockStartTimeComparator())
    }
}
