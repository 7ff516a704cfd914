/*
 * Navigation button of the route card's block panel: opens the block's pickup address, as a long
 * click on the address does, for the pickup location chosen when the block was bound.
 */
package com.talrador.drive.android.app.views.activeroute

import android.view.View
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.remote.response.block.Block

class BlockNavigationClickListener(
    private val cardView: ActiveRouteCardView,
    private val pickupLocation: BasicLocation?,
    private val block: Block
) : View.OnClickListener {

    override fun onClick(view: View?) {
        cardView.onBlockAddressLine1LongClick(pickupLocation, block)
    }
}
