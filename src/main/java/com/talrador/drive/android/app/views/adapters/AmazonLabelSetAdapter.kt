/*
 * Feeds a RecyclerView with one ShipmentItemView per label-set entry, in QR-scan mode. Holders
 * wire the camera tap once, in init, and look the entry up by adapter position when tapped. Each
 * bind shows the set's title, its label count and a not-verified note, then passes the completed
 * flag to the view.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.repositories.AmazonPickupRepository
import com.talrador.drive.android.app.views.ShipmentItemView

class AmazonLabelSetAdapter(private val gigDetails: List<AmazonPickupRepository.LabelSetData>) : RecyclerView.Adapter<AmazonLabelSetAdapter.ItemViewHolder>() {
    var onItemClick: ((GigDetail) -> Unit)? = null
    var onCameraClick: ((GigDetail) -> Unit)? = null
    var onHelpClick: ((GigDetail) -> Unit)? = null
    /**
     * Called with the tapped row's LabelSetData; a tap does nothing while this is null.
     */
    var onLabelSetQrClick: ((AmazonPickupRepository.LabelSetData) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindGigDetail(gigDetails[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = ShipmentItemView(parent.context)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(private val shipmentView: ShipmentItemView) : RecyclerView.ViewHolder(shipmentView) {

        init {
            shipmentView.setCameraClickListener {
               // Reads the list at tap time, so a recycled holder reports the row it currently
               // shows.
               onLabelSetQrClick?.invoke(gigDetails[absoluteAdapterPosition])
            }
        }

        fun bindGigDetail(labelSetData: AmazonPickupRepository.LabelSetData) {
            shipmentView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // Only an explicit false shows a note: completed false with missingCount 3 gives "3
            // not verified", while null or true gives empty text.
            val notVerifiedText = if(labelSetData.completed == null || labelSetData.completed == true) "" else "${labelSetData.missingCount} not verified"
            // The subtitle is the set size, for example setCount 12 shows "12 labels".
            shipmentView.setShipmentDetails(labelSetData.title, "${labelSetData.setCount} labels", notVerifiedText, ShipmentItemView.Type.QRSCAN, true)


            // The nullable completed flag is passed through unchanged, null included.
            shipmentView.setScanModeFlag(labelSetData.completed)
        }
    }

    inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object: TypeToken<T>() {}.type)

    override fun getItemCount(): Int {
        return gigDetails.size
    }


}
