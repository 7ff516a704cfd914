/*
 * Binds each LabelScanData to a ShipmentItemView in LABEL mode and uses the item's completed value
 * to set the view's scan mode. Camera taps go from each holder to onCameraClick, carrying the item
 * at the holder's position at tap time.
 */
package com.talrador.drive.android.app.views.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator.LabelScanData
import com.talrador.drive.android.app.views.ShipmentItemView

class LabelScanAdapter(
    private val gigDetails: List<LabelScanData>,
    private val preferenceStore: DriverPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onVerifyClick: ((LabelScanData) -> Unit)? = null
    var onLabelClick: ((LabelScanData) -> Unit)? = null
    var onScanClick: ((LabelScanData) -> Unit)? = null
    /**
     * Read at tap time, so it can be assigned after holders already exist.
     */
    var onCameraClick: ((LabelScanData) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only LabelScanViewHolder.
        bindItem(holder as LabelScanViewHolder, position)
    }

    fun bindItem(holder: LabelScanViewHolder, position: Int) {
        holder.bind(gigDetails[position])
    }

    /**
     * Declared inner so it can read gigDetails and onCameraClick.
     */
    inner class LabelScanViewHolder(private val view: ShipmentItemView) : RecyclerView.ViewHolder(view) {
        init {
            // Registered once per holder rather than per bind; absoluteAdapterPosition picks the
            // item currently shown.
            view.setCameraClickListener {
                onCameraClick?.invoke(gigDetails[absoluteAdapterPosition])
            }
        }

        fun bind(labelScanData: LabelScanData) {
            // Set on every bind because the view is created without a parent; rows fill the width
            // and wrap their height.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.setShipmentDetails(labelScanData.title, labelScanData.recipient, labelScanData.itemSize, ShipmentItemView.Type.LABEL, true)
            view.setScanMode(labelScanData.completed)
        }
    }

    /**
     * The parameter named position receives the view type; every item uses the same type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): LabelScanViewHolder {
        val context = parent.context
        val view = ShipmentItemView(context)
        return LabelScanViewHolder(view)
    }

    override fun getItemCount(): Int = gigDetails.size
}
