/*
 * Feeds a RecyclerView with one ShipmentItemView per label-scan entry. Each holder wires its
 * camera tap once, in init. bindGigDetail then fills the view with the entry's title, recipient
 * and item size and applies its completed state through setScanMode. A camera tap reads the entry
 * at the holder's current adapter position and passes it to onLabelSetQrClick, if set.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.repositories.AmazonPickupRepository
import com.talrador.drive.android.app.views.ShipmentItemView

class AmazonLabelScanAdapter(
    private val gigDetails: List<AmazonPickupRepository.LabelScanData>,
    private val preferenceStore: PreferenceStore
) : RecyclerView.Adapter<AmazonLabelScanAdapter.ItemViewHolder>() {
    var onItemClick: ((GigDetail) -> Unit)? = null
    var onCameraClick: ((GigDetail) -> Unit)? = null
    var onHelpClick: ((GigDetail) -> Unit)? = null
    /**
     * Receives the whole LabelScanData of the tapped row; nothing happens on a tap while it is
     * null.
     */
    var onLabelSetQrClick: ((AmazonPickupRepository.LabelScanData) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindGigDetail(gigDetails[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = ShipmentItemView(parent.context)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(private val shipmentView: ShipmentItemView) : RecyclerView.ViewHolder(shipmentView) {

        init {
            // Registered once per holder, not per bind; because the entry is looked up by
            // absoluteAdapterPosition at tap time, a recycled holder still reports the row it
            // currently shows.
            shipmentView.setCameraClickListener {
               onLabelSetQrClick?.invoke(gigDetails[absoluteAdapterPosition])
            }
        }

        fun bindGigDetail(labelScanData: AmazonPickupRepository.LabelScanData) {
            // Set on every bind because the view is built without RecyclerView params; each row
            // spans the width and wraps its height.
            shipmentView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            shipmentView.setShipmentDetails(labelScanData.title, labelScanData.recipient, labelScanData.itemSize, ShipmentItemView.Type.LABEL, true)

            shipmentView.setScanMode(labelScanData.completed)
        }
    }

    inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object: TypeToken<T>() {}.type)

    override fun getItemCount(): Int {
        return gigDetails.size
    }

}
